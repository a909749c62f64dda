/*
 * Shows a comment page for a feed item in a web view inside a panel that slides in, and can be
 * closed by the close button, a tap outside the panel, a swipe-back gesture or a drag. Callers
 * build it with newInstance and the chained setters, which only store values; onViewCreated reads
 * them once to bind views, lay out the header and install each dismissal path, then initWebView
 * routes web events to webEventListener. dismissFragment removes the tagged fragment from the
 * host's managers and notifies mListener. onDestroyView releases the web view and clears view
 * references.
 */
package app.draw.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;

import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;
import app.webview.client.WebSettingsConfigurator;
import app.webview.client.WebViewHelper;
import app.webview.listener.WebChromeClientBridge;
import app.webview.listener.WebEventListener;
import app.webview.listener.WebViewClientBridge;
import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrawCommentFragment2 extends AbsDrawFragment {

    public DPDrawDragView mContainer;
    public DPSwipeBackLayout mSwipeBackLayout;
    public DPWebView mWebView;
    public DPErrorView mErrorView;
    public TextView mTvTitle;
    public ImageView mIvClose;
    public View mLineView;
    public String mUrl;
    /**
     * Receives onClosed after a load starts in loadWebContent and onOpened at the end of every
     * dismissFragment call.
     */
    public DrawCommentFragment.CommentFragmentListener mListener;
    public int mCommentCount;
    /**
     * Read only in onViewCreated, so enableCompact must be called before the view is created to
     * take effect.
     */
    public boolean isCompact = false;
    /**
     * Kept so a value given to setGestureEnabled before the view exists is applied in
     * onViewCreated.
     */
    public boolean gesture = false;
    /**
     * Set to true on the first close click and not reset anywhere in this class, so later close
     * clicks are ignored for the fragment's lifetime.
     */
    public AtomicBoolean clicking = new AtomicBoolean(false);

    /**
     * Shared by the close icon, the outside area and performCloseClick, so all three go through
     * the same repeat-click guard.
     */
    public View.OnClickListener mCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ignore repeated clicks while the exit animation runs
            if (clicking.get()) {
                return;
            }


            clicking.set(true);
            animateClose();
        }
    };

    public static DrawCommentFragment2 newInstance(boolean support,
            final FeedItem feedItem, final String itemId, final String url, final int commentCount) {
        
        DrawCommentFragment2 fragment = new DrawCommentFragment2();
        fragment.setFeedItem(feedItem)
                .setItemId(itemId)
                .setUrl(url)
                .setCommentCount(commentCount);
        // Calls getFragment when support is true and getFragment2 otherwise, discarding the
        // result; all setter values are stored before either call.
        if (support) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }

        return fragment;
    }

    public final void animateIn() {
        // Guarded because rootView is null before the view exists and after onDestroyView.
        if (rootView != null) {
            rootView.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            // Fill-after keeps the panel at the animation's end position instead of snapping back.
            anim.setFillAfter(true);
            rootView.startAnimation(anim);
        }
    }

    /**
     * Unlike animateIn this does not check rootView, so it must only run while the view exists.
     */
    public final void animateClose() {
        rootView.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fragment is removed only once the exit animation finishes, so the panel
                // visibly slides out first.
                dismissFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(anim);
    }

    public DrawCommentFragment2 setGestureEnabled(boolean flag) {
        this.gesture = flag;
        // Applies the flag immediately once the swipe layout is bound; before that, onViewCreated
        // applies the stored value.
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(flag);
        }

        return this;
    }

    public WebEventListener webEventListener = new WebEventListener() {
        @Override
        public void receivedError(String url, int errorCode, String description) {
            super.receivedError(url, errorCode, description);
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 54),
                    StringDecrypt.decrypt2(new byte[]{}, 233) + errorCode
                            + StringDecoder.decodeBytes(new byte[]{}, 67) + description);

            // Only an error for the page URL itself passes true to ILLlLIllLl1l; errors for any
            // other URL are just logged.
            if (url != null && url.equals(mUrl)) {
                if (mErrorView != null) {
                    mErrorView.ILLlLIllLl1l(true);
                }
            }
        }

        @Override
        public void pageStarted(String url) {
            super.pageStarted(url);
            // Passes false to ILLlLIllLl1l and shows the web view again, undoing the GONE set by
            // loadWebContent when there was no connection.
            mErrorView.ILLlLIllLl1l(false);
            mWebView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void loadWebContent() {
        // With no active connection the web view is hidden, the error view gets true and the
        // method returns without loading or notifying the listener.
        if (!NetworkUtils.hasActiveConnection(getContext())) {
            mWebView.setVisibility(View.GONE);
            mErrorView.ILLlLIllLl1l(true);
            return;
        }
        mWebView.loadUrl(mUrl);
        if (mListener != null) {
            mListener.onClosed(this);
        }
    }

    @Override
    public void readArguments(@Nullable Bundle bundle) {

    }

    @Override
    public void onViewCreated(View rootView) {
        // rootView is already set here, so the slide-in starts before the child views are looked
        // up.
        animateIn();

        mContainer = findViewById(R.id.ttdp_draw_comment_container);
        mSwipeBackLayout = findViewById(R.id.ttdp_draw_comment_swipeback);
        mWebView = findViewById(R.id.ttdp_draw_comment_web);
        mErrorView = findViewById(R.id.ttdp_draw_comment_error_view);
        mTvTitle = findViewById(R.id.ttdp_draw_comment_title);
        mIvClose = findViewById(R.id.ttdp_draw_comment_close);
        mLineView = findViewById(R.id.ttdp_draw_comment_line);

        // The count is formatted as text into the string resource, so a count of 12 is inserted as
        // "12".
        String title = getResources().getString(R.string.ttdp_str_comment_count2,
                String.valueOf(mCommentCount));
        mTvTitle.setText(title);

        mSwipeBackLayout.setEnableGesture(gesture);
        mSwipeBackLayout.setContentView(mContainer);
        mSwipeBackLayout.setEnableShadow(false);
        // The no-argument a callback dismisses the fragment; the other three callbacks do nothing.
        mSwipeBackLayout.I1ll1lIi11Ill(new DPSwipeBackLayout.ILLlLIllLl1l() {
            @Override
            public void a() {
                dismissFragment();
            }

            @Override
            public void a(int state) {

            }

            @Override
            public void ILLl111IL(int position, float pixelRatio) {

            }

            @Override
            public void b() {

            }
        });
        // A completed drag on the container dismisses directly, without the exit animation or the
        // click guard.
        mContainer.setListener(new DPDrawDragView.iLILL1Lill() {
            @Override
            public void a() {
                dismissFragment();
            }
        });

        mIvClose.setOnClickListener(mCloseClick);

        // Compact mode hides the divider and uses a 13sp title in a 43dp header; otherwise the
        // divider shows with a 17sp title in a 54dp header. The title's parent must be a
        // FrameLayout or the cast throws.
        if (isCompact) {
            mLineView.setVisibility(View.GONE);
            mTvTitle.setTextSize(13);
            FrameLayout parent = (FrameLayout) mTvTitle.getParent();
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = ScreenUtils2.dp2px(43);
            parent.setLayoutParams(params);
        } else {
            mLineView.setVisibility(View.VISIBLE);
            mTvTitle.setTextSize(17);
            FrameLayout parent = (FrameLayout) mTvTitle.getParent();
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = ScreenUtils2.dp2px(54);
            parent.setLayoutParams(params);
        }
        View outView = findViewById(R.id.ttdp_draw_comment_out);
        // Tapping the area outside the panel closes it the same way as the close icon.
        outView.setOnClickListener(mCloseClick);
        // The area gets weight 230 in compact mode and 0 otherwise; if its params are not
        // LinearLayout params the cast fails, is swallowed, and the layout is left as inflated.
        try {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) outView.getLayoutParams();
            if (isCompact) {
                layoutParams.weight = 230;
            } else {
                layoutParams.weight = 0;
            }

            outView.setLayoutParams(layoutParams);
        } catch (Throwable throwable) {
        }

        mErrorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        mErrorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        mErrorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        mErrorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        mErrorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        mErrorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks connectivity again and reloads mUrl, or shows a no-network toast;
                // unlike loadWebContent it does not notify mListener.
                if (NetworkUtils.hasActiveConnection(getContext())) {
                    mWebView.loadUrl(mUrl);
                } else {
                    ToastHelper.showText(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });

        initWebView();
    }

    public final void initWebView() {
        // Must run after mWebView is bound in onViewCreated; hardware layer and zoom are turned
        // off before the settings are applied.
        WebSettingsConfigurator configurator = WebSettingsConfigurator.create(getActivity());
        configurator.setHardwareLayer(false);
        configurator.setSupportZoom(false);
        configurator.apply(mWebView);

        // Both the client and the chrome client wrap the same webEventListener, so page start and
        // error events all reach it.
        mWebView.setWebViewClient(new WebViewClientBridge(webEventListener));
        mWebView.setWebChromeClient(new WebChromeClientBridge(webEventListener));
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    /**
     * Returns this without storing the id, so the chain in newInstance keeps working.
     */
    public DrawCommentFragment2 setItemId(String itemId) {
        return this;
    }

    public DrawCommentFragment2 setContentId(String contentId) {
        return this;
    }

    // The item is accepted but not stored.
    public DrawCommentFragment2 setFeedItem(FeedItem feedItem) {
        return this;
    }

    public DrawCommentFragment2 setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public DrawCommentFragment2 setCommentCount(int count) {
        this.mCommentCount = count;
        return this;
    }


    public DrawCommentFragment2 setCommentListener(
            DrawCommentFragment.CommentFragmentListener listener) {
        this.mListener = listener;
        return this;
    }

    public DrawCommentFragment2 enableCompact() {
        this.isCompact = true;
        return this;
    }

    public void performCloseClick() {
        // No-op before the view is bound or after onDestroyView clears mIvClose; otherwise it
        // behaves like a real tap, guard included.
        if (mIvClose != null) {
            mIvClose.performClick();
        }
    }

    public final void dismissFragment() {
        // The androidx host is checked first; the legacy fragment is used only when no host is
        // set.
        if (hostFragment != null) {
            if (hostFragment.getFragmentManager() != null) {
                Fragment fragment =
                        hostFragment.getFragmentManager().findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 239));
                if (fragment != null) {
                    // Allowing state loss lets the removal commit even after the host's state has
                    // been saved, when a plain commit would throw.
                    hostFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            if (hostFragment.getChildFragmentManager() != null) {
                Fragment fragment =
                        hostFragment.getChildFragmentManager().findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 240));
                if (fragment != null) {
                    hostFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } else if (legacyFragment != null) {
            if (legacyFragment.getFragmentManager() != null) {
                android.app.Fragment fragment =
                        legacyFragment.getFragmentManager().findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 120));
                if (fragment != null) {
                    legacyFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }

            // Child fragment managers on platform fragments exist only from API 17, so older
            // devices look up only the parent manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (legacyFragment.getChildFragmentManager() != null) {
                    android.app.Fragment fragment =
                            legacyFragment.getChildFragmentManager().findFragmentByTag(StringDecrypt.decrypt2(new byte[]{}, 16));
                    if (fragment != null) {
                        legacyFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            }
        }

        // Runs after the lookups whether or not any fragment was found and removed.
        if (mListener != null) {
            mListener.onOpened(this);
        }
    }

    public void show(FragmentManager fm1, android.app.FragmentManager fm2, @IdRes int containerViewId) {
        // The androidx manager takes priority; the platform manager is used only when fm1 is null,
        // and nothing happens if both are null.
        if (fm1 != null) {
            fm1.beginTransaction().replace(containerViewId, getFragment(), StringDecoder.decodeBytes(new byte[]{}, 92)).commitAllowingStateLoss();
        } else if (fm2 != null) {
            fm2.beginTransaction().replace(containerViewId, getFragment2(), StringDecoder.decodeBytes(new byte[]{}, 235)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is detached and released before the field is nulled, so the helpers still
        // get the instance.
        WebViewHelper.clearActivityView(getContext(), mWebView);
        WebViewHelper.releaseWebView(mWebView);
        mWebView = null;
        mTvTitle = null;
        mIvClose = null;
        // Clearing rootView makes a later animateIn skip its work.
        rootView = null;
        super.onDestroyView();
    }
}
