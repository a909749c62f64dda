/*
 * Keeps a process-wide holder for cached promotional images and serves them as Drawables. The
 * images sit in a versioned directory under the app's files directory. init must run first: it
 * sets the context, the cache directory and the empty path collections. scanCache then fills the
 * digit, level and image path collections, and every getter calls it before reading them. Decoded
 * drawables are shared through a weakly keyed cache indexed by file path. Policy queries and event
 * notifications go to a replaceable AdLoader.
 */
package app.cache4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class AdContext {
    /**
     * Set only when a scan finds at least one image; while it stays false, each getter runs
     * scanCache again.
     */
    public volatile boolean loaded = false;
    public volatile boolean initialized = false;

    public List<String> imagePaths;
    public Context context;
    public ArrayMap<Integer, String> levelPaths;
    public ArrayMap<Integer, String> diskPaths;
    /**
     * Its version picks the subdirectory to scan; scanCache sets it to -1 when that version holds
     * no images.
     */
    public CacheWindow window;
    public WeakHashMap<String, Drawable> drawableCache;
    public File cacheDir;
    
    // Keys under which the three level images are stored in levelPaths
    public static final int[] levelKeys = {2, 21, 41};
    
    /**
     * Default listener does nothing, reports preload disabled and gives a 500 ms delay; the null
     * fallbacks below return the same values.
     */
    public AdLoader listener = new AdLoader() {
        @Override
        public boolean isEnabled() { return false; }
        @Override
        public long getDelay() { return 500; }
        @Override
        public boolean isBlocked() { return false; }
        @Override
        public boolean isRejected() { return false; }
        @Override
        public void onStats(@NonNull List<Integer> shownAds, @NonNull Map<Integer, Integer> loadedStats, @NonNull Map<Integer, Integer> clickedStats) {}
        @Override
        public void onLevel(int level) {}
        @Override
        public void onReset() {}
    };

    public static AdContext instance;

    /**
     * Creates the instance lazily on first call, and only one thread at a time can run the
     * creation under the class lock.
     */
    public static AdContext getInstance() {
        if (instance == null) {
            synchronized (AdContext.class) {
                if (instance == null) {
                    instance = new AdContext();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized and idempotent, so repeated calls keep the first context; it stores the
     * application context so the long-lived singleton does not hold an Activity.
     */
    public synchronized void init(Context context) {
        if (initialized) return;
        this.context = context.getApplicationContext();
        this.cacheDir = new File(this.context.getFilesDir(), StringDecoder.decodeBytes(new byte[]{}, 40));
        float density = this.context.getResources().getDisplayMetrics().density;
        this.drawableCache = new WeakHashMap<>();
        this.imagePaths = new ArrayList<>();
        this.levelPaths = new ArrayMap<>();
        this.diskPaths = new ArrayMap<>();
        initialized = true;
    }

    public final boolean isWindowActive() {
        if (window == null) return false;
        return window.startTime > System.currentTimeMillis() && window.endTime < System.currentTimeMillis();
    }

    public boolean isPreloadEnabled() {
        if (listener != null) {
            return listener.isEnabled();
        }
        return false;
    }

    public long getListenerDelay() {
        if (listener != null) {
            return listener.getDelay();
        }
        return 500;
    }

    public boolean isBlocked() {
        if (listener != null) {
            return listener.isBlocked();
        }
        return false;
    }

    public boolean isRejected() {
        if (listener != null) {
            return listener.isRejected();
        }
        return false;
    }

    public void notifyStats(@NonNull List<Integer> shownAds, @NonNull Map<Integer, Integer> loadedStats, @NonNull Map<Integer, Integer> clickedStats) {
        if (listener != null) {
            listener.onStats(shownAds, loadedStats, clickedStats);
        }
    }

    public void notifyLevel(int level) {
        if (listener != null) {
            listener.onLevel(level);
        }
    }

    public void notifyReset() {
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * A null argument is ignored, so the current listener stays in place.
     */
    public void setListener(@NonNull AdLoader listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    // Collects the digit, level and image file paths of the current cached version once
    public final void scanCache() {
        if (loaded) return;
        // Scanning needs a window with a non-negative version that isWindowActive accepts;
        // otherwise nothing is loaded and later calls try again.
        if (window != null && window.version >= 0 && isWindowActive()) {
            File windowDir = new File(cacheDir, String.valueOf(window.version));
            File digitDir = new File(windowDir, StringDecoder.decodeBytes(new byte[]{}, 31));
            
            if (digitDir.isDirectory()) {
                // Looks for one file per digit 0 to 9, each with non-zero length.
                for (int i = 0; i < 10; i++) {
                    File digitFile = new File(digitDir, StringDecoder.decodeBytes(new byte[]{}, 253) + i + StringDecoder.decodeBytes(new byte[]{}, 235));
                    if (digitFile.exists() && digitFile.length() > 0) {
                        diskPaths.put(i, digitFile.getAbsolutePath());
                    }
                }
                // All or nothing: if any digit image is missing, the map is cleared so
                // getNumberDrawables returns null instead of rendering partial numbers.
                if (diskPaths.size() < 10) {
                    diskPaths.clear();
                }
            }

            File levelDir = new File(windowDir, StringDecrypt.decrypt2(new byte[]{}, 217));
            if (levelDir.isDirectory()) {
                // Files numbered 1 to 3 map through levelKeys, so file 1 goes to key 2, file 2 to
                // key 21 and file 3 to key 41.
                for (int i = 1; i < 4; i++) {
                    File levelFile = new File(levelDir, StringDecoder.decodeBytes(new byte[]{}, 244) + i + StringDecrypt.decrypt2(new byte[]{}, 228));
                    if (levelFile.exists() && levelFile.length() > 0) {
                        levelPaths.put(levelKeys[i - 1], levelFile.getAbsolutePath());
                    }
                }
                // As with digits, a partial set of level images is discarded.
                if (levelPaths.size() < 3) {
                    levelPaths.clear();
                }
            }

            File assetDir = new File(windowDir, StringDecrypt.decrypt2(new byte[]{}, 1));
            if (assetDir.isDirectory()) {
                File[] files = assetDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File assetFile = files[i];
                    if (assetFile.length() > 0 && assetFile.getName().contains(StringDecrypt.decrypt2(new byte[]{}, 195))) {
                        imagePaths.add(assetFile.getAbsolutePath());
                    }
                }
            }
            // A version with no images gets -1, which fails the version check, so later scans are
            // skipped until the window changes.
            if (imagePaths.size() == 0) {
                window.version = -1;
            }
            loaded = imagePaths.size() > 0;
        }
    }

    /**
     * Setting all three densities to the screen dpi keeps BitmapFactory from scaling the image.
     * mutate gives the caller its own drawable state, so changes such as alpha do not leak into
     * other users of the same bitmap.
     */
    public final Drawable decodeDrawable(String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = metrics.densityDpi;
        options.inScreenDensity = metrics.densityDpi;
        options.inTargetDensity = metrics.densityDpi;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return drawable.mutate();
    }

    public Drawable getLevelDrawable(int level) {
        scanCache();
        if (levelPaths == null) {
            return null;
        }
        String path;
        // Picks the image for a level range: level 45 uses key 41, level 30 uses key 21, and any
        // level of 20 or below uses key 2.
        if (level > 40) {
            path = levelPaths.get(41);
        } else if (level > 20) {
            path = levelPaths.get(21);
        } else {
            path = levelPaths.get(2);
        }
        
        if (path != null) {
            try {
                Drawable drawable = drawableCache.get(path);
                // Reuses a cached drawable unless its bitmap is missing or recycled, in which case
                // the file is decoded again and the entry replaced.
                if (drawable == null || (drawable instanceof BitmapDrawable && (((BitmapDrawable) drawable).getBitmap() == null || ((BitmapDrawable) drawable).getBitmap().isRecycled()))) {
                    drawable = decodeDrawable(path);
                    drawableCache.put(path, drawable);
                }
                return drawable;
            } catch (Exception e) {}
        }
        return null;
    }

    /**
     * Returns null unless all ten digit images were found.
     */
    public List<Drawable> getNumberDrawables(int number) {
        scanCache();
        if (diskPaths != null && diskPaths.size() == 10) {
            List<Drawable> drawables = new ArrayList<>();
            int remaining = number;
            // Digits come off least significant first and are each inserted at index 0, so the
            // list reads left to right. For 307: 7 goes in, then 0 in front, then 3, giving [3, 0,
            // 7]. A number of zero or less gives an empty list.
            while (remaining > 0) {
                int digit = remaining % 10;
                String path = diskPaths.get(digit);
                try {
                    Drawable drawable = drawableCache.get(path);
                    if (drawable == null || (drawable instanceof BitmapDrawable && (((BitmapDrawable) drawable).getBitmap() == null || ((BitmapDrawable) drawable).getBitmap().isRecycled()))) {
                        drawable = decodeDrawable(path);
                        drawableCache.put(path, drawable);
                    }
                    drawables.add(0, drawable);
                } catch (Resources.NotFoundException e) {}
                remaining /= 10;
            }
            return drawables;
        }
        return null;
    }

    public List<Drawable> getRandomDrawables(int count) {
        scanCache();
        if (imagePaths == null || imagePaths.isEmpty()) {
            return null;
        }
        
        List<Drawable> drawables = new ArrayList<>();
        Random random = new Random();
        // A positive multiple of ten asks for 10 drawables, any other count for 5; for example 20
        // gives 10, while 15 or 0 give 5.
        int maxCount = (count > 0 && count % 10 == 0) ? 10 : 5;
        int size = imagePaths.size();
        
        if (size > 0) {
            // Indexes are drawn with replacement, so the same image may repeat. A failed decode is
            // skipped, so the list may hold fewer than maxCount entries.
            for (int i = 0; i < maxCount; i++) {
                int index = random.nextInt(size);
                try {
                    String path = imagePaths.get(index);
                    Drawable drawable = drawableCache.get(path);
                    if (drawable == null || (drawable instanceof BitmapDrawable && (((BitmapDrawable) drawable).getBitmap() == null || ((BitmapDrawable) drawable).getBitmap().isRecycled()))) {
                        drawable = decodeDrawable(path);
                        drawableCache.put(path, drawable);
                    }
                    drawables.add(drawable);
                } catch (Exception e) {}
            }
        }
        return drawables;
    }

    /**
     * Serializable description of which cache version to use and the time bounds checked by
     * isWindowActive.
     */
    public static class CacheWindow implements Serializable {
        public long endTime;
        public int version;
        public long startTime;
    }
}
