package app.ui.config.init;

import android.app.Application;

/**
 * Interface for application pre initializers
 */

public interface AppInitializer {

    void initialize(Application context);

}
