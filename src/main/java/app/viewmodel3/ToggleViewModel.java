/*
 * View model holding a boolean flag and two LiveData streams. The active field and the two
 * LiveData streams are updated separately. postActive writes only activeLiveData. setActive writes
 * the field and pausedLiveData. Both use LiveData.setValue, so they must run on the main thread.
 */
package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;

import app.feature.base.binding.BaseViewModel;

public final class ToggleViewModel extends BaseViewModel {
    private boolean active;
    private final MutableLiveData<Boolean> activeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pausedLiveData = new MutableLiveData<>();

    /**
     * When mask bit 1 is set, the passed value is ignored and true is posted; mask 0 posts value
     * as given.
     */
    public static void postActive$default(ToggleViewModel viewModel, boolean value, int mask, Object marker) {
        viewModel.postActive((mask & 1) != 0 ? true : value);
    }

    public final boolean isActive() {
        return active;
    }

    public final void postActive(boolean value) {
        activeLiveData.setValue(value);
    }

    public final MutableLiveData<Boolean> getActiveLiveData() {
        return activeLiveData;
    }

    /**
     * isActive reads this field, which postActive never changes.
     */
    public final void setActive(boolean value) {
        active = value;
        pausedLiveData.setValue(value);
    }

    public final MutableLiveData<Boolean> getPausedLiveData() {
        return pausedLiveData;
    }
}
