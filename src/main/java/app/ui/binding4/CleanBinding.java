package app.ui.binding4;

import android.mhlife.bigver.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.session.ItemHeaderBinding;

/**
 * Written from its caller (missing): the views of layout se5, the phone-boost scan page (app.clean.scan.CleanFragment):
 * the included title bar, the scan animation and the icon of the app being cleaned. Layout73Binding is its binding;
 * the views are taken from the root by id.
 */
public abstract class CleanBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ItemHeaderBinding appBar;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView iconView;

    protected CleanBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        appBar = new Header(root.findViewById(R.id.tools_clean_app_bar), root.findViewById(R.id.tools_clean_toolbar));
        animationView = root.findViewById(R.id.tools_clean_animation);
        iconView = root.findViewById(R.id.tools_clean_icon);
    }

    /** The included title bar: its root and toolbar. */
    private static final class Header extends ItemHeaderBinding {
        Header(View root, Toolbar toolbar) {
            super(null, root, 0, root, toolbar);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
