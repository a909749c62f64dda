/*
 * Holds one view resource ID, fixed once during class initialization.
 */
package app.databinding.mapper4;

public final class ViewIdHolder {

  public static final int viewId;

  static {
    int _tmpId;
    _tmpId = 2131298603;
    viewId = _tmpId;
  }
}
