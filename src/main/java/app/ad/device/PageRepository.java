/*
 * Declares flow-based ways to load, watch and find ad pages, each keyed by an AdReport request.
 */
package app.ad.device;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ad.bid.config.AdSpaceConfig;

public interface PageRepository {
    Flow<List<PlatformInfo>> loadPages(AdReport request);
    Flow<Object> watchChanges(AdReport request);
    Flow<AdSpaceConfig> findPages(AdReport request);
}
