/*
 * Integer constants 0 through 12, each named after its value except 11, which is INTERNAL. The
 * four assigned in the static block are not compile-time constants, so they cannot serve as switch
 * case labels.
 */
package app.ui.home.telvezo;

public class AdSdkHelper {
  public static final int ID_7 = 7;
  public static final int ID_3 = 3;
  public static final int ID_0;
  public static final int ID_2 = 2;
  public static final int INTERNAL;
  public static final int ID_9 = 9;
  public static final int ID_6 = 6;
  public static final int ID_1 = 1;
  public static final int ID_10 = 10;
  public static final int ID_12;
  public static final int ID_8;
  public static final int ID_5 = 5;
  public static final int ID_4 = 4;

  static {
    ID_0 = 0;
    INTERNAL = 11;
    ID_12 = 12;
    ID_8 = 8;
  }
}
