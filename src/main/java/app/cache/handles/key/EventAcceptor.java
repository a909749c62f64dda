/*
 * Turns click and impression ad units into LookupRecord reports, picking the placement string from
 * the selected controller's price range or from the unit's label.
 */
package app.cache.handles.key;

import app.ads.sdk.core.config.listener.AdController;
import app.bundle.store.Consumer2;
import app.device.params.AdEventType;
import app.core.main.sdk.params.AdUnit;

import kotlin.Pair;

public final class EventAcceptor implements Consumer2<AdUnit> {
    @Override
    public void accept(AdUnit unit) {
        if (unit == null) return;

        // Only clicks and impressions are reported; every other kind returns with nothing sent.
        if (unit.getKind() != AdEventType.CLICK &&
                unit.getKind() != AdEventType.IMPRESSION) {
            return;
        }

        String placement;
        AdController controller = unit.getSelected();
        String price = null;

        if (controller != null) {
            Pair<String, String> priceRange = controller.getPriceRange();
            if (priceRange != null) {
                price = priceRange.getSecond();
                if (price != null && price.length() > 0) {
                } else {
                    // An empty second value counts as missing, so a range of ("a", "") with label
                    // "x" reports placement "x".
                    price = null;
                }
            }
        }

        // A non-empty price wins; otherwise fall back to the unit's label
        if (price != null) {
            placement = price;
        } else {
            placement = unit.getLabel();
            if (placement == null) {
                // A null label becomes an empty string, so the reported placement is never null.
                placement = "";
            }
        }

        String sceneId = unit.getNotes();
        int position = unit.resolvePosition();
        String errorCode = unit.getDescription();

        // Scene id, position and error code pass through from the unit unchanged; only placement
        // is derived here.
        AdStyleGroup.scenesH.getInstance()
                .report(new LookupRecord(
                        unit.getKind(),
                        placement,
                        sceneId,
                        position,
                        errorCode));
    }
}
