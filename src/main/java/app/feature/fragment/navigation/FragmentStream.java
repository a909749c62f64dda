package app.feature.fragment.navigation;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * Source of fragments to be shown.
 */
public interface FragmentStream {

    Observable<Fragment> observeFragments();
}
