package app.device.params;

import android.view.View;

import java.util.List;

import app.ads.sdk.core.view.AdViewHolder;

/**
 * One native ad as the ad cards show it: its texts, its media view (the anchor), its images and layout mode (span:
 * 1 one image, 2 small image, 3 video or several images, 4 a template view sized by index x position), the tag shown
 * as the ad's logo, and the callback that registers the ad's views with its SDK once the card is bound.
 */
public class RowItem {
    /** Registers a bound card's views with the ad's SDK. */
    public interface OnViewBindListener {
        void onBind(AdViewHolder holder);

        default void accept(AdViewHolder holder) {
            onBind(holder);
        }
    }

    private final int layoutRes;
    private final String title;
    private final String description;
    private final View anchor;
    private final int span;
    private final List<String> images;
    private final String summary;
    private final String hint;
    private Object tag;
    private String note = "";
    private int index;
    private int position;
    private View.OnClickListener clickListener;
    private OnViewBindListener callback;

    public RowItem(int layoutRes, String title, String description, View anchor, int span, List<String> images,
                   String summary, String hint) {
        this.layoutRes = layoutRes;
        this.title = title;
        this.description = description;
        this.anchor = anchor;
        this.span = span;
        this.images = images;
        this.summary = summary;
        this.hint = hint;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public View getAnchor() {
        return anchor;
    }

    public int getSpan() {
        return span;
    }

    public List<String> getImages() {
        return images;
    }

    /** The text of the ad's button. */
    public String getSummary() {
        return summary;
    }

    /** The URL of the ad's icon. */
    public String getHint() {
        return hint;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /** Width of a template ad's view, in px. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Height of a template ad's view, in px. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnViewBindListener getCallback() {
        return callback;
    }

    public void setCallback(OnViewBindListener callback) {
        this.callback = callback;
    }

    public OnViewBindListener getBindListener() {
        return callback;
    }

    public void setBindListener(OnViewBindListener listener) {
        callback = listener;
    }

    public void setAttachCallback(OnViewBindListener listener) {
        callback = listener;
    }

    public void setBindCallback(OnViewBindListener listener) {
        callback = listener;
    }

    public void setViewBinder(OnViewBindListener listener) {
        callback = listener;
    }
}
