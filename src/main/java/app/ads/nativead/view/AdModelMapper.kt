/*
 * Converts ad resource events into PageLoad models, substituting empty strings where the resource
 * carries no icon or cover image.
 */
package app.ads.nativead.view

import app.pageload.state.PageLoad
import app.device.params.ResourceKey

object AdModelMapper {
    fun toAdModel(resource: ResourceKey): PageLoad {
        // Icon and cover default to empty strings when the owner has no callback, or no hint or
        // images; only the first image becomes the cover.
        val model = PageLoad(
            lbIconUrl = resource.owner.callback?.hint ?: "",
            lbCoverResUrl = resource.owner.callback?.images?.firstOrNull() ?: ""
        )

        model.setAdId(resource.getAdId())
        model.setLabel(resource.label)
        return model
    }
}
