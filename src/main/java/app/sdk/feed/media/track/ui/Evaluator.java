/*
 * Sends analytics events about feed items: each report method builds an EventParams from the
 * shared pageId, source and extras plus an event name, adds the item's id, position, category and
 * source, and then calls send. Most methods also attach label strings that EventLabels derives
 * from kind and level, and, except reportState, they send nothing when the item is null. The
 * pending flag ties three calls into a sequence: beginReport sends once and sets it, reportUpdate
 * sends only while it is set, and reset clears it. configure should run before any report, because
 * until then pageId, source and extras are null and are handed to EventParams.create as null.
 */
package app.sdk.feed.media.track.ui;

import app.gl.texture.param.TextureParam;
import app.profile.model.FeedItem;
import app.track.event.EventLabels;
import analytics.params.EventParams;
import app.text.decrypt.StringDecrypt;
import com.util.strings.StringDecoder;

import java.util.Map;

/**
 * One instance holds one page context and one pending flag, so all events sent through it share
 * the same pageId, source and extras until configure is called again.
 */
public class Evaluator {
    /**
     * Passed as the third argument of every EventParams.create call; set only by configure.
     */
    public String source;
    /**
     * Passed as the first argument of every EventParams.create call; set only by configure.
     */
    public String pageId;
    /**
     * configure stores the caller's map reference, so entries the caller changes later show up in
     * events created after the change.
     */
    public Map<String, Object> extras;
    /**
     * Starts false; beginReport sets it to true, reset sets it back, and reportUpdate only sends
     * while it is true; being public, other code can also change it directly.
     */
    public boolean pending = false;

    /**
     * Replaces all three context values with no null checks; calling it between beginReport and
     * reportUpdate changes the context of later updates while leaving pending as it is.
     */
    public void configure(String source, String pageId, Map<String, Object> extras) {
        this.source = source;
        this.pageId = pageId;
        this.extras = extras;
    }

    /**
     * Clears only the pending flag; the context set by configure stays, so the next beginReport
     * reuses the same page, source and extras.
     */
    public void reset() {
        pending = false;
    }

