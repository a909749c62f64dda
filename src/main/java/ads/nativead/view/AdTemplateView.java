package ads.nativead.view;

import ads.banner.presenter.DeferredRunner;

public final class AdTemplateView extends DeferredRunner {
   public static final AdTemplateView INSTANCE = new AdTemplateView();

   private AdTemplateView() {
   }
}
