package ads.interstitial.impl

/** The Kuaishou native ad adapter (`BaseFragment`), as the Kuaishou provider (`app.startup.RouterInterceptor`) names it. */
typealias NativeAdAdapter = BaseFragment
