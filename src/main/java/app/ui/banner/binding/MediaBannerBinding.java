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

/** The view binding (as the build would generate it) of layout ui_banner_media: a banner ad with a media area: media, logo, title, action and close. */
public final class MediaBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView closeButton;

    private MediaBannerBinding(@NonNull LinearLayout root) {
        this.rootView = root;
        this.container = root.findViewById(R.id.ui_banner_media);
        this.logoImage = root.findViewById(R.id.ui_banner_logo);
        this.titleText = root.findViewById(R.id.ui_banner_title);
        this.actionButton = root.findViewById(R.id.ui_banner_action);
        this.closeButton = root.findViewById(R.id.ui_banner_close);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_banner_media, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MediaBannerBinding((LinearLayout) root);
    }
}
