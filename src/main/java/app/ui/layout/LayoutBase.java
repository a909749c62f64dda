/*
 * LinearLayout subclass whose protected no-argument constructor passes a null context to super.
 */
package app.ui.layout;

import android.widget.LinearLayout;

public class LayoutBase extends LinearLayout {

    protected LayoutBase() {
        super(null);
    }
}
