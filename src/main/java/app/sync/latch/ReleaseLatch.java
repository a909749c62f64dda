package app.sync.latch;

import java.util.concurrent.CountDownLatch;

/**
 * Latch that can be released in one call, counting down until nothing is left.
 */
public class ReleaseLatch extends CountDownLatch {

    public ReleaseLatch(int count) {
        super(count);
    }

    public void releaseAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
