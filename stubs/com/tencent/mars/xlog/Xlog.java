// Stand-in for the Mars xlog native log engine (com.tencent.mars.xlog), which needs native code that does not
// load on the JVM. It keeps the members that the app calls; the lines go to android.util.Log (see Log).
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;
    public static final int ZLIB_MODE = 0;

    private long maxAliveSeconds;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    public void setMaxAliveTime(long instance, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    @Override
    public void log(int priority, String tag, String message) {
        android.util.Log.println(priority, tag, message);
    }
}
