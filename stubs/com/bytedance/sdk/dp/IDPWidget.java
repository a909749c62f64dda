package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** Stand-in for the content SDK's widget: a screen that the host shows through its fragment. */
public interface IDPWidget {
    Fragment getFragment();
}
