/*
 * Callback contract with one method for a like and one for an unlike, each given the DPLikeButton.
 */
package app.like.touch;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

public interface LikeButtonListener {
    void onLike(DPLikeButton likeButton);

    void onUnlike(DPLikeButton likeButton);
}
