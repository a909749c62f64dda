/*
 * Hands out one shared AdUnit whose getTransformer forwards to the TransformProvider held as its
 * LazyValue value.
 */
package app.session

import app.bundle.store.Converter2
import app.init.config.LazyValue

class AdUnit private constructor() : LazyValue<TransformProvider>(), TransformProvider {
    override fun getTransformer(): Converter2<String, String> {
        return value.transformer
    }

    override fun createValue(): TransformProvider {
        return StringTransformProvider()
    }

    companion object {
        @JvmStatic
        val instance: AdUnit = AdUnit()
    }
}
