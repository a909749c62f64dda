package app.core.ui.host;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

/**
  通用页面Fragment组件
 */
public interface FragmentHost {

    /**
     * 以 Observable 提供 Fragment
     */
    Observable<Fragment> observeFragment();
    /**
     * 直接获取 Fragment 实例
     */
    Fragment getFragment();
    /**
     * 主动触发刷新
     */
    void refresh();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 绑定外部传入的 LifecycleOwner
     * @param owner Fragment或Activity
     */
    void bind(LifecycleOwner owner);
}
