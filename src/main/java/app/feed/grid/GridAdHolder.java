/*
 * Inflates ad cards sized for a two-column grid and gives each card's ad frame rounded, clipped
 * corners. createView fixes the card size from the parent's current width. bindView runs the base
 * binding first, then adds the outline.
 */
package app.feed.grid;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import app.cache.util.ScreenUtils2;
import grid.adapter.GridViewHolder;

public class GridAdHolder extends GridItemHolder {

    @Override
    public Object createView() {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ttdp_item_grid_ad_card, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // Before layout the parent width is 0, so the card keeps the size from its XML layout.
            final int width = parent.getWidth();
            if (width > 0) {
                layoutParams.width = width / 2;
                // The height is taken from the width minus a 12dp margin, scaled, and the margin
                // added back. For example, a parent of 1080px gives a width of 540. If 12dp is
                // 36px, (540 - 36) * 1.6149733 + 36 ≈ 849.9, which truncates to 849.
                layoutParams.height = (int) ((layoutParams.width - ScreenUtils2.dp2px(12f)) * 1.6149733f
                        + ScreenUtils2.dp2px(12F));
            }
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    public void bindView(GridViewHolder holder, Object item, int position) {
        super.bindView(holder, item, position);
        FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.ttdp_grid_item_ad_frame);
        // Outline providers and outline clipping need API 21 or later. Older devices keep square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, ScreenUtils2.dp2px(6.0f));
                }
            });
            // Without clipping to the outline, the rounded rect would only shape the shadow, and
            // the children would still draw square corners.
            frameLayout.setClipToOutline(true);
        }
    }
}
