package app.sdk.impl.core.widget.event;

import app.trace.dispatch.TraceRecord;

/** Posted when the widgets' scene changes; the grid then rebuilds its request and report parameters. */
public class SceneChangeEvent extends TraceRecord {
}
