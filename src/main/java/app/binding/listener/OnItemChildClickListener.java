/*
 * A callback for a click on a child view inside an adapter item, given the adapter, the view and
 * the position.
 */
package app.binding.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.anim.BaseBindingAdapter;

/**
 * item childView 点击事件
 */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseBindingAdapter<?,?> adapter, @NonNull View view, int position);
}
