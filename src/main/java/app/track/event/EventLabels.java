/*
 * Turns integer content types, click counts and AdContext flags into label strings through small
 * selector methods, then builds and sends EventParams events from those labels. reportEvent takes
 * labels from its caller, reportWithDefaults computes labels and hands them to reportEvent, and
 * reportDetails computes its own fuller set before sending. Each parameter key and most labels
 * come from StringDecoder.decodeBytes or StringDecrypt.decrypt2 calls made at the moment of use.
 * The class holds no state, so its methods can be called in any order.
 */
package app.track.event;

import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import analytics.params.EventParams;

import app.sdk.core.ads.report.model.AdContext;

import java.util.Map;

/**
 * Central place for mapping numeric ad states/types/levels to human‑readable labels
 * used in analytics events.
 */
public class EventLabels {
    /**
     * Only types 1 and 11 get a decoded label; any other type, including 0 or a negative value,
     * yields the empty string, which reportDetails still puts into its event.
     */
    public static String unitLabel(int adType) { return (adType==1)? StringDecoder.decodeBytes(new byte[]{},194) : (adType==11)? StringDecrypt.decrypt2(new byte[]{}, 9) : ""; }
    /** Status label for an AdContext, or a fixed one for any other object. */
    public static String statusText(Object adObj) {
        // A non-AdContext object gets the fallback label whatever it holds; the primary check runs
        // first, so an ad flagged both primary and secondary gets the primary label.
        if (adObj instanceof AdContext) {
            AdContext ad = (AdContext) adObj;
            if (ad.isPrimaryStatus()) return StringDecrypt.decrypt2(new byte[]{}, 70);
            if (ad.isSecondaryStatus()) return StringDecoder.decodeBytes(new byte[]{},99);
            return StringDecrypt.decrypt2(new byte[]{}, 136);
        }
        return StringDecoder.decodeBytes(new byte[]{},195);
    }

    /** Event kind label for a content type. */
    public static String kindLabel(int adType) {
        // Types 3, 12 and 13 share one label; a type not listed here, such as 1, 2, 5 or 11, falls
        // through to the final default.
        return (adType==3||adType==12||adType==13) ? StringDecoder.decodeBytes(new byte[]{},59) :
               (adType==4) ? StringDecrypt.decrypt2(new byte[]{}, 62) :
               (adType==6) ? StringDecrypt.decrypt2(new byte[]{}, 24) :
               (adType==7) ? StringDecrypt.decrypt2(new byte[]{}, 48) :
               (adType==8) ? StringDecrypt.decrypt2(new byte[]{}, 35) :
               (adType==9) ? StringDecoder.decodeBytes(new byte[]{},78) :
               (adType==10)? StringDecoder.decodeBytes(new byte[]{},237) :
               (adType==14)? StringDecoder.decodeBytes(new byte[]{},179) : StringDecrypt.decrypt2(new byte[]{}, 123);
    }

    /** State label: the AdContext's own states win, otherwise it depends on the type and, for types 3 and 12, on clicks. */
    public static String stateLabel(AdContext ad, int adType, int clicks) {
        // Checks run top to bottom and the first match returns, so an ad with hasPrimaryState()
        // and type 2 gets the primary-state label, not the type-2 one; a null ad skips both
        // AdContext checks.
        if (ad != null && ad.hasPrimaryState()) return StringDecrypt.decrypt2(new byte[]{}, 92);
        if (ad != null && ad.hasSecondaryState()) return StringDecrypt.decrypt2(new byte[]{}, 161);
        if (adType == 2) return StringDecoder.decodeBytes(new byte[]{}, 112);
        // Clicks of 1, 0 or any negative count give the first label; 2 and above give the second,
        // so clicks 2 already switches.
        if (adType == 3 || adType == 12) { return clicks < 2 ? StringDecoder.decodeBytes(new byte[]{}, 80) : StringDecoder.decodeBytes(new byte[]{}, 116); }
        if (adType == 4) return StringDecrypt.decrypt2(new byte[]{}, 186);
        if (adType == 5) return StringDecrypt.decrypt2(new byte[]{}, 61);
        // Type 13 is grouped with 6 to 10 and 14 here, although kindLabel groups it with 3 and 12.
        if (adType == 13 || adType == 8 || adType == 7 || adType == 6 || adType == 9 || adType == 10 || adType == 14) return StringDecoder.decodeBytes(new byte[]{},102);
        return StringDecrypt.decrypt2(new byte[]{}, 250);
    }

    /** Level label for a content type; types 3 and 12 are split by click count (below 2, below 16, more). */
    public static String levelLabel(int adType, int clicks) {
        // Unlike stateLabel, no AdContext is consulted, so the result depends only on type and
        // clicks.
        if (adType == 1 || adType == 11) return StringDecoder.decodeBytes(new byte[]{}, 94);
        if (adType == 2) return StringDecoder.decodeBytes(new byte[]{}, 138);
        if (adType == 3 || adType == 12) {
            // Example: clicks 1 gives the first label, 15 the second, 16 the third; negative
            // counts fall into the first.
            return clicks < 2 ? StringDecoder.decodeBytes(new byte[]{}, 176)
                    : clicks < 16 ? StringDecoder.decodeBytes(new byte[]{}, 26)
                    : StringDecoder.decodeBytes(new byte[]{}, 74);
        }
        if (adType == 4) return StringDecrypt.decrypt2(new byte[]{}, 182);
        if (adType == 5) return StringDecoder.decodeBytes(new byte[]{}, 38);
        if (adType == 13 || adType == 8 || adType == 7 || adType == 6 || adType == 9 || adType == 10 || adType == 14) return StringDecrypt.decrypt2(new byte[]{}, 195);
        return StringDecoder.decodeBytes(new byte[]{}, 253);
    }

