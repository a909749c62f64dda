/*
 * A feature module that hands out a map from route keys to fragment bindings, with a fixed
 * priority of 0. Two keys come from AdTemplateView companion getters and the rest are decoded
 * strings produced at call time. Several keys point to the same binding type, yet each pair
 * creates its own instance. The map is rebuilt from scratch on every getModules call.
 */
package com.prisanex.registry;

import com.text.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;
import app.databinding.mapper5.BaseFeatureModule;
import app.module.core.binding.AdTemplateView;
import app.databinding.fragment.FragmentBinding;
import app.ui.routing.fragment.FragmentRouter;
import app.ui.routing.fragment.NavigationFragmentRouter;
import app.ui.fragment2.GridFragmentFactory;
import app.consent3.ConsentFragmentProvider;
import app.consent.policy.ConsentFragmentFactory;
import app.splash.animation.PickerFragmentFactory;
import app.ui.tabs.MainTabModule;
import app.ui.tabs.HistoryTabModule;
import app.ui.tabs.ProfileTabModule;
import app.ui.settings.fragment.SettingsFragmentFactory;
import fragment.navigation.ReaderNavigator;
import fragment.error.ReaderErrorFragmentFactory;
import fragment.factory.ReaderFragmentFactory;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ServiceRegistry extends BaseFeatureModule {
    @Override
    public int getPriority() {
        // Constant, so this module's place among others never depends on runtime state.
        return 0;
    }

    /**
     * Every call decodes all keys again and creates fresh binding objects, so a caller that needs
     * stable instances has to keep the returned map.
     */
    @Override
    public Map<String, FragmentBinding> getModules() {
        // Kotlin mapOf keeps the order in which the 26 pairs are listed. If two keys come out
        // equal, the later pair replaces the earlier one, so the map can hold fewer than 26
        // entries. SettingsFragmentFactory has ten keys, ConsentFragmentFactory four and
        // NavigationFragmentRouter two, and each of those keys gets its own instance.
        return MapsKt.mapOf(
                TuplesKt.to(AdTemplateView.Companion.getRouterKey(), new FragmentRouter()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 238), new ConsentFragmentProvider()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 110), new ReaderNavigator()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 192), new ConsentFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 25), new ConsentFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 75), new ConsentFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 213), new ConsentFragmentFactory()),
                TuplesKt.to(AdTemplateView.Companion.getReaderErrorKey(), new ReaderErrorFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 130), new NavigationFragmentRouter()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 30), new NavigationFragmentRouter()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 11), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 95), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 44), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 192), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 98), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 103), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 82), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 248), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 204), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 159), new SettingsFragmentFactory()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 252), new GridFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 233), new MainTabModule()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 139), new HistoryTabModule()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 226), new ProfileTabModule()),
                TuplesKt.to(StringDecrypt.decrypt2(new byte[]{}, 124), new PickerFragmentFactory()),
                TuplesKt.to(StringDecoder.decodeBytes(new byte[]{}, 240), new ReaderFragmentFactory())
        );
    }
}
