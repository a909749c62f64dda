/*
 * Abstract data-binding base that finds seven views of the camera layout by id in its constructor
 * and exposes them as public final fields: a PreviewView, a SeekBar, an ImageView and four
 * TextViews. Subclasses pass only the root. Each lookup searches the root's view tree, and an id
 * that is not in that tree gives null.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout y61 (the magnifier page, BigFontZoomFragment): the camera preview, the zoom/brightness seek
 * bar, the torch button and the mode texts. Written from its callers; CameraLayoutBinding is its binding.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {
    @NonNull
    public final PreviewView preview;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;

    protected CameraBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        preview = root.findViewById(android.mhlife.bigver.R.id.tools_camera_preview);
        seekBar = root.findViewById(android.mhlife.bigver.R.id.tools_camera_seek);
        // Field names do not follow the ids: closeImage reads the torch id, titleText brightness,
        // subtitleText mode, timeText hint and durationText zoom. Go by the ids when wiring views.
        closeImage = root.findViewById(android.mhlife.bigver.R.id.tools_camera_torch);
        titleText = root.findViewById(android.mhlife.bigver.R.id.tools_camera_brightness);
        subtitleText = root.findViewById(android.mhlife.bigver.R.id.tools_camera_mode);
        timeText = root.findViewById(android.mhlife.bigver.R.id.tools_camera_hint);
        durationText = root.findViewById(android.mhlife.bigver.R.id.tools_camera_zoom);
    }
}
