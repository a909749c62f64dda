package com.bytedance.sdk.dp.core.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;

import app.sdk.init.AppContextHolder;

/** Stand-in for the content SDK's privacy settings page: one switch for personalised content. */
public class DPPrivacySettingActivity extends Activity {
    public static void il1iLlil11() {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPPrivacySettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Switch personalised = new Switch(this);
        personalised.setText("Personalised content");
        personalised.setChecked(true);
        setContentView(personalised);
    }
}
