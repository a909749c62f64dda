/*
 * Declares a wrapped widget that exposes its non-null View, a text setter, and show and hide.
 */
package live;

import android.view.View;

import androidx.annotation.NonNull;

public interface LiveWidgetView {
    @NonNull View getView();
    void setText(@NonNull String text);
    void show();
    void hide();
}
