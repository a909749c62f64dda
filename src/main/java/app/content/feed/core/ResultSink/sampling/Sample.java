/*
 * Mutable record of one measurement (value, weight, time and an elapsed-realtime stamp), ordered
 * by value alone so MedianCalculator can sort samples. MedianEstimator reuses instances through
 * the setters, which perform no range check.
 */
package app.content.feed.core.ResultSink.sampling;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

public class Sample implements Comparable {


    public double value;


    public double weight;


    public long time;

    public long retryBackoff;

    public Sample(double value, double weight, long time, long retryBackoff) {
        this.value = value;
        this.weight = weight;
        this.time = time;
        this.retryBackoff = retryBackoff;

        // While the static flag batchSize is true, as it is by default, a negative value or weight
        // is rejected with toString() as the message.
        if (batchSize) {
            if (value < 0 || weight < 0) {
                throw new IllegalArgumentException(toString());
            }
        }
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRetryBackoff(long retryBackoff) {
        this.retryBackoff = retryBackoff;
    }

    @Override
    public int compareTo(Object o) {
        // The cast means that comparing with anything other than a Sample throws
        // ClassCastException.
        return compareValue((Sample) o);
    }


    /**
     * Equal values give 0; a NaN on either side gives 1.
     */
    public int compareValue(Sample other) {
        return value == other.value
                ?
                0
                :
                value < other.value
                        ?
                        -1 :
                        1;
    }

    public static boolean batchSize = true;

    @Override
    public String toString() {
        return StringDecrypt.decrypt2(new byte[]{}, 68) + value
                + StringDecrypt.decrypt2(new byte[]{}, 0) + weight +
                StringDecoder.decodeBytes(new byte[]{}, 243) + this.time +
                StringDecoder.decodeBytes(new byte[]{}, 60) + this.retryBackoff +
                '}';

    }
}
