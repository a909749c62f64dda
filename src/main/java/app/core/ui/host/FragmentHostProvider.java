/*
 * ARouter provider that builds a FragmentHost from six strings, opens a page by type and path with
 * a local flag, and wraps a given Fragment.
 */
package app.core.ui.host;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
  创建和包装 Fragment 宿主的组件
 */
public interface FragmentHostProvider extends IProvider {
    FragmentHost createHost(String type, String path, String title, String data, String extra, String options);
    void openPage(Context context, String type, String path, String title, boolean isLocal);

    // 返回包装后的 Fragment
    Fragment wrapFragment(Fragment fragment);
}
