/*
 * A callback for a click on an adapter item, given the adapter, the clicked view and the position.
 */
package app.binding.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.anim.BaseBindingAdapter;

/**
 * item 点击事件
 */
public interface OnItemClickListener2 {
    void onItemClick(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
