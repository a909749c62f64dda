/*
 * One shared DeferredRunner instance with no members of its own.
 */
package ads.nativead.view

import ads.banner.presenter.DeferredRunner

object AdTemplateView : DeferredRunner()
