/*
 * Default Companion for MedianEstimator: sorts the queued samples by value and returns the first
 * value at which the running weight reaches half of the total weight.
 */
package app.content.feed.core.ResultSink.sampling;

import java.util.Arrays;
import java.util.Queue;

public class MedianCalculator implements MedianEstimator.Companion {

    @Override
    public double calculate(Queue<Sample> samples, Sample[] sampleArray) {
        return calculateValue(samples, sampleArray);
    }

    // Weighted median of the queued samples' values; -1 when there are none.
    public double calculateValue(Queue<Sample> samples, Sample[] sampleArray) {

        if (samples.size() < 1) {
            return -1d;
        }
        double next = -1d;

        // The caller's array must hold at least samples.size() entries; only that prefix is
        // sorted, by value.
        samples.toArray(sampleArray);
        Arrays.sort(sampleArray, 0, samples.size());

        int size = samples.size();
        double limit = 0d;
        for (int i = 0; i < size; i++) {
            limit += sampleArray[i].weight;
        }
        double sum = limit / 2;

        // Example: values 3, 5, 9 with weights 1, 2, 1 give a total of 4 and a start of 2;
        // subtracting 1 leaves 1, subtracting 2 leaves -1, so 5 is returned.
        for (int i = 0; i < size; i++) {
            sum -= sampleArray[i].weight;
            if (sum <= 0) {
                next = sampleArray[i].value;
                break;
            }
        }

        // Reached when no sample was picked or the picked value is negative.
        if (next < 0) {
            throw new IllegalArgumentException();
        }
        return next;
    }
}
