/*
 * One shared DeferredRunner instance with no members of its own.
 */
package ad.feed.render

import ads.banner.presenter.DeferredRunner

object PangleInitSingleton : DeferredRunner()
