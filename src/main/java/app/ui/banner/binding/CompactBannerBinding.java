package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** The view binding (as the build would generate it) of layout ui_banner_compact: a small banner ad: icon, title, description, action and close. */
public final class CompactBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView closeButton;

    private CompactBannerBinding(@NonNull LinearLayout root) {
        this.rootView = root;
        this.iconImage = root.findViewById(R.id.ui_banner_icon);
        this.titleText = root.findViewById(R.id.ui_banner_title);
        this.descText = root.findViewById(R.id.ui_banner_desc);
        this.actionButton = root.findViewById(R.id.ui_banner_action);
        this.closeButton = root.findViewById(R.id.ui_banner_close);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_banner_compact, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CompactBannerBinding((LinearLayout) root);
    }
}
