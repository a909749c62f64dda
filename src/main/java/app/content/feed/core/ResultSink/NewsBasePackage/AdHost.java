/*
 * Runs an AdUnit inside a platform Fragment by passing each lifecycle callback to it after the
 * superclass call has run. Each forward is skipped while no unit is set, so setAdUnit must be
 * called before onAttach if the unit is to see the whole sequence. onDetach reaches the unit
 * through its position method. The view shown is whatever the unit's createView returns, or the
 * Fragment default when there is no unit.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdHost extends Fragment {

    /**
     * Public and settable at any time; a unit set mid-lifecycle only receives the callbacks that
     * come after it.
     */
    public AdUnit adUnit;

    public void setAdUnit(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (adUnit != null) {
            adUnit.attach(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (adUnit != null) {
            // The unit supplies the whole view; a null return leaves the fragment with no view.
            return adUnit.createView(inflater, container, savedInstanceState);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adUnit != null) {
            adUnit.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adUnit != null) {
            adUnit.destroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (adUnit != null) {
            // Detaching is reported to the unit through position, not through a method named for
            // detach.
            adUnit.position();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adUnit != null) {
            adUnit.hiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adUnit != null) {
            adUnit.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adUnit != null) {
            adUnit.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adUnit != null) {
            adUnit.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adUnit != null) {
            adUnit.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adUnit != null) {
            adUnit.viewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwarded on every call, including repeats of the same value, since no previous value is
        // kept here.
        super.setUserVisibleHint(isVisibleToUser);
        if (adUnit != null) {
            adUnit.userVisibleChanged(isVisibleToUser);
        }
    }
}
