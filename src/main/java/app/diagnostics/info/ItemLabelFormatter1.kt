/*
 * Builds a label from an ad scene config by joining its key and value with a colon.
 */
package app.diagnostics.info

import app.ads.config.AdConfig3

internal object ItemLabelFormatter1 : (AdConfig3.AdSceneConfig) -> CharSequence {
    override fun invoke(p1: AdConfig3.AdSceneConfig): CharSequence {
        return p1.key+":"+p1.value
    }
}
