package app.content.feed.core.ResultSink.NewsBasePackage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.IDPWidget;

/**
 * The base of the content widgets (feeds, tabs, detail pages): one screen that runs inside either kind of fragment,
 * an androidx one (getFragment) or a platform one (getFragment2), which hands its lifecycle on to it.
 */
public abstract class AbsDrawFragment extends AdUnit implements IDPWidget {
    public Fragment hostFragment;
    public android.app.Fragment appFragment;
    public Context hostContext;
    public View rootView;
    public Bundle arguments;

    @Override
    public Fragment getFragment() {
        if (hostFragment == null) {
            hostFragment = new SupportHost(this);
        }
        return hostFragment;
    }

    public android.app.Fragment getFragment2() {
        if (appFragment == null) {
            AdHost host = new AdHost();
            host.setAdUnit(this);
            appFragment = host;
        }
        return appFragment;
    }

    /** True while the widget's fragment is resumed and shown. */
    public boolean isActive() {
        if (hostFragment != null) {
            return hostFragment.isResumed() && !hostFragment.isHidden() && hostFragment.getUserVisibleHint();
        }
        return appFragment != null && appFragment.isResumed() && !appFragment.isHidden();
    }

    public boolean isSupportFragment() {
        return hostFragment != null;
    }

    public Object getLayout() {
        return getLayoutId();
    }

    public Object getLayoutId() {
        return null;
    }

    public void initPresenter() {
    }

    public void initView(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    public void initData(@Nullable Bundle bundle) {
        onInit(bundle);
    }

    public void onInit(@Nullable Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    public void onVisibleChanged(boolean visible) {
        if (visible) {
            onShow();
        } else {
            onHide();
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void refresh() {
    }

    public void scrollToTop() {
    }

    public void backRefresh() {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void attach(Context context) {
        hostContext = context;
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initPresenter();
        Object layout = getLayout();
        if (layout instanceof View) {
            rootView = (View) layout;
        } else if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        }
        initData(getArguments());
        return rootView;
    }

    @Override
    public void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        onAttached();
    }

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void stop() {
        onStop();
    }

    @Override
    public void hiddenChanged(boolean hidden) {
        onHiddenChanged(hidden);
    }

    @Override
    public void userVisibleChanged(boolean isVisibleToUser) {
        onVisibleChanged(isVisibleToUser);
    }

    @Override
    public void destroyView() {
        onDetached();
        onDestroyView();
    }

    public Context getContext() {
        if (hostFragment != null) {
            return hostFragment.getContext();
        }
        if (appFragment != null) {
            return appFragment.getActivity();
        }
        return hostContext;
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getViewContext() {
        return rootView != null ? rootView.getContext() : getContext();
    }

    public Activity getActivity() {
        if (hostFragment != null) {
            return hostFragment.getActivity();
        }
        return appFragment != null ? appFragment.getActivity() : null;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public Bundle getArguments() {
        if (hostFragment != null && hostFragment.getArguments() != null) {
            return hostFragment.getArguments();
        }
        if (appFragment != null && appFragment.getArguments() != null) {
            return appFragment.getArguments();
        }
        return arguments;
    }

    public Bundle getArgs() {
        return getArguments();
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public FragmentManager getChildFragmentManager() {
        return hostFragment != null ? hostFragment.getChildFragmentManager() : null;
    }

    public FragmentManager getFragmentManager() {
        return hostFragment != null ? hostFragment.getParentFragmentManager() : null;
    }

    public android.app.FragmentManager getChildFragmentManager2() {
        return appFragment != null ? appFragment.getChildFragmentManager() : null;
    }

    /** Puts a view (the reading-reward pendant) over the widget's view. */
    public void setLuckView(View view) {
        if (view != null && rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(view);
        }
    }

    public View getView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    public <V extends View> V findView(int id) {
        return findViewById(id);
    }

    /** The androidx fragment that hosts a widget and hands its lifecycle on to it. */
    public static class SupportHost extends Fragment {
        public final AdUnit adUnit;

        public SupportHost() {
            this(null);
        }

        public SupportHost(AdUnit adUnit) {
            this.adUnit = adUnit;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (adUnit != null) adUnit.attach(context);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return adUnit != null ? adUnit.createView(inflater, container, savedInstanceState) : null;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (adUnit != null) adUnit.viewCreated(view, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (adUnit != null) adUnit.start();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (adUnit != null) adUnit.resume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (adUnit != null) adUnit.pause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (adUnit != null) adUnit.stop();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (adUnit != null) adUnit.hiddenChanged(hidden);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (adUnit != null) adUnit.userVisibleChanged(isVisibleToUser);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (adUnit != null) adUnit.destroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (adUnit != null) adUnit.destroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (adUnit != null) adUnit.position();
        }
    }
}
