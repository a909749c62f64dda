package app.sdk;

import app.trace.dispatch.TraceRecord;

/** On the trace bus: the app config's last version changed, so what reads the config reads it again. */
public class BaseFragment extends TraceRecord {
    public final int version;

    public BaseFragment(int version) {
        this.version = version;
    }
}
