/*
 * Handles a push wake-up on creation and on every new intent: the extras are reported to JPush, a
 * tracking event and a log entry are recorded, then the activity finishes. Errors from reporting
 * are caught and logged, and closing still happens.
 */
package com.braratra;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.text.codec.StringDecoder;

import app.events.ListenerProvider;
import app.events.tracking.core.base.api.Logger2;
import app.events.tracking.core.base.scenario.CallbackScenario;
import app.text.decrypt.StringDecrypt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PushWakeActivity extends FragmentActivity {
    // Reports the wake-up to JPush, records it, then closes the activity
    private final void handleWakeIntent() {
        // Ends as Unit when all reporting steps succeed, or as a Result.Failure carrying the
        // thrown error, in the style of Kotlin's runCatching.
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            Bundle extras = getIntent().getExtras();
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            ListenerProvider.getListener().trackEvent(CallbackScenario.wakeScenario(), StringDecrypt.decrypt2(new byte[0], 220));
            Logger2.dispatch$default(Logger2.INSTANCE, CallbackScenario.INSTANCE.current(), StringDecrypt.decrypt2(new byte[0], 105), null, 4, null);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        // A successful run gives no exception here, so the error log is skipped.
        Throwable th2 = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (th2 != null) {
            Logger2.INSTANCE.error(CallbackScenario.INSTANCE.current(), StringDecoder.decodeBytes(new byte[0], 112), th2);
        }
        // finish is guarded separately, so it runs even after a reporting failure, and anything it
        // throws is dropped.
        try {
            Result.Companion companion3 = Result.Companion;
            finish();
            Object finished = Unit.INSTANCE;
        } catch (Throwable th3) {
            Result.Companion companion4 = Result.Companion;
            ResultKt.createFailure(th3);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handleWakeIntent();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets handleWakeIntent read its extras through getIntent instead
        // of the launch intent's.
        setIntent(intent);
        handleWakeIntent();
    }
}
