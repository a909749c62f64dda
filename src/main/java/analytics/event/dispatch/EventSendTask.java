/*
 * Sends queued analytics events over HTTP as a periodic retry task, with two layers of throttling.
 * execute may first emit a batch bundle through AppLog, then stores the current network type in
 * the shared config store, parses that config into a JSON header and has the queue turn it into
 * items. It merges those items with cached ones and posts each payload through HttpSender. A
 * PrefsTimestamp holds a level index into a matrix of limits: rate-limited responses move it up a
 * level, enough successes move it back down, and each change is saved to shared preferences. Each
 * pass reports sent and failed items back to the queue through applyResults.
 */
package analytics.event.dispatch;

import android.os.Bundle;

import app.text.decrypt.StringDecrypt;
import app.event.JsonCallback;
import app.util4.NetworkInfo2;

import com.strings.decode.StringDecoder;
import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONObject;

public class EventSendTask extends RetryTask {

    /**
     * Throttle state kept across passes: cachedCount is the level index, pendingCount counts
     * attempts in the current period, sessionCount counts successes at this level, lastSaveTime
     * marks the period start and lastUpdate the last level change.
     */
    public PrefsTimestamp rateLimiter;
    public static final long[] defaultIntervals;

    public EventSendTask(AppContext appContext) {
        super(appContext);
        // The limiter is built on the same AppConfig that execute later uses for drop quotas and
        // send settings.
        this.rateLimiter = new PrefsTimestamp(StringDecoder.decodeBytes(new byte[]{}, 127), appContext.retryBackoff);
    }