    /**
     * A null item sends nothing; otherwise one event carries just the four common item fields,
     * with position and category as longs and source as an int.
     */
    public void reportItem(FeedItem item) {
        if (item == null) {
            return;
        }
        // The event name here is the second argument; the same create-then-put-then-send pattern
        // repeats in every method below.
        EventParams params = EventParams.create(pageId, StringDecrypt.decrypt2(new byte[]{}, 184), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 34), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 186), item.getPosition());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 124), item.getCategory());
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 209), item.getSource());
        params.send();
    }

    /**
     * Same shape as reportItem, with only the event name and key names differing; a null item
     * sends nothing.
     */
    public void reportOpen(FeedItem item) {
        if (item == null) {
            return;
        }
        EventParams params = EventParams.create(pageId, StringDecrypt.decrypt2(new byte[]{}, 76), source, extras);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 59), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 80), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 11), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 240), item.getSource());
        params.send();
    }

    /**
     * Unlike the item methods, this guards on level instead of an item: level 0 or -1 returns
     * without sending, while level 1 sends; stateName is passed through even if null.
     */
    public void reportState(String stateName, int kind, int level) {
        if (level <= 0) {
            return;
        }
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 167), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 69), stateName);
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 106), kind);
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 100), level);
        params.send();
    }

    /**
     * The three labels come from EventLabels: levelLabel and hintText from kind and level only,
     * stateLabel also from the item; level is not range-checked here as it is in reportState.
     */
    public void reportLabels(FeedItem item, int kind, int level) {
        if (item == null) {
            return;
        }
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 243), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 198), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 135), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 195), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 253), item.getSource());
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 244), levelLabel);
        // This value is not taken from any argument, so it is the same in every event this method
        // sends.
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 28), StringDecrypt.decrypt2(new byte[]{}, 255));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 211), styleLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 179), priceLabel);
        // The unit and kind labels depend on kind alone, so two calls with the same kind but
        // different levels send the same two values here.
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 18), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 48), EventLabels.kindLabel(kind));
        params.send();
    }

    /**
     * Sends the same label fields as reportLabels under another event name; a null item sends
     * nothing.
     */
    public void reportExposure(FeedItem item, int kind, int level) {
        if (item == null) {
            return;
        }
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, StringDecrypt.decrypt2(new byte[]{}, 191), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 138), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 202), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 159), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 129), item.getSource());
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 242), styleLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 124), levelLabel);
        // A constant value, independent of the arguments, like the matching field in the other
        // labelled events.
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 99), StringDecrypt.decrypt2(new byte[]{}, 155));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 108), priceLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 6), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 212), EventLabels.kindLabel(kind));
        params.send();
    }

    /**
     * Same field set as reportExposure under another event name; a null item sends nothing and
     * nothing returns to show whether it sent.
     */
    public void reportView(FeedItem item, int kind, int level) {
        if (item == null) {
            return;
        }
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 106), source, extras);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 160), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 165), item.getPosition());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 131), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 206), item.getSource());
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 89), styleLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 144), levelLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 231), StringDecoder.decodeBytes(new byte[]{}, 73));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 186), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 72), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 16), EventLabels.kindLabel(kind));
        params.send();
    }

    // Only the first call after reset() is reported.
    public boolean beginReport(FeedItem item, int kind, int action, int level, String levelType, String typeValue, long durationMs) {
        // A null item returns false before pending is touched, so it does not use up the one
        // allowed report.
        if (item == null) {
            return false;
        }
        if (pending) {
            return false;
        }
        // Set before the event is built and sent, so if anything below throws, pending stays true
        // and later calls return false until reset runs.
        pending = true;
        String eventType = StringDecoder.decodeBytes(new byte[]{}, 88);
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        // The event name is chosen in order: kind 2 with action 0 takes the first alternative even
        // for a sticky item; kind 0, action 0 and a sticky item takes the second; any non-zero
        // action keeps the default set above.
        if (kind != 0 && action == 0) {
            eventType = StringDecoder.decodeBytes(new byte[]{}, 115);
        } else if (item.isSticky() && action == 0) {
            eventType = StringDecrypt.decrypt2(new byte[]{}, 67);
        }
        EventParams params = EventParams.create(pageId, eventType, source, extras);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 44), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 62), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 143), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 5), item.getSource());
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 204), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 5), styleLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 209), StringDecoder.decodeBytes(new byte[]{}, 253));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 211), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 21), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 177), EventLabels.kindLabel(kind));
        // levelType and typeValue come straight from the caller and are added without checks.
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 2), levelType);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 62), typeValue);
        // Only non-video items with a positive duration get these two fields, both as decimal
        // strings: durationMs 1500 becomes "1500", alongside the item's own getDuration value; 0
        // or a negative value leaves both out.
        if (!item.isVideo() && durationMs > 0L) {
            params.putString(StringDecrypt.decrypt2(new byte[]{}, 0), String.valueOf(durationMs));
            params.putString(StringDecoder.decodeBytes(new byte[]{}, 175), String.valueOf(item.getDuration()));
        }
        // Video items get a texture parameter built from the item's event key and value instead,
        // whatever durationMs is.
        if (item.isVideo()) {
            params.putTexture(TextureParam.of(item.getEventKey(), item.getEventValue()));
        }
        params.send();
        // True means an event was sent and pending is now set.
        return true;
    }

    // Only reported after beginReport() and before reset().
    public boolean reportUpdate(FeedItem item, int kind, int action, long elapsed, int count, int level, String levelType, String typeValue, long durationMs) {
        if (item == null) {
            return false;
        }
        // pending is read but not changed, so every call while it is set sends an event; only
        // reset stops further updates, and beginReport cannot send again until then.
        if (!pending) {
            return false;
        }
        String eventType = StringDecoder.decodeBytes(new byte[]{}, 99);
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        // Uses the same rule as beginReport to pick among its default and two alternative event
        // names from kind, action and the item's sticky flag.
        if (kind != 0 && action == 0) {
            eventType = StringDecrypt.decrypt2(new byte[]{}, 33);
        } else if (item.isSticky() && action == 0) {
            eventType = StringDecrypt.decrypt2(new byte[]{}, 24);
        }
        EventParams params = EventParams.create(pageId, eventType, source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 89), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 207), item.getPosition());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 131), item.getCategory());
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 157), item.getSource());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 200), levelLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 84), styleLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 93), StringDecoder.decodeBytes(new byte[]{}, 118));
        // elapsed and count go in as longs, with the int count widened by putLong, for example 3
        // becomes 3L.
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 135), elapsed);
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 37), count);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 185), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 160), EventLabels.unitLabel(kind));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 11), EventLabels.kindLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 33), levelType);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 251), typeValue);
        // Same duration and texture split as in beginReport: non-video items with durationMs > 0
        // get the two string fields, video items get the texture parameter.
        if (!item.isVideo() && durationMs > 0L) {
            params.putString(StringDecrypt.decrypt2(new byte[]{}, 16), String.valueOf(durationMs));
            params.putString(StringDecrypt.decrypt2(new byte[]{}, 71), String.valueOf(item.getDuration()));
        }
        if (item.isVideo()) {
            params.putTexture(TextureParam.of(item.getEventKey(), item.getEventValue()));
        }
        params.send();
        return true;
    }

    /**
     * Has no pending check and does not change the flag, so it sends for any non-null item and
     * returns true; a caller that wants a new beginReport still has to call reset.
     */
    public boolean reportFinish(FeedItem item, int kind, int level) {
        if (item == null) {
            return false;
        }
        // A fixed event name; unlike beginReport and reportUpdate, kind and action do not change
        // it.
        String eventType = StringDecrypt.decrypt2(new byte[]{}, 106);
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, eventType, source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 127), item.getItemId());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 174), item.getPosition());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 31), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 97), item.getSource());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 0), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 228), styleLabel);
        // Both key and value here are constants, not taken from the arguments.
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 185), StringDecrypt.decrypt2(new byte[]{}, 212));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 114), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 151), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 1), EventLabels.kindLabel(kind));
        params.send();
        return true;
    }

    /**
     * Same structure as reportFinish under another event name: false only for a null item, true
     * after sending, pending left unchanged.
     */
    public boolean reportResult(FeedItem item, int kind, int level) {
        if (item == null) {
            return false;
        }
        String eventType = StringDecrypt.decrypt2(new byte[]{}, 50);
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, eventType, source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 108), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 202), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 193), item.getCategory());
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 12), item.getSource());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 232), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 3), styleLabel);
        // A constant value, the same for every result event.
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 249), StringDecoder.decodeBytes(new byte[]{}, 19));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 243), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 3), EventLabels.unitLabel(kind));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 154), EventLabels.kindLabel(kind));
        params.send();
        return true;
    }

    /**
     * Sends only the four common item fields under its own event name; a null item sends nothing.
     */
    public void reportDismiss(FeedItem item) {
        if (item == null) {
            return;
        }
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 109), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 70), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 207), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 225), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 80), item.getSource());
        params.send();
    }

    /**
     * showType and activityKind hold the same EventLabels level and state labels that the other
     * methods call levelLabel and styleLabel.
     */
    public void reportClick(FeedItem item, int kind, int level) {
        if (item == null) {
            return;
        }
        String showType = EventLabels.levelLabel(kind, level);
        String activityKind = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, StringDecrypt.decrypt2(new byte[]{}, 66), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 64), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 2), item.getPosition());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 85), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 225), item.getSource());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 84), activityKind);
        // This method adds two constant-valued fields, one more than most labelled events, each
        // independent of the arguments.
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 29), StringDecrypt.decrypt2(new byte[]{}, 108));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 53), showType);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 55), StringDecrypt.decrypt2(new byte[]{}, 43));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 216), priceLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 186), EventLabels.unitLabel(kind));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 96), EventLabels.kindLabel(kind));
        params.send();
    }

    /**
     * Like reportClick, it sends two constant-valued fields next to the labels; a null item sends
     * nothing.
     */
    public void reportPlay(FeedItem item, int kind, int level) {
        if (item == null) {
            return;
        }
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        EventParams params = EventParams.create(pageId, StringDecrypt.decrypt2(new byte[]{}, 194), source, extras);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 30), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 122), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 127), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 225), item.getSource());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 14), styleLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 246), StringDecrypt.decrypt2(new byte[]{}, 109));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 152), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 65), StringDecoder.decodeBytes(new byte[]{}, 102));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 217), priceLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 95), EventLabels.unitLabel(kind));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 101), EventLabels.kindLabel(kind));
        params.send();
    }

    /**
     * The pause flag picks one of two event names at create time; all other fields are built the
     * same way for both, from kind and level.
     */
    public void reportToggle(boolean pause, FeedItem item, int kind, int status, int level) {
        if (item == null) {
            return;
        }
        String levelLabel = EventLabels.levelLabel(kind, level);
        String styleLabel = EventLabels.stateLabel(item, kind, level);
        String priceLabel = EventLabels.hintText(kind, level);
        // true selects the first name and false the second, so pause and resume share one field
        // layout.
        EventParams params = EventParams.create(pageId, pause ? StringDecrypt.decrypt2(new byte[]{}, 101) : StringDecoder.decodeBytes(new byte[]{}, 30), source, extras);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 125), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 23), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 69), item.getCategory());
        params.putInt(StringDecrypt.decrypt2(new byte[]{}, 83), item.getSource());
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 207), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 216), StringDecoder.decodeBytes(new byte[]{}, 16));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 25), styleLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 94), priceLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 228), EventLabels.unitLabel(kind));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 220), EventLabels.kindLabel(kind));
        params.send();
    }

    /**
     * Same four-field shape as reportItem and reportDismiss under its own event name; a null item
     * sends nothing.
     */
    public void reportLoad(FeedItem item) {
        if (item == null) {
            return;
        }
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 185), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 234), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 38), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 106), item.getCategory());
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 102), item.getSource());
        params.send();
    }

    /**
     * Last of the four-field events: no labels and no pending check, and a null item returns
     * without sending.
     */
    public void reportRefresh(FeedItem item) {
        if (item == null) {
            return;
        }
        EventParams params = EventParams.create(pageId, StringDecoder.decodeBytes(new byte[]{}, 14), source, extras);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 22), item.getItemId());
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 94), item.getPosition());
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 242), item.getCategory());
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 25), item.getSource());
        params.send();
    }
}
