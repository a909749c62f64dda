/*
 * Checks counted events against fixed daily, weekly and monthly limits and returns an Option that
 * is present when any limit has been reached. apply builds the limit Counts, picks one of four
 * counter groups from a stats snapshot according to a decoded source string, and compares the two
 * Counts period by period. Before and after the check it writes log markers through the logger
 * from getNetworkClient. Counts is the immutable triple used for both limits and actual values.
 */
package app.counter.resolve;

import com.b.x.StringDecoder;

import app.analytics.store.IdentityHolder;
import app.bundle.store.Converter2;
import app.bundle.store.Option;
import app.device.params.RequestBuilder;
import app.cache.handles.key.TransferStats;
import app.cache.handles.key.UsageTracker;
import app.stat.AdStatLogger;
import app.text.decrypt.StringDecrypt;

/**
 * 按日、周、月上限检查已统计的次数
 */
public final class ThresholdChecker implements Converter2<RequestBuilder, Option> {

    @Override
    public Option apply(RequestBuilder context) {
        // A null context returns the none option at once, with no logging and no stats read.
        if(context == null) return Option.Companion.getNone();
        // Each limit is fixed at 100. A limit of zero or below would switch that period off,
        // because every comparison below requires a positive limit.
        Counts configCounts = new Counts(100, 100, 100);
        AdStatLogger.TaggedLogManager.beginMarker(getNetworkClient(),
                StringDecrypt.decode(new byte[]{}, 51),
                StringDecoder.decode(new byte[]{}, 234) + configCounts, null,
                4, null);
        // If no period has a positive limit, nothing else can match, so the method returns none
        // before reading any stats.
        if (!configCounts.hasLimit()) return Option.Companion.getNone();
        String source = StringDecoder.decode(new byte[]{},
                193);
        // Stats are read once, so all three period counts come from the same snapshot.
        TransferStats stats = UsageTracker.Companion.getInstance().snapshot(true);
        Counts actualCounts;
        // 按统计类别取出对应的日/周/月实际次数
        if (source.equals(StringDecoder.decode(new byte[]{}, 127))) {
            actualCounts = new Counts(
                    stats.getFirstKindDaily(),
                    stats.getFirstKindWeekly(),
                    stats.getFirstKindMonthly()
            );
        } else if (source.equals(StringDecoder.decode(new byte[]{}, 6))) {
            actualCounts = new Counts(
                    stats.getSecondKindDaily(),
                    stats.getSecondKindWeekly(),
                    stats.getSecondKindMonthly()
            );
        } else if (source.equals(StringDecrypt.decode(new byte[]{}, 66))) {
            actualCounts = new Counts(
                    stats.getThirdKindDaily(),
                    stats.getThirdKindWeekly(),
                    stats.getThirdKindMonthly()
            );
        } else if (source.equals(StringDecoder.decode(new byte[]{}, 178))) {
            actualCounts = new Counts(
                    stats.getFourthKindDaily(),
                    stats.getFourthKindWeekly(),
                    stats.getFourthKindMonthly()
            );
        } else {
            // Any other source gets zeros. Zero can never reach a positive limit, so the result is
            // none.
            actualCounts = new Counts(0, 0, 0);
        }
        Option result;

        // Periods are tested daily, then weekly, then monthly, and only the first one reached is
        // reported. Reached means actual >= limit, so exactly 100 of 100 already matches. For
        // example, daily 40/100 and weekly 100/100 give a weekly result with code 500021, even if
        // the monthly count is also at its limit.
        if (configCounts.getDaily() > 0 && actualCounts.getDaily() >= configCounts.getDaily()) {
            result = new Option(
                    true,
                    500021,
                    StringDecoder.decode(new byte[]{}, 238) + actualCounts.getDaily()
                    + StringDecrypt.decode(new byte[]{}, 226) + configCounts.getDaily(),
                    null, 8, null
            );
        } else if (configCounts.getWeekly() > 0 && actualCounts.getWeekly() >= configCounts.getWeekly()) {
            result = new Option(
                    true,
                    500021,
                    StringDecoder.decode(new byte[]{}, 92) + actualCounts.getWeekly()
                    + StringDecrypt.decode(new byte[]{}, 124) + configCounts.getWeekly(),
                    null, 8, null
            );
        } else if (configCounts.getMonthly() > 0 && actualCounts.getMonthly() >= configCounts.getMonthly()) {
            result = new Option(
                    true,
                    500021,
                    StringDecoder.decode(new byte[]{}, 22) + actualCounts.getMonthly()
                    + StringDecrypt.decode(new byte[]{}, 100) + configCounts.getMonthly(),
                    null, 8, null
            );
        } else {
            result = Option.Companion.getNone();
        }

        // A present result is logged with the limits, the actual counts and the result text. A
        // none result is logged with only the two Counts.
        if (result.isPresent()) {
            AdStatLogger.TaggedLogManager.beginMarker(getNetworkClient(),
                    StringDecrypt.decode(new byte[]{}, 114),
                    StringDecoder.decode(new byte[]{}, 73) + configCounts
                    + StringDecoder.decode(new byte[]{}, 58) + actualCounts
                    + StringDecrypt.decode(new byte[]{}, 163) + result.getText() + "]", null, 4, null);
        } else {
            AdStatLogger.TaggedLogManager.beginMarker(getNetworkClient(),
                    StringDecrypt.decode(new byte[]{}, 35),
                    StringDecrypt.decode(new byte[]{}, 218) + configCounts
                    + StringDecoder.decode(new byte[]{}, 217) + actualCounts, null, 4, null);
        }

        return result;
    }

    /**
     * Holds one value per period. As limits, a value above zero means the period is checked. As
     * actual counts, the values come straight from the stats snapshot.
     */
    public static final class Counts {
        private final int daily;
        private final int weekly;
        private final int monthly;

        public Counts(int daily, int weekly, int monthly) {
            this.daily = daily;
            this.weekly = weekly;
            this.monthly = monthly;
        }

        public int getWeekly() {
            return weekly;
        }

        /**
         * This is true when at least one period is positive: (0, 0, 5) gives true and (0, 0, 0)
         * gives false.
         */
        public boolean hasLimit() {
            return daily > 0 || weekly > 0 || monthly > 0;
        }

        public int getDaily() {
            return daily;
        }

        public int getMonthly() {
            return monthly;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, 184) + daily
                    + StringDecrypt.decode(new byte[]{}, 224) + weekly
                    + StringDecoder.decode(new byte[]{}, 163)
                    + monthly + ")";
        }
    }

    /**
     * The logger is looked up from IdentityHolder by a decoded tag on every call, not stored in a
     * field.
     */
    public final AdStatLogger.TaggedLogManager getNetworkClient() {
        return IdentityHolder.INSTANCE.getLogger(StringDecrypt.decode(new byte[]{}, 199));
    }
}
