/*
 * Builds video views and players for offline components. createMediaPlayerView wraps a configured
 * DetailVideoView in an OfflineMediaPlayerView. createMediaPlayer takes such a view, pulls the
 * DetailVideoView back out and drives it with a VideoPlayer behind an OfflineMediaPlayerAdapter. A
 * view must therefore come from createMediaPlayerView before a player can be made for it.
 */
package com.kwad.components.core.offline.video;

import android.content.Context;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.offline.api.core.video.BaseKsMediaPlayerView;
import com.kwad.components.offline.api.core.video.IKsMediaPlayer;
import com.kwad.components.offline.api.core.video.IKsMediaPlayerView;
import com.kwad.components.offline.api.core.video.IVideo;

import app.text.decrypt.StringDecrypt;

public final class OfflineVideo implements IVideo {

    @Override
    public final IKsMediaPlayer createMediaPlayer(IKsMediaPlayerView mediaPlayerView) {
        // Any other IKsMediaPlayerView implementation, or null, fails with
        // IllegalArgumentException, because the player needs the wrapped DetailVideoView.
        if (mediaPlayerView instanceof OfflineMediaPlayerView) {
            return new OfflineMediaPlayerAdapter().setMediaPlayer(new com.kwad.components.core.video.VideoPlayer(((OfflineMediaPlayerView) mediaPlayerView).getVideoView()));
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 199));
    }

    @Override
    public final BaseKsMediaPlayerView createMediaPlayerView(Context context) {
        DetailVideoView detailVideoView = new DetailVideoView(context);
        detailVideoView.setAd(true);
        detailVideoView.setFillXY(true);
        // 17 is Android's Gravity.CENTER, so the texture view is centered inside the video view.
        detailVideoView.updateTextureViewGravity(17);
        detailVideoView.setDisplayOption(true, 1);
        return new OfflineMediaPlayerView(context).setVideoView(detailVideoView);
    }
}
