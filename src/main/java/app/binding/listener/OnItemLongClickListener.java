/*
 * A callback for a long press on an adapter item, given the adapter, the view and the position,
 * that returns a boolean.
 */
package app.binding.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.binding.anim.BaseBindingAdapter;

public interface OnItemLongClickListener {
   boolean onItemLongClick(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
