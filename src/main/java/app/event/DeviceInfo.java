/*
 * Supplies a device identifier and a device model name as strings.
 */
package app.event;

public interface DeviceInfo {
    String getDeviceId();

    String getDeviceModel();
}
