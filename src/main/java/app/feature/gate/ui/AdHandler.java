package app.feature.gate.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.download.model.ResultCallback;
import app.download.model2.PageLayout;
import app.download.model2.ParcelRecord;

public interface AdHandler {
    void initialize(Context context, ParcelRecord parcelRecord);

    PageLayout getPrimaryView();

    PageLayout getSecondaryView();

    PageLayout getTertiaryView();

    void load(FragmentActivity activity, ViewGroup viewGroup, ResultCallback<Boolean> resultCallback);

    void show(FragmentActivity activity, ViewGroup viewGroup, ResultCallback<Boolean> resultCallback);

    void hide(FragmentActivity activity, ViewGroup viewGroup, ResultCallback<Boolean> resultCallback);
}
