/*
 * Looks up the attributes that AppConfig2 holds under a key and picks them by type. It returns all
 * tertiary ones as a list, or the unit of the first primary or secondary one.
 */
package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config7.AppConfig2;
import app.profile.model.ProfileGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemFinder {

    /**
     * Never returns null: null entries and non-tertiary items are dropped, and a missing or empty
     * lookup yields an empty list. Unlike the other two methods, it passes an empty or null name
     * straight to the lookup.
     */
    @NonNull
    public static List<ProfileGroup.Attribute> findValidItems(@Nullable String name) {
        List<ProfileGroup.Attribute> data = new ArrayList<>();
        List<ProfileGroup.Attribute> items = AppConfig2.getInstance().getAttributesByKey(name);
        if (items != null && !items.isEmpty()) {
            for (ProfileGroup.Attribute item : items) {
                if (item != null && item.isTertiaryType()) {
                    data.add(item);
                }
            }
        }
        return data;
    }

    /**
     * Returns the unit of the first non-null primary item, or null for an empty name, no items or
     * no match.
     */
    public static String findPrimaryValue(@Nullable String name) {
        if (!TextUtils.isEmpty(name)) {
            List<ProfileGroup.Attribute> items = AppConfig2.getInstance().getAttributesByKey(name);
            if (items != null && !items.isEmpty()) {
                for (ProfileGroup.Attribute item : items) {
                    if (item != null && item.isPrimaryType()) {
                        return item.getUnit();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search, but for the first secondary item.
     */
    public static String findSecondaryValue(@Nullable String name) {
        if (!TextUtils.isEmpty(name)) {
            List<ProfileGroup.Attribute> items = AppConfig2.getInstance().getAttributesByKey(name);
            if (items != null && !items.isEmpty()) {
                for (ProfileGroup.Attribute item : items) {
                    if (item != null && item.isSecondaryType()) {
                        return item.getUnit();
                    }
                }
            }
        }
        return null;
    }

}