    /**
     * Only types 3, 12 and 13 get a hint, split at clicks below 2; any other type returns the
     * empty string, which callers still put into the event.
     */
    public static String hintText(int adType, int clicks) {
        if (adType == 3 || adType == 12 || adType == 13) return (clicks < 2) ? StringDecrypt.decrypt2(new byte[]{}, 51) : StringDecoder.decodeBytes(new byte[]{}, 6);
        return "";
    }

    /** Unified reporter for ad info events, filling defaults from AdContext and targeted labels. */
    public static void reportEvent(String eventName, @Nullable AdContext ad,
                                   String slotId, String levelLabel, String hintText, String eventLabel, java.util.Map<String,Object> scene) {
        // The second create argument is a fixed decoded value here, whereas reportDetails passes
        // its own event type.
        EventParams p = EventParams.create(eventName,
                StringDecoder.decodeBytes(new byte[]{},147),
                slotId,
                scene
        );
        p.putString(StringDecrypt.decrypt2(new byte[]{}, 79), levelLabel);
        p.putString(StringDecoder.decodeBytes(new byte[]{}, 18), hintText);
        // These two string parameters carry fixed decoded values that do not depend on any input.
        p.putString(StringDecrypt.decrypt2(new byte[]{}, 23),
                   StringDecoder.decodeBytes(new byte[]{},99));
        p.putString(StringDecrypt.decrypt2(new byte[]{}, 25),
                   StringDecrypt.decrypt2(new byte[]{},189));
        p.putString(StringDecrypt.decrypt2(new byte[]{}, 190), eventLabel);
        // With a null ad the four id and detail values are left out entirely rather than sent as
        // zero, unlike reportDetails.
        if (ad != null) {
            p.putLong(StringDecoder.decodeBytes(new byte[]{}, 16), ad.getPvId());
            p.putLong(StringDecrypt.decrypt2(new byte[]{}, 244), ad.getSecondaryId());
            p.putInt(StringDecoder.decodeBytes(new byte[]{}, 246), ad.getIdSource());
            p.putString(StringDecrypt.decrypt2(new byte[]{}, 157), ad.getDetail());
        }
        // send() comes after every put, so values added later would not be included.
        p.send();
    }

    public static void reportWithDefaults(String eventName,
                                          @Nullable AdContext ad,
                                          int adType,
                                          String slotId,
                                          int clicks,
                                          java.util.Map<String,Object> scene) {
        // The labels are computed from type and clicks only, then reportEvent builds and sends the
        // event.
        String eventLabel = stateLabel(ad, adType, clicks);
        String hintText = hintText(adType, clicks);
        String levelLabel = kindLabel(adType);
        reportEvent(eventName, ad, slotId, eventLabel, hintText, levelLabel, scene);
    }

    /** Unified detailed reporter; does nothing when the context is null. */
    public static void reportDetails(Object adContext,
                                     String eventName,
                                     String slotId,
                                     long loadMs,
                                     int adType,
                                     int clicks,
                                     String eventLabel,
                                     String detailResult,
                                     java.util.Map<String, Object> scene) {
        // Only null returns early; a non-null object that is not an AdContext still sends, with ad
        // null so the ids default to 0 and the detail is omitted, while statusText still sees the
        // original object and returns its fallback.
        if (adContext == null) return;
        AdContext ad = (adContext instanceof AdContext) ? (AdContext) adContext : null;
        String eventType = StringDecoder.decodeBytes(new byte[]{},102);
        String levelLabel = levelLabel(adType, clicks);
        String stateLabel = stateLabel(ad, adType, clicks);
        String hintText = hintText(adType, clicks);
        String statusText = statusText(adContext);

        EventParams params = EventParams.create(eventName,
                eventType,
                slotId,
                scene);
        // The zero defaults keep the numeric keys present even when no AdContext is available.
        long pvId = (ad != null) ? ad.getPvId() : 0L;
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 37), pvId);
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 226), (ad != null) ? ad.getSecondaryId() : 0L);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 177), statusText);
        final String ID_SOURCE_AD = StringDecoder.decodeBytes(new byte[]{},109);
        int idSource = (ad != null) ? ad.getIdSource() : 0;
        params.putInt(ID_SOURCE_AD, idSource);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 30), levelLabel);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 105), stateLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 207),
                StringDecrypt.decrypt2(new byte[]{}, 202));
        // loadMs is put exactly as given, with no range check.
        params.putLong(StringDecrypt.decrypt2(new byte[]{}, 27), loadMs);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 242), hintText);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 191), eventLabel);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 174), detailResult);
        // unitLabel is empty for every type except 1 and 11, so most events carry an empty unit
        // value.
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 51),
                unitLabel(adType));
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 59),
                kindLabel(adType));
        // The detail is the only value skipped without an AdContext; send() follows, after all
        // other puts.
        if (ad != null) params.putString(StringDecoder.decodeBytes(new byte[]{}, 152), ad.getDetail());
        params.send();
    }
}
