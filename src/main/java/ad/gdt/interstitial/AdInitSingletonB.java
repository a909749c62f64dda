package ad.gdt.interstitial;

import ads.banner.presenter.DeferredRunner;

public final class AdInitSingletonB extends DeferredRunner {
    public static final AdInitSingletonB INSTANCE = new AdInitSingletonB();
    private AdInitSingletonB() {
    }
}
