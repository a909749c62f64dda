/*
 * Base set of lifecycle hooks that AdHost calls, one per Fragment callback. Every hook here does
 * nothing, so a subclass overrides only the ones it needs.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdUnit {

    @Nullable
    public Bundle getState() {
        return null;
    }

    public void attach(Context context) {
    }

    @Nullable
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // throw null raises a NullPointerException, so a subclass must override this before AdHost
        // asks for its view.
        throw null;
    }

    public void viewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void hiddenChanged(boolean hidden) {
    }

    public void destroyView() {
    }

    public void destroy() {
    }

    public void pause() {

    }

    public void resume() {

    }

    public void start() {

    }

    public void stop() {

    }

    /**
     * AdHost calls this from onDetach.
     */
    public void position() {

    }

    public void userVisibleChanged(boolean isVisibleToUser) {

    }

    public void index(@Nullable Bundle savedInstanceState) {

    }

}
