/*
 * One shared DeferredRunner instance with no members of its own.
 */
package ad.gdt.interstitial

import ads.banner.presenter.DeferredRunner

object AdInitSingletonB : DeferredRunner()
