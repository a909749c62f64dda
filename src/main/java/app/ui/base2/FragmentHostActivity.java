package app.ui.base2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.R;

/**
 * Fragment 宿主 Activity 基类。
 *
 * 继承自 {@link BaseActivity}，以布局 ttdp_act_fragment_container 为内容，
 * 子类只需实现 {@link #createFragment()} 方法返回具体的 Fragment 实例即可。
 * Fragment 通过 replace 添加到布局中的容器里显示。
 */
public abstract class FragmentHostActivity extends BaseActivity {

    /** 宿主 Fragment 实例 */
    public Fragment mFragment;

    /**
     * 返回承载 Fragment 的布局 ID。
     *
     * @return 布局资源 ID
     */
    @Override
    public Object createContent() {
        return R.layout.ttdp_act_fragment_container;
    }

    /**
     * 子类在此处创建需要承载的 Fragment 实例。
     * 方法会在 onCreate 中被调用，Fragment 会被 replace 到内容布局中。
     *
     * @return 需要承载的 Fragment 实例
     */
    public abstract Fragment createFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 创建子类提供的 Fragment 并替换到布局中
        mFragment = createFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(android.mhlife.bigver.R.id.it3, mFragment)
                .commitAllowingStateLoss();
    }
}
