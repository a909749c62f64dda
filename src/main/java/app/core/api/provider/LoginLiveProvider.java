/*
 * Returns read-only LiveData, so observers can watch login state but not set it.
 */
package app.core.api.provider;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
  以 LiveData 形式提供登录状态的组件
 */
public interface LoginLiveProvider extends IProvider {
    LiveData<Boolean> observeLogin();
}
