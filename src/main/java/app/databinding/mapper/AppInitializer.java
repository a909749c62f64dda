/*
 * Contract for setup code that needs the running Application; implementers get it as the single
 * argument of initialize.
 */
package app.databinding.mapper;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application app);
}
