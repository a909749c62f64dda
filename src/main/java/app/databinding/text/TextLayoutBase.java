/*
 * Abstract binding base that exposes the first and second TextViews of a text layout as final
 * public fields, assigned in the constructor after ViewDataBinding receives the binding component,
 * root and field count.
 */
package app.databinding.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBase extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;
    public TextLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView firstText, TextView secondText, TextView myText,
                             TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
