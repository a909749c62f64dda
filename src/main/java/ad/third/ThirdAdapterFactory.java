package ad.third;

import ad.cache.DefaultAdLoaderFactory;

/** The loader factory chosen when a third ad SDK is present; it has no loaders of its own: the default ones. */
public class ThirdAdapterFactory extends DefaultAdLoaderFactory {
}
