package ad.cache;

/** Holder of the reporting interface of an in-feed video ad that the app plays itself. */
public final class AdFragment {
    private AdFragment() {
    }

    /** The video's URL, and its playback reports. */
    public interface ValueSupplier {
        String getValue();

        void reportAutoStart();

        void reportContinue(long duration);

        void reportPause(long duration);

        void reportBreak(long duration);

        void reportFinish();

        void reportError(long duration, int errorCode, int extraCode);

        void reportStartError(int errorCode, int extraCode);
    }
}
