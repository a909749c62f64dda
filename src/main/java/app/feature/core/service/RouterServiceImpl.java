/*
 * Registers an empty implementation of AdsMarker with the router's service registry.
 */
package app.feature.core.service;

import com.didi.drouter.annotation.Service;

import app.ui.common.ads.AdsMarker;

@Service(cache = 2, function = AdsMarker.class)
public final class RouterServiceImpl implements AdsMarker {}
