/*
 * Turns a raw query string into a flow of AdSpaceConfig results.
 */
package app.ad.device;

import kotlinx.coroutines.flow.Flow;

import ad.bid.config.AdSpaceConfig;

public interface SearchRepository {
    Flow<AdSpaceConfig> search(String rawQuery);
}
