package ad.feed.nativead

/** The Pangle reward video adapter, as the Pangle provider (`app.ads.init.first.RouterInitTask`) names it. */
typealias RewardVideoAdapter = AdFragment
