package ad.feed.render;

import ads.banner.presenter.DeferredRunner;

public final class PangleInitSingleton extends DeferredRunner {
    public static final PangleInitSingleton INSTANCE = new PangleInitSingleton();
    private PangleInitSingleton() {
    }
}
