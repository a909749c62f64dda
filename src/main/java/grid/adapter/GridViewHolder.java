/*
 * Wraps one RecyclerView item view and offers chained setters that find child views by id and set
 * text, colors, images, listeners, tags and visibility. Every setter goes through findView, which
 * caches each lookup in a SparseArray keyed by id so repeated binds skip findViewById. Here onBind
 * does nothing, and isTagged only returns false.
 */
package grid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;

import app.text.decrypt.StringDecrypt;
import app.image.ImageLoader;
import app.image.ImageRequest;

public class GridViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;
    public Context context;
    public View rootView;

    public GridViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        rootView = itemView;

        views = new SparseArray<>();
    }

    public void onBind(int position, Object item) {

    }

    public static GridViewHolder create(Context context, View itemView) {
        return new GridViewHolder(context, itemView);
    }

    public static GridViewHolder inflate2(Context context, ViewGroup parent, int layoutId) {
        // Passing attachToRoot false lets the RecyclerView attach the inflated view itself, while
        // the parent still supplies the layout params.
        return new GridViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public boolean isTagged(int resId, Object value) {
        return false;
    }

    public GridViewHolder setTag3(int resId, Object value) {
        View view = findView(resId);
        view.setTag(value);
        return this;
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled-pixel units.
     */
    public GridViewHolder setTextSize3(int resId, float pxSize) {
        ((TextView) findView(resId)).setTextSize(pxSize);
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is used. An id that is not found is stored as null and looked up again on the
     * next call.
     */
    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        if (null == view) {
            view = rootView.findViewById(resId);
            views.put(resId, view);// 缓存View到Map
        }
        return (T) view;
    }

    public GridViewHolder setImage(int resId, String url, int width, int height) {
        ImageView imageView = (ImageView) findView(resId);
        ImageRequest request = ImageLoader.with(context).load(url);
        request.setSignature(StringDecrypt.decrypt2(new byte[]{}, 1));
        // RGB_565 uses two bytes per pixel and has no alpha channel; the grid background drawable
        // shows until the image arrives.
        request.setConfig(Bitmap.Config.RGB_565);
        request.setPlaceholder(R.drawable.ttdp_grid_item_bg);
        request.disableAnimation();

        // Resizing happens only when both sizes are positive; e.g. 300 by 0 loads the image
        // without resizing.
        if (width > 0 && height > 0) {
            request.resize(width, height);
        } else {
            request.dontResize();
        }

        request.into(imageView);
        return this;
    }

    public GridViewHolder setBackgroundRes(int resId, int backgroundRes) {
        final View view = findView(resId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public GridViewHolder setTextColor3(int resId, int color) {
        ((TextView) findView(resId)).setTextColor(color);
        return this;
    }

    public GridViewHolder setOnLongClickListener2(int resId, View.OnLongClickListener listener) {
        findView(resId).setOnLongClickListener(listener);
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public GridViewHolder setVisible(int resId, boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        findView(resId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public GridViewHolder setText4(int resId, String text) {
        final TextView view = findView(resId);
        view.setText(text);
        return this;
    }

    public GridViewHolder setOnClickListener3(int resId, View.OnClickListener listener) {
        final View view = findView(resId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * textRes is a string resource id, not literal text.
     */
    public GridViewHolder setTextRes(int resId, int textRes) {
        final TextView view = findView(resId);
        view.setText(textRes);
        return this;
    }
}
