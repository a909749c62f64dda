/*
 * Abstract base for Android click listeners that adds no members, leaving onClick to subclasses.
 */
package app.ui.click;

import android.view.View;

public abstract class ClickListenerBase implements View.OnClickListener {
}
