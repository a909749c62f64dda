/*
 * Hosts an activity whose behavior comes from an ACTD delegate supplied by a POFactory. onCreate
 * sets the intent's extras class loader to the factory's loader, reads two extras and asks the
 * factory for a delegate named by the first. Without a delegate the activity finishes itself.
 * Lifecycle callbacks are then forwarded to the delegate, some before and some after the super
 * call. Every setContentView variant rebuilds a vertical root with a tagged header frame and puts
 * the caller's content into contentView below it.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.b.x.StringDecoder;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.text.decrypt.StringDecrypt;

public class ADActivity extends Activity {
    public static final String NOTCH_CONTAINER_TAG = StringDecoder.decodeBytes(new byte[]{}, 201);

    public FrameLayout contentView;
    /**
     * Stays null when lookup fails or is skipped; every forwarding callback checks for null, so
     * the activity then runs with no delegated behavior.
     */
    public ACTD delegate;

    @Override
    public void onCreate(Bundle bundle) {
        String className = null;
        try {
            POFactory poFactory = a.b().c().getPOFactory();
            if (poFactory != null) {
                Intent intent = getIntent();
                // Must precede getExtras so the extras are unmarshalled with the factory's class
                // loader.
                intent.setExtrasClassLoader(poFactory.getClass().getClassLoader());
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    className = extras.getString(StringDecoder.decodeBytes(new byte[]{}, 64));
                    String string = extras.getString(StringDecoder.decodeBytes(new byte[]{}, 115));
                    // A delegate is only requested when both extras are non-empty and a.b().d()
                    // returns true.
                    if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(string) && a.b().d()) {
                        ACTD activityDelegate = poFactory.getActivityDelegate(className, this);
                        this.delegate = activityDelegate;
                        // A null delegate is only logged here; the finish call below handles it.
                        if (activityDelegate == null) {
                            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 200) + className + StringDecrypt.decrypt2(new byte[]{}, 21));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // className may still be null here if the exception came before the extras were read.
            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 254) + className + StringDecoder.decodeBytes(new byte[]{}, 178), th);
        }
        // Without a delegate the activity finishes, but super.onCreate below still runs because
        // Android requires it from every onCreate.
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onBeforeCreate(bundle);
        } else {
            try {
                finish();
            } catch (Throwable th2) {
                GDTLogger.e(StringDecoder.decodeBytes(new byte[]{}, 26), th2);
            }
        }
        // Failures in super.onCreate are reported and logged rather than rethrown, so
        // onAfterCreate still runs.
        try {
            super.onCreate(bundle);
        } catch (Throwable th3) {
            com.qq.e.comm.managers.plugin.a.a(th3, StringDecoder.decodeBytes(new byte[]{}, 251));
            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 179), th3);
        }
        ACTD actd2 = this.delegate;
        if (actd2 != null) {
            actd2.onAfterCreate(bundle);
        }
    }

    // Builds a vertical root with a tagged header container above the content container.
    public final void initLayout() {
        LinearLayout root = new LinearLayout(this);
        // -1 is MATCH_PARENT for both width and height; orientation 1 is vertical.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        root.setOrientation(1);
        // Calls super directly because this class's own setContentView overrides would call
        // initLayout again and recurse.
        super.setContentView(root);

        FrameLayout notchContainer = new FrameLayout(this);
        notchContainer.setTag(StringDecoder.decodeBytes(new byte[]{}, 90));
        // Full width with WRAP_CONTENT (-2) height, so the header only takes the space its
        // children need.
        notchContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        root.addView(notchContainer);

        // Recreated on each call, so a second setContentView discards the earlier tree and its
        // content.
        contentView = new FrameLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        contentView.setLayoutParams(lp);
        root.addView(contentView);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The framework handles the result first, then the delegate sees it.
        super.onActivityResult(i, i2, intent);
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the activity only if the delegate does
        // so.
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Pause and stop notify the delegate before super, the reverse of the order used in
        // onResume and onDestroy.
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onResume();
        }
    }

    @Override
    public void onStop() {
        ACTD actd = this.delegate;
        if (actd != null) {
            actd.onStop();
        }
        super.onStop();
    }

    @Override
    public void setContentView(int i) {
        initLayout();
        // attachToRoot is true, so the inflated layout becomes a child of contentView.
        LayoutInflater.from(this).inflate(i, this.contentView, true);
    }

    @Override
    public void setContentView(View view) {
        initLayout();
        this.contentView.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        initLayout();
        this.contentView.addView(view, layoutParams);
    }
}
