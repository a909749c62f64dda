/*
 * Registers an empty implementation of StorageMarker with the router's service registry.
 */
package app.feature.core.dao;

import com.didi.drouter.annotation.Service;

import app.ui.common.storage.StorageMarker;

@Service(cache = 2, function = StorageMarker.class)
public final class DaoServiceImpl implements StorageMarker {}
