package app.ads.nativead.view

import app.pageload.state.PageLoad
import app.device.params.ResourceKey

object AdModelMapper {
    fun toAdModel(resource: ResourceKey): PageLoad {
        val model = PageLoad(
            lbIconUrl = resource.getOwner().getIconUrl(),
            lbCoverResUrl = resource.getOwner().getCoverUrl()
        )

        model.setAdId(resource.getAdId())
        model.setLabel(resource.getLabel())
        return model
    }
}
