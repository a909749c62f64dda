/*
 * Holds one observable checked flag; setChecked writes it through MutableLiveData.setValue, which
 * must run on the main thread, and observers read it via getChecked.
 */
package app.media.scan;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

public final class GridViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> checked = new MutableLiveData<>();

    public final void setChecked(boolean checked) {
        this.checked.setValue(checked);
    }

    public final MutableLiveData<Boolean> getChecked() {
        return this.checked;
    }
}
