package device;

import app.trace.dispatch.TraceRecord;

/** On the trace bus: the ad SDK's start-up is settled (it has initialised, or the wait for it timed out). */
public class DeviceInfo extends TraceRecord {
}
