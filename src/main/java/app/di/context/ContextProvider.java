/*
 * Provider that returns the Context from an AppModule, fetching it anew on each get() and passing
 * it to AdHost.checkNotNull before returning it.
 */
package app.di.context;

import android.content.Context;

import inject.internal.AdHost;
import inject.internal.AdTemplateView;

public final class ContextProvider implements AdTemplateView<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    Context context = instance.provideContext();
    AdHost.checkNotNull(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
