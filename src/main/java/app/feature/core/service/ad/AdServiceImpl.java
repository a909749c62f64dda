/*
 * Registers an empty implementation of NetworkMarker with the router's service registry.
 */
package app.feature.core.service.ad;

import com.didi.drouter.annotation.Service;

import app.ui.common.network.NetworkMarker;

@Service(cache = 2, function = NetworkMarker.class)
public final class AdServiceImpl implements NetworkMarker {}
