package app.lifecycle;

public class StateFlags {

    public static final int STATE_IDLE;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;

    public static final int STATE_ERROR = 4;
    public static final int STATE_DONE;
    public static final int STATE_RETRY = 6;
    public static final int STATE_TIMEOUT = 7;
    public static final int STATE_CANCELLED = 8;

    public static final int STATE_PENDING = 9;
    public static final int STATE_RESUMED = 10;



    public static final int STATE_SKIPPED = 11;
    public static final int STATE_FAILED = 12;

    static {
        STATE_IDLE = 0;
        STATE_DONE = 5;
    }
}
