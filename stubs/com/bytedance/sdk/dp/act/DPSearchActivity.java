package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.sdk.init.AppContextHolder;

/** Stand-in for the content SDK's search page: it shows the word that it was asked to search for. */
public class DPSearchActivity extends Activity {
    public static final String EXTRA_WORD = "word";

    public static void IIILL11iIIL(String title, String from, Object enterFrom, long itemId, String word, String hint, String source,
                                   Object category, Object groupId, Object requestId, String tag) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPSearchActivity.class);
        intent.putExtra(EXTRA_WORD, word);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView word = new TextView(this);
        word.setText(getIntent().getStringExtra(EXTRA_WORD));
        setContentView(word);
    }
}
