/*
 * A callback for a long press on a child view inside an adapter item, given the adapter, the view
 * and the position, that returns a boolean.
 */
package app.binding.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.anim.BaseBindingAdapter;

/**
 * item childView 长按事件
 */
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
