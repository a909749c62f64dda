/*
 * Wraps the like layout in a FrameLayout and exposes its count text and icon, so callers can set
 * the count string, the icon drawable and the icon size after construction.
 */
package news.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bytedance.sdk.dp.R;

import app.sdk.init.AppContextHolder;

public class LikeButtonView extends FrameLayout {

    public TextView likeText;
    public ImageView likeImage;

    public LikeButtonView(Context context) {
        super(context);
        initView();
    }

    public void setLikeText(String likeCount) {
        likeText.setText(likeCount);
    }

    /**
     * Runs from the constructor, so likeText and likeImage are set before any setter is called; it
     * inflates with the application context from AppContextHolder rather than the constructor's
     * context.
     */
    public final void initView() {
        inflate(AppContextHolder.getAppContext(), R.layout.ttdp_news_detail_like_layout, this);
        likeText = findViewById(R.id.ttdp_news_detail_like_text);
        likeImage = findViewById(R.id.ttdp_news_detail_like_img);
    }

    /**
     * Sizes are in pixels, and the new params replace any the icon already had, which drops
     * earlier margins or weight.
     */
    public void setLikeImageSize(int width, int height) {
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.width = width;
        l.height = height;
        likeImage.setLayoutParams(l);
    }

    public void setLikeImageResource(@DrawableRes int resId) {
        likeImage.setImageResource(resId);
    }

}
