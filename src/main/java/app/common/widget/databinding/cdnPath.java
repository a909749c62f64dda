package app.common.widget.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its caller (missing): the views of layout zl5, the font-size seek panel (com.app.ui.FontScaleView):
 * the seek bar, the value text, the confirm and the cancel buttons. app.ui.binding4.LayoutBinding23 is its binding;
 * the views are taken from the root by id.
 */
public abstract class cdnPath extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final View minusButton;

    protected cdnPath(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        seekBar = root.findViewById(android.mhlife.bigver.R.id.tools_font_seek);
        valueText = root.findViewById(android.mhlife.bigver.R.id.tools_font_value);
        confirmButton = root.findViewById(android.mhlife.bigver.R.id.tools_font_confirm);
        minusButton = root.findViewById(android.mhlife.bigver.R.id.tools_font_cancel);
    }
}
