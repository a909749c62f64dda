/*
 * Fills the app.device.params.AppInfo contract with fixed answers: every getter, including app id,
 * key, channel, OAID and version, returns an empty non-null string.
 */
package app.session;

/**
 * The interface has the same simple name as this class, so it is written fully qualified; an
 * import would clash with the class itself.
 */
public final class AppInfo implements app.device.params.AppInfo {

  @Override
  public String getOption1() {
    return "";
  }

  @Override
  public String getOption2() {
    return "";
  }

  @Override
  public String getOption3() {
    return "";
  }

  @Override
  public String getOption4() {
    return "";
  }

  @Override
  public String getOption5() {
    return "";
  }

  @Override
  public String getAppId() {
    return "";
  }

  @Override
  public String getAppKey() {
    return "";
  }

  @Override
  public String getChannel() {
    return "";
  }

  @Override
  public String getOaid() {
    return "";
  }

  @Override
  public String getVersion() {
    return "";
  }

  @Override
  public String getOption6() {
    return "";
  }

  @Override
  public String getOption7() {
    return "";
  }

  @Override
  public String getOption8() {
    return "";
  }

  @Override
  public String getOption9() {
    return "";
  }

  @Override
  public String getOption10() {
    return "";
  }

  @Override
  public String getOption11() {
    return "";
  }
}
