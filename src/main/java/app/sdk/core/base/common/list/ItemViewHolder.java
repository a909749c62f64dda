package app.sdk.core.base.common.list;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.R;

import app.image.ImageLoader;
import app.image.ImageRequest;

import java.util.List;

/**
 * ViewHolder。
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * 该 ViewHolder 引用的 delegate 实例。
     */
    public ItemDelegate delegate;
    /**
     * 缓存的 View 对象。
     */
    public final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(ItemDelegate delegate, int position, List<Object> payloads) {
        if (delegate == null) {
            return;
        }
        this.delegate = delegate;
        if (payloads == null || payloads.isEmpty()) {
            delegate.bindView(this);
        } else {
            delegate.bindPayloads(this, payloads);
        }
    }

    public void dispatchDetached() {
        if (delegate == null) {
            return;
        }
        delegate.onViewDetached(this);
    }

    /**
     * 查找缓存的视图。
     *
     * @param viewId 视图 id。
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 显示或隐藏视图。
     *
     * @param viewId  视图 id。
     * @param visible true 为显示，否则消失。
     */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置 TextView 文本内容。
     *
     * @param viewId TextView id。
     * @param text   文本内容。
     */
    public ItemViewHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 设置 TextView 颜色。
     *
     * @param viewId TextView id。
     * @param color  文本颜色。
     */
    public ItemViewHolder setTextColor(int viewId, int color) {
        TextView textView = findView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * 设置 TextView 字号。
     *
     * @param viewId   TextView id。
     * @param fontSize 字号。
     */
    public ItemViewHolder setTextSize(int viewId, float fontSize) {
        TextView textView = findView(viewId);
        textView.setTextSize(fontSize);
        return this;
    }

    /**
     * 设置 View 的 tag 标志。
     *
     * @param viewId 目标 view id。
     * @param tag    存储的 tag。
     */
    public ItemViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * 设置 View 的点击监听器。
     *
     * @param viewId   目标 view id。
     * @param listener 点击的时候触发的事件。
     */
    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 加载图片。
     *
     * @param viewId    图片视图 id。
     * @param url       图片地址。
     * @param maxWidth  图片显示的最大宽度，像素。为 0 则不缩放。
     * @param maxHeight 图片显示的最大高度，像素。为 0 则不缩放。
     */
    public ItemViewHolder loadImage(int viewId, String url, int maxWidth, int maxHeight) {
        ImageView imageView = findView(viewId);
        ImageRequest request = ImageLoader.with(itemView.getContext()).load(url);
        request.setCacheKey(StringDecoder.decodeBytes(new byte[]{},112));
        request.setBitmapConfig(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_grid_item_bg);
        request.noCrossFade();
        if (maxWidth > 0 && maxHeight > 0) {
            request.resize(maxWidth, maxHeight);
        } else {
            request.noResize();
        }
        request.into(imageView);
        return this;
    }

}
