/*
 * Abstract view holder whose lifecycle, error, state and binding hooks all default to no-ops, so
 * subclasses override only the events they handle.
 */
package app.draw.ui;

import android.app.Activity;

import ad.cache.AdItem;
import app.pager.adapter.AdContext;

public abstract class AppInfo<DT> extends AdContext.ViewHolder<DT> {
    public void onOpen(){}

    public void onClose(){}

    public void onError(){}

    public void onRetry(){}

    public void onStateChanged(boolean closed){}

    public void onBind(final Activity activity, final AdItem.AdItemActivityListener listener){}
}