    @Override
    public boolean execute() {
        long currentTimeMillis = System.currentTimeMillis();
        EventBundleFactory eventBundleFactory = EventTracker.flushBatch;
        if (eventBundleFactory != null) {
            Bundle createBundle = eventBundleFactory.createBundle(currentTimeMillis, 50000L);
            if (createBundle != null) {
                AppLog.onEventV3(StringDecoder.decodeBytes(new byte[]{}, 129), createBundle);
                AppLog.flush();
            }
        }
        EventQueue queue = EventTracker.getQueue();
        ConfigStore position = EventTracker.position;
        // With no config entries there is nothing to send, so false is returned before any network
        // work.
        if (position.size() == 0) {
            return false;
        }
        String networkType = NetworkInfo2.getNetworkType(position.context);
        // The network type is stored before the config is read, so the parsed header carries the
        // current value.
        position.putIfChanged(StringDecoder.decodeBytes(new byte[]{}, 182), networkType);
        JSONObject parseJson = StringUtils.parseJson(position.getConfig());
        if (parseJson == null) {
            // A config that does not parse ends the pass with false and sends nothing.
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 85), null);
            return false;
        }
        JsonCallback headerCustomCallback = AppLog.getHeaderCustomCallback();
        // The callback receives the parsed header before parseItems reads it.
        if (headerCustomCallback != null) {
            headerCustomCallback.onResult(parseJson);
        }
        // These are the new items; cached items are added later, and only new items are ever put
        // into failedItems.
        ArrayList<EventItem> parseItems = queue.parseItems(parseJson);
        EventQueue currentQueue = EventTracker.getQueue();
        ArrayList sentItems = new ArrayList();
        ArrayList<EventItem> failedItems = new ArrayList<>();
        PrefsTimestamp rateLimiter = this.rateLimiter;
        // If the limiter is disabled, condition stays true and sending goes ahead.
        boolean condition = true;
        if (rateLimiter.isEnabled()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long tempRealViewCount = currentTimeMillis2 - rateLimiter.lastSaveTime;
            long[][] levels = PrefsTimestamp.EMPTY_LONG_MATRIX;
            int tempRefreshCount = rateLimiter.cachedCount;
            // Each matrix row is one level: column 0 is the period length in ms, column 1 the
            // success count before stepping down, and column 2 the attempts allowed per period.
            long timeBetweenRefresh = levels[tempRefreshCount][0];
            if (tempRealViewCount >= timeBetweenRefresh) {
                // A new period starts: reset the attempt counter
                rateLimiter.pendingCount = 1;
                rateLimiter.lastSaveTime = currentTimeMillis2;
            } else {
                // With a limit of 3, a pendingCount of 1 passes and becomes 2, then 3. After that,
                // passes are denied until the period has elapsed.
                condition = rateLimiter.pendingCount < levels[tempRefreshCount][2];
                if (condition) {
                    rateLimiter.pendingCount = rateLimiter.pendingCount + 1;
                }
            }
        }
        if (!condition) {
            // When throttled, every new item is reported as failed and takeCached is never called,
            // so cached items are left as they are.
            failedItems.addAll(parseItems);
            currentQueue.applyResults(sentItems, failedItems, parseItems);
            return true;
        } else {
            AppContext appContext = EventTracker;
            AppConfig appConfig = appContext.retryBackoff;
            ConfigStore sharedStore = appContext.position;
            ArrayList pendingItems = new ArrayList();
            boolean hasParsed = !parseItems.isEmpty();
            if (hasParsed) {
                pendingItems.addAll(parseItems);
            }
            ArrayList<EventItem> takeCached = currentQueue.takeCached();
            boolean hasCached = !takeCached.isEmpty();
            if (hasCached) {
                pendingItems.addAll(takeCached);
            }
            // When nothing is parsed or cached, true is returned without calling applyResults.
            if (pendingItems.size() <= 0) {
                return true;
            }
            // Headers are built once per pass from the current config and reused for every item.
            String[] buildHeaders = ParamBuilder.buildHeaders(EventTracker, sharedStore.getConfig(), false);
            Iterator it = pendingItems.iterator();
            while (it.hasNext()) {
                EventItem item = (EventItem) it.next();
                byte[] payload = item.appVersionKey;
                // Items with an empty or null payload skip sending but still reach sentItems at
                // the end, so they count as sent.
                boolean hasPayload = payload != null && payload.length > 0;
                if (hasPayload) {
                    boolean isDeleted;
                    // Quota per time window first, then a random drop against a rate out of 10000
                    dropCheck:
                    {
                        // The window quota applies only when dropRate is positive.
                        if (appConfig.dropRate > 0) {
                            long interval = appConfig.intervalMillis();
                            long now = System.currentTimeMillis();
                            long windowStart = appConfig.windowStart;
                            if (now < windowStart + interval) {
                                int windowCount = appConfig.windowCount;
                                if (windowCount >= appConfig.windowLimit) {
                                    isDeleted = true;
                                    break dropCheck;
                                }
                                windowCount++;
                                appConfig.windowCount = windowCount;
                            } else {
                                // The window start is moved to the start of the window containing
                                // now. For example, with windowStart 1000, interval 500 and now
                                // 2300, 1300/500 is 2, giving a new start of 2000.
                                appConfig.windowStart = (now - windowStart) / interval * interval + windowStart;
                                appConfig.windowCount = 1;
                            }
                        }
                        int rate = appConfig.dropRate;
                        // A rate of 10000 or more drops every item, and 0 or less drops none.
                        // Between those, an item is dropped when the random draw is below the
                        // rate, so 2500 drops about a quarter of items.
                        isDeleted = !(rate < 10000 && (rate <= 0 || rate >= 10000
                                || new Random().nextInt(10000) >= appConfig.dropRate));
                    }
                    if (isDeleted) {
                        // A dropped cached item lands in neither list, so applyResults never sees
                        // it.
                        if (parseItems.contains(item)) {
                            failedItems.add(item);
                        }
                        continue;
                    } else {
                        int send = HttpSender.send(buildHeaders, item.appVersionKey, appConfig);
                        boolean isRateLimited = HttpSender.isRateLimited(send);
                        if (isRateLimited) {
                            PrefsTimestamp rateLimiter2 = this.rateLimiter;
                            if (rateLimiter2.isEnabled()) {
                                // At the top level the level cannot rise, so only the success
                                // count is cleared.
                                if (rateLimiter2.cachedCount < PrefsTimestamp.EMPTY_LONG_MATRIX.length - 1) {
                                    // Move to the next, stricter level and persist it
                                    long currentTimeMillis3 = System.currentTimeMillis();
                                    rateLimiter2.cachedCount++;
                                    rateLimiter2.pendingCount = 1;
                                    rateLimiter2.sessionCount = 0;
                                    rateLimiter2.lastSaveTime = currentTimeMillis3;
                                    rateLimiter2.lastUpdate = currentTimeMillis3;
                                    rateLimiter2.config.prefs.edit()
                                            .putLong(KeyBuilder.build(new StringBuilder(), rateLimiter2.keyPrefix,
                                                    StringDecoder.decodeBytes(new byte[]{}, 57)), currentTimeMillis3)
                                            .putInt(KeyBuilder.build(new StringBuilder(), rateLimiter2.keyPrefix,
                                                    StringDecrypt.decrypt2(new byte[]{}, 59)), rateLimiter2.cachedCount).apply();
                                } else {
                                    rateLimiter2.sessionCount = 0;
                                }
                            }
                            boolean contains = parseItems.contains(item);
                            if (contains) {
                                item.statusCode = send;
                                failedItems.add(item);
                            }
                            // The break ends the whole pass. The limited item and all remaining
                            // items are not added to sentItems, and only new items are recorded as
                            // failed.
                            break;
                        } else {
                            // Any other non-200 status fails just this item; the loop goes on with
                            // the next one.
                            if (send != 200) {
                                item.statusCode = send;
                                failedItems.add(item);
                                continue;
                            } else {
                                PrefsTimestamp rateLimiter3 = this.rateLimiter;
                                boolean isEnabled = rateLimiter3.isEnabled();
                                if (isEnabled) {
                                    long currentTimeMillis4 = System.currentTimeMillis();
                                    long freezeCount = rateLimiter3.sessionCount;
                                    long freezeTime = rateLimiter3.cachedCount;
                                    long freezeCount2 = PrefsTimestamp.EMPTY_LONG_MATRIX[(int) freezeTime][1];

                                    // 1800000 ms is 30 minutes since the last level change.
                                    boolean condition3 = freezeCount < freezeCount2 && currentTimeMillis4 - rateLimiter3.lastUpdate <= 1800000;
                                    // With a success limit of 5 in column 1, sessionCount climbs
                                    // from 0 to 5. The next success, or any success more than 30
                                    // minutes after the last change, steps the level down if it is
                                    // above 0.
                                    if (condition3) {
                                        rateLimiter3.sessionCount = rateLimiter3.sessionCount + 1;
                                    }
                                    else if (rateLimiter3.cachedCount > 0) {
                                        // Enough successes: step back to the previous, looser level and persist it
                                        long currentTimeMillis5 = System.currentTimeMillis();
                                        rateLimiter3.cachedCount--;
                                        rateLimiter3.pendingCount = 1;
                                        // sessionCount restarts at 1 because the current success
                                        // counts toward the new level.
                                        rateLimiter3.sessionCount = 1;
                                        rateLimiter3.lastSaveTime = currentTimeMillis5;
                                        rateLimiter3.lastUpdate = currentTimeMillis5;
                                        rateLimiter3.config.prefs.edit()
                                                .putLong(KeyBuilder.build(new StringBuilder(), rateLimiter3.keyPrefix,
                                                        StringDecoder.decodeBytes(new byte[]{}, 11)), currentTimeMillis5)
                                                .putInt(KeyBuilder.build(new StringBuilder(), rateLimiter3.keyPrefix,
                                                        StringDecrypt.decrypt2(new byte[]{}, 149)), rateLimiter3.cachedCount).apply();
                                    }
                                }
                            }
                        }
                    }
                }
                // Only successful sends and payload-less items get here; drops and failures skip
                // this line through continue.
                sentItems.add(item);
            }
            // applyResults is skipped when the pass produced neither sent nor failed items.
            if (sentItems.size() > 0 || failedItems.size() > 0) {
                currentQueue.applyResults(sentItems, failedItems, parseItems);
            }
            // Logs how many items were sent out of all the pending items.
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 154) + StringDecrypt.decrypt2(new byte[]{}, 195) + sentItems.size() + StringDecrypt.decrypt2(new byte[]{}, 90) + pendingItems.size(), null);
            return true;
        }
    }

    @Override
    public boolean isReady() {
        // No precondition is checked here; readiness is decided inside execute.
        return true;
    }

    @Override
    public long getIntervalMillis() {
        // The retry interval is the same length as the drop-quota window.
        return EventTracker.retryBackoff.intervalMillis();
    }

    @Override
    public String getTaskName() {
        return StringDecrypt.decrypt2(new byte[]{}, 78);
    }

    @Override
    public long[] getBackoffIntervals() {
        // A single backoff step of 10000 ms.
        return defaultIntervals;
    }

    static {
    	defaultIntervals = new long[]{10000L};
    }
}
