package app.sdk.impl.core.widget.util;

/** Turns the scene that the host sets on a widget into the key its requests and reports carry. */
public final class SceneHelper {
    private SceneHelper() {
    }

    /** The scene, trimmed; "" when the host set none (the caller then uses its default key). */
    public static String getSceneKey(String scene) {
        return scene == null ? "" : scene.trim();
    }
}
