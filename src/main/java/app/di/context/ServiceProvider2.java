/*
 * Provider that returns the LoaderHolder from AppModule.getLoaderHolder, asking the module on
 * every get() call rather than keeping the value.
 */
package app.di.context;

import app.di.core.base.module.loader.LoaderHolder;

import inject.internal.AdHost;
import inject.internal.AdTemplateView;

public final class ServiceProvider2 implements AdTemplateView<LoaderHolder> {
  private final AppModule module;

  public ServiceProvider2(AppModule module) {
    this.module = module;
  }

  public static ServiceProvider2 create(AppModule module) {
    return new ServiceProvider2(module);
  }

  /**
   * Passes the holder to AdHost.checkNotNull before returning it; get() delegates here with the
   * stored module.
   */
  public static LoaderHolder provideLoaderHolder(AppModule instance) {
    LoaderHolder loaderHolder = instance.getLoaderHolder();
    AdHost.checkNotNull(loaderHolder);
    return loaderHolder;
  }

  @Override
  public LoaderHolder get() {
    return provideLoaderHolder(module);
  }
}
