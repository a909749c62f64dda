/*
 * Video component contract that exposes video and play state as untyped LiveData, plus a Fragment
 * factory.
 */
package app.core.ui.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

/**
 * 视频组件接口
 */
public interface VideoHost {

    LiveData<Object> getVideoState();

    LiveData<Object> getPlayState();

    Fragment createFragment() throws RuntimeException;
}
