package app.config7;

/** The news settings, as the connection receiver names them: their {@link AppConfig2} refreshes the app settings. */
public final class NewsConfig {
    private NewsConfig() {
    }

    /** The app settings ({@link app.config7.AppConfig2}) under the name the connection receiver calls. */
    public static final class AppConfig2 {
        private AppConfig2() {
        }

        public static app.config7.AppConfig2 getInstance() {
            return app.config7.AppConfig2.getInstance();
        }
    }
}
