/*
 * Keeps the latest weighted samples in a bounded queue and serves their weighted median, computed
 * by a Companion and cached until the next sample arrives. getInstance lazily creates one shared
 * instance. Adding a sample and computing the value both run under the static lock clickCount, and
 * each addSample clears the cache and notifies the reset listeners. A result at or below 0.001 is
 * replaced by fallbackValue when fallbackValue is above 0.001.
 */
package app.content.feed.core.ResultSink.sampling;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MedianEstimator {

    public static volatile MedianEstimator index;

    /**
     * Read when an instance is built, sizing its queue and array; changing it later does not
     * resize an existing instance.
     */
    public static int maxSamples = 10;

    public static final Lock clickCount = new ReentrantLock();

    /**
     * The sample most recently evicted from a full queue, reused by the next addSample; null until
     * the queue first overflows.
     */
    public Sample lastSample;

    public double cachedValue = -1.0;

    public double fallbackValue = -1.0;

    public Queue<Sample> samples = new ArrayBlockingQueue<>(maxSamples);

    public Sample[] sampleArray = new Sample[maxSamples];

    public final List<ResetListener> listeners = new ArrayList<>();

    public Companion dataIndex;

    public Companion defaultCompanion = dataIndex = new MedianCalculator();

    public static MedianEstimator getInstance() {
        if (index == null) {
            synchronized (MedianEstimator.class) {
                if (index == null) {
                    index = new MedianEstimator();
                }
            }
        }
        return index;
    }

    public void reset() {
        cachedValue = -1;
        synchronized (listeners) {
            for (ResetListener listener : listeners) {
                listener.detach();
            }
        }
    }


    public double computeValue() {

        // The first read takes no lock; the lock is taken only when the cache holds -1, and the
        // cache is read again under it.
        double value = cachedValue;

        if (value == -1) {
            clickCount.lock();
            try {
                value = cachedValue;
                if (value == -1) {

                    value = defaultCompanion.calculate(samples, sampleArray);
                    if (value == -1) {

                        // The second companion is consulted only when it differs from the first
                        // and the first returned -1; both start as the same MedianCalculator.
                        if (dataIndex != defaultCompanion) {

                            value = dataIndex.calculate(samples, sampleArray);
                        }
                    }

                    // A -1 result is cached as well, which still reads as empty, so the next call
                    // recomputes.
                    cachedValue = value;
                }
            } finally {
                clickCount.unlock();
            }
        }
        if (value <= 1E-3) {
            if (fallbackValue > 1E-3) {

                value = fallbackValue;
            }
        }
        return value;
    }


    public void addSample(double value, double weight, long time) {

        clickCount.lock();

        try {

            Sample sample;

            // Once the queue is full, the evicted sample object is reused for the next one.
            if ((sample = lastSample) != null) {
                sample.setValue(value);
                sample.setWeight(weight);
                sample.setTime(time);
                sample.setRetryBackoff(SystemClock.elapsedRealtime());
            } else {
                sample = new Sample(value, weight, time, SystemClock.elapsedRealtime());

            }
            // With the queue full (10 samples by default), the oldest sample is removed and kept
            // for reuse, and the new one is added.
            if (!samples.offer(sample)) {

                lastSample = samples.poll();
                samples.offer(sample);
            }
        } finally {
            // Runs in finally so the cache is cleared even if the update throws; the listeners are
            // therefore called while clickCount is held.
            reset();
            clickCount.unlock();
        }
    }

    public interface Companion {
        double calculate(Queue<Sample> samples, Sample[] sampleArray);
    }

    public interface ResetListener {
        void detach();
    }

}
