/*
 * Builds and sends analytics events for content components being shown or clicked. Both public
 * methods follow the same path: the caller's code string is matched against eight decoded
 * constants to get an index, the index selects a component type string, and an EventParams built
 * from decoded names, the area and the caller's extra map is filled with that type, fixed pairs,
 * the position and, when present, the feed item's id, then sent. The methods share no state, and
 * each call decodes its constants afresh.
 */
package app.track.event;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPComponentPosition;

import analytics.params.EventParams;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class ComponentEventReporter {

    /**
     * Requires non-null code and position: code.hashCode() and position.getPosition() are called
     * without checks, so null for either throws NullPointerException before anything is sent. item
     * may be null, and area and extraMap are handed to EventParams.create unchanged.
     */
    public static void reportShow(String code, DPComponentPosition position, String area,
                                  FeedItem item, Map<String, Object> extraMap) {
        // Match the code by its hash first, then confirm it with equals
        int index;
        // Eight hash values are listed, and any other hash reaches default and gives index -1. For
        // example, a code hashing to -499681424 gets index 0 only if it also equals the constant
        // decoded in that case, so another string with the same hash still gets -1.
        switch (code.hashCode()) {
            case -942493981:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 249))) {
                    // The index numbers are not in case order (this first case yields 6); they
                    // only have to agree with the cases of the index switch below, so both
                    // switches must be edited together.
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -499681424:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 182))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -481579824:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 137))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -259402329:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 248))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -166536575:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 117))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 482562871:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 79))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1096507251:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 208))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1333280909:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 176))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        String componentType;
        // Each index from 0 to 7 selects one component type string, and -1 leaves componentType
        // null. That null is still passed to putString below, so an unrecognised code still
        // produces an event rather than being dropped.
        switch (index) {
            case 0:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 85);
                break;
            case 1:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 67);
                break;
            case 2:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 197);
                break;
            case 3:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 136);
                break;
            case 4:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 226);
                break;
            case 5:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 254);
                break;
            case 6:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 135);
                break;
            case 7:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 54);
                break;
            default:
                componentType = null;
                break;
        }
        // The event is created from two decoded values plus the caller's area and extraMap; the
        // puts that follow add to it and must all happen before send.
        EventParams params = EventParams.create(StringDecoder.decodeBytes(new byte[]{}, 169), StringDecoder.decodeBytes(new byte[]{}, 198), area, extraMap);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 172), componentType);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 239), StringDecoder.decodeBytes(new byte[]{}, 17));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 105), StringDecoder.decodeBytes(new byte[]{}, 197));
        // The position's string is taken straight from the SDK object with no fallback value.
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 70), position.getPosition());
        // The id is written as a long only for a non-null item, so events without an item simply
        // lack that key.
        if (item != null) {
            params.putLong(StringDecrypt.decrypt2(new byte[]{}, 122), item.getId());
        }
        // Sending is the last step, and nothing is returned to the caller.
        params.send();
    }

    /**
     * Same flow and null rules as reportShow, but every decoded key, value and constant here is
     * its own call, so a change to one method does not carry over to the other.
     */
    public static void reportClick(String code, DPComponentPosition position, String area,
                                   FeedItem item, Map<String, Object> extraMap) {
        // Match the code by its hash first, then confirm it with equals
        int index;
        // The hash values and the index each maps to match reportShow; only the constants compared
        // with equals are separate calls.
        switch (code.hashCode()) {
            case -942493981:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 79))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -499681424:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 161))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -481579824:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 234))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -259402329:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 242))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -166536575:
                if (code.equals(StringDecrypt.decrypt2(new byte[]{}, 167))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 482562871:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 22))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1096507251:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 55))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1333280909:
                if (code.equals(StringDecoder.decodeBytes(new byte[]{}, 93))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        String componentType;
        // As in reportShow, indexes 0 to 7 pick a type and -1 leaves it null, which is still put
        // into the event.
        switch (index) {
            case 0:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 203);
                break;
            case 1:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 93);
                break;
            case 2:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 81);
                break;
            case 3:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 136);
                break;
            case 4:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 240);
                break;
            case 5:
                componentType = StringDecrypt.decrypt2(new byte[]{}, 173);
                break;
            case 6:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 45);
                break;
            case 7:
                componentType = StringDecoder.decodeBytes(new byte[]{}, 146);
                break;
            default:
                componentType = null;
                break;
        }
        // Built the same way as the show event, from this method's own decoded names, the area and
        // extraMap.
        EventParams params = EventParams.create(StringDecoder.decodeBytes(new byte[]{}, 133), StringDecoder.decodeBytes(new byte[]{}, 27), area, extraMap);
        params.putString(StringDecrypt.decrypt2(new byte[]{}, 73), componentType);
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 11), StringDecoder.decodeBytes(new byte[]{}, 86));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 157), StringDecrypt.decrypt2(new byte[]{}, 198));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 164), position.getPosition());
        // Skipped for a null item, which leaves the id key absent.
        if (item != null) {
            params.putLong(StringDecrypt.decrypt2(new byte[]{}, 18), item.getId());
        }
        params.send();
    }

}
