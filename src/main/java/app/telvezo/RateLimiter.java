package app.telvezo;

import app.base.core.keys.cipher.CipherKeys;
import app.cache.db.KvStore2;

import app.text.decrypt.StringDecrypt;

import com.guard.strings.StringDecoder;

/**
 * Persists an attempt counter and a timestamp in {@link KvStore2}.
 */
public final class RateLimiter {
    public static final RateLimiter INSTANCE = new RateLimiter();

    private static final String countKey = CipherKeys.INSTANCE.attemptCountKey();
    private static final String timeKey = CipherKeys.INSTANCE.attemptTimeKey();

    private RateLimiter() {
    }

    public static ThrottleState readState() {
        KvStore2 store = KvStore2.INSTANCE;
        return new ThrottleState(store.getInt3(countKey, 0), store.getLong2(timeKey, 0L));
    }

    /**
     * Increments the stored counter; the stored timestamp is only replaced when it is unset
     * (below 3000) or less than 3 seconds old.
     */
    public final void recordAttempt() {
        ThrottleState state = readState();
        KvStore2 kv = KvStore2.INSTANCE;
        kv.putInt(countKey, state.getCountValue() + 1);

        long elapsed;
        if (state.getTimestamp() < 3000L) {
            kv.putLong(timeKey, System.currentTimeMillis());
        } else {
            elapsed = Math.abs(System.currentTimeMillis() - state.getTimestamp());
            if (elapsed < 3000L) {
                kv.putLong(timeKey, System.currentTimeMillis());
            }
        }
    }

    /**
     * Snapshot of the stored attempt count and timestamp.
     */
    public static final class ThrottleState {
        private final int count;
        private final long timestamp;

        public ThrottleState(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        public final int getCount() {
            return this.count;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean isExhausted() {
            return this.count <= 0;
        }

        // True when no timestamp is set or it lies within the last 3 seconds.
        public final boolean isRecent() {
            return this.timestamp < 3000L
                    || Math.abs(System.currentTimeMillis() - RateLimiter.ThrottleState.this.getTimestamp()) < 3000L;
        }

        public final boolean hasMultiple() {
            return this.count > 1;
        }

        // Several start attempts, the first of them within the last 3 seconds.
        public final boolean shouldDelay() {
            return hasMultiple() && isRecent();
        }

        // Bit 1 of mask keeps the current count, bit 2 keeps the current timestamp.
        public static ThrottleState copyDefault(ThrottleState state, int count, long timestamp, int mask, Object unused) {
            if ((mask & 1) != 0) {
                count = state.count;
            }
            if ((mask & 2) != 0) {
                timestamp = state.timestamp;
            }
            return state.copy(count, timestamp);
        }

        public final int getCountValue() {
            return this.count;
        }

        public final RateLimiter.ThrottleState copy(int count, long timestamp) {
            return new ThrottleState(count, timestamp);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof RateLimiter.ThrottleState)) {
                return false;
            }
            ThrottleState other = (RateLimiter.ThrottleState) obj;
            if (RateLimiter.ThrottleState.this.count != other.count) {
                return false;
            }
            return RateLimiter.ThrottleState.this.timestamp == other.timestamp;
        }

        @Override
        public int hashCode() {
            return RateLimiter.ThrottleState.this.count * 31
                    + Long.hashCode(this.timestamp);
        }

        public final long getTimestampValue() {
            return this.timestamp;
        }

        @Override
        public String toString() {
            return StringDecrypt.decrypt2(
                    new byte[]{}, 129)
                    + RateLimiter.ThrottleState.this.count
                    + StringDecoder.decodeBytes(
                    new byte[]{}, 136)
                    + RateLimiter.ThrottleState.this.timestamp + ")";
        }
    }
}
