package app.cache4;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * The listener of the tap-animation image cache ({@link AdContext}): it says whether the cache is on, how long to wait,
 * whether loading is blocked, whether the tap vibrates (isRejected, which AdHost reads as its haptic switch), and takes the drawables to show and each level change.
 */
public interface AdLoader {
    boolean isEnabled();

    long getDelay();

    boolean isBlocked();

    boolean isRejected();

    void onStats(@NonNull List<Integer> shownAds, @NonNull Map<Integer, Integer> loadedStats, @NonNull Map<Integer, Integer> clickedStats);

    void onLevel(int level);

    void onReset();
}
