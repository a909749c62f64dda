/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/** The plug-in's half of the SDK's ad activity. */
public interface ACTD {
    void onBeforeCreate(Bundle bundle);

    void onAfterCreate(Bundle bundle);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
