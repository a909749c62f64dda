/*
 * A full-screen overlay that shows an animated hand image, fades itself out after a fixed delay,
 * removes itself and then notifies a DismissListener. setShown(true, parent) attaches the view and
 * starts two independent timelines: an alpha fade in and out of the whole overlay, and a hand
 * swipe that chains into one further swipe. The fade-out's end callback calls setShown(false,
 * null), which detaches the view. The fade-out starts at 2400 ms, after the hand's two passes
 * (1000 ms, then 200 ms delay plus 1000 ms) have finished at 2200 ms.
 */
package app.pager.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.R;

import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

public class DrawGuideView extends LinearLayout {

    public float handDistance;
    public ImageView handImage;

    public DismissListener listener;

    public DrawGuideView(@NonNull Context context) {
        super(context);

        // Negative, so the hand moves 85 dp in the negative direction of its animated property.
        handDistance = -ScreenUtils2.dp2px(85.0F);

        initView(context);
    }

    /**
     * parent is only used when showing and the view has no parent yet; hiding reads the current
     * parent instead, so it can be null there.
     */
    public void setShown(boolean isShown, ViewGroup parent) {
        if (isShown) {
            setVisibility(VISIBLE);
            // Adding only when unattached keeps repeated show calls from adding the same view
            // twice, which ViewGroup rejects.
            if (getParent() == null) {
                parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }

            handImage.clearAnimation();
            fadeInAndOut();
            playHandSwipe();
        } else {
            setVisibility(GONE);
            handImage.clearAnimation();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }

    public final void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setClipChildren(false);

        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 130)));

        // Inflating with this as the root attaches the layout to this view, so root is this view
        // and the hand is found among its children.
        View root = LinearLayout.inflate(context, R.layout.ttdp_view_draw_guide, this);
        handImage = root.findViewById(R.id.ttdp_view_draw_guide_hand);
    }

    /**
     * Second hand pass, started only from playHandSwipe's end callback; it has no listener, so the
     * hand stops after this pass.
     */
    public final void startHandAnimation() {
        ObjectAnimator slide = ObjectAnimator.ofFloat(handImage, StringDecrypt.decrypt2(new byte[]{}, 94),
                0, handDistance).setDuration(1000);

        ObjectAnimator fade = ObjectAnimator.ofFloat(handImage, StringDecoder.decode(new byte[]{}, 58),
                0, 1).setDuration(120);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(handImage, StringDecoder.decode(new byte[]{}, 37),
                -30, 20).setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(200);
        set.playTogether(slide, fade, rotate);
        set.start();
    }

    public final void fadeInAndOut() {
        //淡入
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, View.ALPHA,
                0, 1).setDuration( 120);
        anim.start();

        //等待完全显示后才开始执行淡出的动画
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, View.ALPHA,
                1, 0).setDuration(120);
        // The 2400 ms delay keeps the overlay fully visible from the end of the 120 ms fade-in
        // until the fade-out begins.
        anim2.setStartDelay( 2400);
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are removed so this end callback does not run again if the animator is
                // reused.
                animation.removeAllListeners();
                // Hides and detaches the view before the listener hears of the dismissal.
                DrawGuideView.this.setShown(false, null);
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        anim2.start();
    }

    /**
     * The three animators run together and all end at 1000 ms: the 120 ms handUp fade starts after
     * 880 ms.
     */
    public final void playHandSwipe() {
        ObjectAnimator handDown = ObjectAnimator.ofFloat(handImage, StringDecrypt.decrypt2(new byte[]{}, 82),
                0, handDistance).setDuration(1000);

        ObjectAnimator handUp = ObjectAnimator.ofFloat(handImage, StringDecrypt.decrypt2(new byte[]{}, 200),
                1, 0).setDuration(120);
        handUp.setStartDelay(880);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(handImage, StringDecoder.decode(new byte[]{}, 221),
                -30, 20).setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(handDown, handUp, rotate);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                // Chains the second pass once the first has ended.
                DrawGuideView.this.startHandAnimation();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // handImage can be null if detach happens before initView has assigned it.
        if (handImage != null) {
            handImage.clearAnimation();
        }
    }


    /**
     * Empty overrides drop any click, touch or long-click listener given to this view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {

    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {

    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {

    }

    public interface DismissListener {
        void onDismissed();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
