/*
 * Immutable value of five integer settings, each read by Gson from the snake_case JSON key named
 * in its annotation. Instances come from the constructor or copy, are read through getters or the
 * positional componentN accessors, and are compared by value: equals and hashCode both use all
 * five fields, so units with equal settings match as map keys. copyWithDefaults$default builds a
 * changed copy in which a bitmask picks which fields are taken from the source unit.
 */
package ad.request.model;

import com.strings.codec.StringDecoder;
import com.google.gson.annotations.SerializedName;
import app.text.decrypt.StringDecrypt;

public final class AdUnit {
    @SerializedName("parallel_num")
    private final int parallelNum;
    @SerializedName("single_res_wait_time")
    private final int singleResWaitTime;
    @SerializedName("total_req_out_time")
    private final int totalReqOutTime;
    @SerializedName("bidding_req_wait_time")
    private final int biddingReqWaitTime;
    @SerializedName("top_wait")
    private final int topWait;

    public AdUnit(int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait) {
        this.parallelNum = parallelNum;
        this.singleResWaitTime = singleResWaitTime;
        this.totalReqOutTime = totalReqOutTime;
        this.biddingReqWaitTime = biddingReqWaitTime;
        this.topWait = topWait;
    }

    public final int getParallelNum() {
        return this.parallelNum;
    }

    public final int getTotalReqOutTime() {
        return this.totalReqOutTime;
    }

    public final int getSingleResWaitTime() {
        return this.singleResWaitTime;
    }

    public final int getTopWait() {
        return this.topWait;
    }

    public final int getBiddingReqWaitTime() {
        return this.biddingReqWaitTime;
    }

    /**
     * Each set bit in i replaces the matching argument with the source unit's value: 1
     * parallelNum, 2 singleResWaitTime, 4 totalReqOutTime, 8 biddingReqWaitTime, 16 topWait. With
     * i = 5 the copy keeps parallelNum and totalReqOutTime from adUnit and takes the other three
     * from the arguments; i = 0 uses every argument, and i = 31 reproduces adUnit.
     */
    public static AdUnit copyWithDefaults$default(AdUnit adUnit, int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait, int i, Object obj) {
        if ((i & 1) != 0) {
            parallelNum = adUnit.parallelNum;
        }
        if ((i & 2) != 0) {
            singleResWaitTime = adUnit.singleResWaitTime;
        }
        if ((i & 4) != 0) {
            totalReqOutTime = adUnit.totalReqOutTime;
        }
        if ((i & 8) != 0) {
            biddingReqWaitTime = adUnit.biddingReqWaitTime;
        }
        if ((i & 16) != 0) {
            topWait = adUnit.topWait;
        }
        return adUnit.copy(parallelNum, singleResWaitTime, totalReqOutTime, biddingReqWaitTime, topWait);
    }

    /**
     * The positional accessors follow constructor order, so component1 through component5 line up
     * with the parameters of copy.
     */
    public final int component1() {
        return this.parallelNum;
    }

    public final int component2() {
        return this.singleResWaitTime;
    }

    public final int component3() {
        return this.totalReqOutTime;
    }

    public final int component4() {
        return this.biddingReqWaitTime;
    }

    public final int component5() {
        return this.topWait;
    }

    /**
     * Always allocates a new instance, even when every value matches this one, so a unit and its
     * copy are equal but not identical.
     */
    public final AdUnit copy(int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait) {
        return new AdUnit(parallelNum, singleResWaitTime, totalReqOutTime, biddingReqWaitTime, topWait);
    }

    /**
     * Anything that is not an AdUnit, null included, is unequal. Fields are checked in declaration
     * order, and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnit)) {
            return false;
        }
        AdUnit that = (AdUnit) obj;
        if (this.parallelNum != that.parallelNum) {
            return false;
        }
        if (this.singleResWaitTime != that.singleResWaitTime) {
            return false;
        }
        if (this.totalReqOutTime != that.totalReqOutTime) {
            return false;
        }
        if (this.biddingReqWaitTime != that.biddingReqWaitTime) {
            return false;
        }
        return this.topWait == that.topWait;
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and uses the same fields as equals.
     * With every field 1 the result is 954305. Large values wrap around in int arithmetic without
     * error.
     */
    public int hashCode() {
        return (((((((this.parallelNum * 31) + this.singleResWaitTime) * 31) + this.totalReqOutTime) * 31) + this.biddingReqWaitTime) * 31) + this.topWait;
    }

    /**
     * Joins a decoded label and each field value in declaration order and ends with a parenthesis.
     * The labels come from two decoder helpers, each called with its own numeric argument.
     */
    public String toString() {
        return StringDecoder.decodeBytes(new byte[]{}, 253) + parallelNum + StringDecoder.decodeBytes(new byte[]{}, 207) + singleResWaitTime + StringDecoder.decodeBytes(new byte[]{}, 87) + totalReqOutTime + StringDecrypt.decrypt2(new byte[]{}, 230) + biddingReqWaitTime + StringDecrypt.decrypt2(new byte[]{}, 255) + topWait + ")";
    }
}
