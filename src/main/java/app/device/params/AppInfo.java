/*
 * Read-only source of app identity strings: app id, version, channel, app key, an Oaid value, and
 * eleven numbered options.
 */
package app.device.params;

public interface AppInfo {
    String getAppId();
    String getVersion();
    String getChannel();
    String getAppKey();
    String getOaid();
    String getOption1();
    String getOption2();
    String getOption3();
    String getOption4();
    String getOption5();
    String getOption6();
    String getOption7();
    String getOption8();
    String getOption9();
    String getOption10();
    String getOption11();
}
