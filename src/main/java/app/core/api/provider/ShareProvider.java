/*
 * ARouter provider contract with one call to open sharing and one to close it.
 */
package app.core.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareProvider extends IProvider {
    void openShare();

    void closeShare();
}
