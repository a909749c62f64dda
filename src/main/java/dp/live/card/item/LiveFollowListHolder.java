/*
 * Puts a view obtained from ViewHelper into a list row's frame. On first bind the view is created
 * with the application context, and on a recycled row the existing child is rewrapped. A
 * visibility LiveData toggles the view between two states: hidden with no frame padding, or shown
 * with 16dp top and bottom padding. Recycled rows also observe an enabled LiveData, where true
 * hides the view and clears the padding. Observers are attached with observeForever, so they stay
 * active without a lifecycle owner, and both paths finish by calling invokeClick.
 */
package dp.live.card.item;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.dp.R;

import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.gesture.callback.PlaceholderStub;
import app.gesture.callback.ViewHelper;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemViewHolder;

public class LiveFollowListHolder extends ItemDelegate<PlaceholderStub> {

    /**
     * The stub payload is only stored; all row content comes from the ViewHelper view.
     */
    public LiveFollowListHolder(PlaceholderStub data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_live_follow_list;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.ttdp_live_follow_list_frame);
        // An empty frame means the view must be created and added; otherwise it is already a child
        // and only needs observers and invokeClick.
        if (frameLayout.getChildCount() == 0) {
            ViewHelper viewHelper = ViewHelper.create(AppContextHolder.getAppContext(), StringDecrypt.decrypt2(new byte[]{}, 123), -460552, -45517,
                    ScreenUtils2.dp2px(13.0F));
            LiveData<Boolean> visibilityLiveData = viewHelper.visibilityLiveData();
            // With no visibility stream, the view keeps whatever visibility and padding it was
            // created with.
            if (visibilityLiveData != null) {
                visibilityLiveData.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean hidden) {
                        updateVisibility(hidden);
                    }

                    private void updateVisibility(@Nullable Boolean hidden) {

                        // A null value is logged and ignored, leaving visibility and padding as
                        // they were.
                        if (hidden == null) {
                            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 228));
                            return;
                        }
                        // True hides the view and removes the padding. False shows it with 16dp
                        // above and below, which is 48 px each at a density of 3.
                        if (hidden) {
                            if (viewHelper.getView() != null) {
                                viewHelper.getView().setVisibility(View.GONE);
                                frameLayout.setPadding(0, 0, 0, 0);
                            }
                        } else {
                            if (viewHelper.getView() != null) {
                                viewHelper.getView().setVisibility(View.VISIBLE);
                                frameLayout.setPadding(0, ScreenUtils2.dp2px(16.0F), 0, ScreenUtils2.dp2px(16.0F));
                            }
                        }
                    }
                });
            }
            // Runs after the observer is registered and before the view joins the frame.
            viewHelper.invokeClick();
            if (viewHelper.getView() != null) {
                frameLayout.addView(viewHelper.getView());
            }
        } else {
            // The recycled child stays in the frame, so this path adds no view, only observers.
            ViewHelper viewHelper = ViewHelper.of(frameLayout.getChildAt(0));
            LiveData<Boolean> visibilityLiveData = viewHelper.visibilityLiveData();
            if (visibilityLiveData != null) {
                visibilityLiveData.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean hidden) {
                        updateVisibility(hidden);
                    }

                    private void updateVisibility(@Nullable Boolean hidden) {
                        // Same mapping as the first-bind observer, but a null value is dropped
                        // without logging.
                        if (hidden == null) {
                            return;
                        }
                        if (hidden) {
                            viewHelper.getView().setVisibility(View.GONE);
                            frameLayout.setPadding(0, 0, 0, 0);
                        } else {
                            viewHelper.getView().setVisibility(View.VISIBLE);
                            frameLayout.setPadding(0, ScreenUtils2.dp2px(16.0F), 0, ScreenUtils2.dp2px(16.0F));
                        }
                    }
                });
            }
            // The enabled stream is observed only when a recycled row is rebound.
            LiveData<Boolean> enableLiveData = viewHelper.enabledLiveData();
            if (enableLiveData != null) {
                enableLiveData.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean enabled) {
                        updateVisibility(enabled);
                    }


                    private void updateVisibility(@Nullable Boolean enabled) {
                        if (enabled == null) {
                            return;
                        }
                        // Only true acts, hiding the view and clearing the padding; false leaves
                        // whatever the visibility observer last set.
                        if (enabled) {
                            if (viewHelper.getView() != null) {
                                viewHelper.getView().setVisibility(View.GONE);
                            }
                            frameLayout.setPadding(0, 0, 0, 0);
                        }

                    }
                });
            }
            // Called again on each rebind, after the observers are in place.
            viewHelper.invokeClick();
        }

    }
}
