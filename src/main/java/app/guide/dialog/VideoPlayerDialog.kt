/*
 * Plays a video file full screen and closes itself when playback ends, fails or the video is
 * tapped. createBinding inflates the layout and sets up the VideoView, which starts once prepared.
 * Tap and completion suspend the player before dismissing, and an error dismisses at once. onPause
 * pauses a running video, and onDestroyView stops and suspends it whichever way the dialog closed.
 */
package app.guide.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ScreenDimens
import app.data.repository2.style.AdStyleGroup
import app.dialog.ViewCacheFragment

class VideoPlayerDialog(val videoPath: String) : ViewCacheFragment() {

    override fun getDialogWidth(): Int = ScreenDimens.getScreenWidth()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdStyleGroup.inflate(inflater, container, false)
        setupPlayer()
        return binding
    }

    override fun getDefaultHeight(): Int = ScreenDimens.getScreenHeight()

    private lateinit var binding: AdStyleGroup

    override fun clearViewCache() {
    }

    private fun setupPlayer() = with(binding.videoView) {
        setVideoPath(videoPath)
        setOnPreparedListener { start() }
        setOnErrorListener { _, _, _ ->
            dismiss()
            // Returning false makes VideoView also call the completion listener after the error.
            false
        }
        setOnClickListener {
            binding.videoView.stopPlayback()
            binding.videoView.suspend()
            dismiss()
        }
        setOnCompletionListener {
            binding.videoView.suspend()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) binding.videoView.pause()
    }

    companion object {
        fun create(path: String): VideoPlayerDialog = VideoPlayerDialog(path)
    }
}
