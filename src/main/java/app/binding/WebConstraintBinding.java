/*
 * Binding for a layout whose ConstraintLayout root holds a WebView, with no variables. The static
 * block maps ViewIdHolder.viewId to slot 1, and the public constructor asks mapBindings for a
 * two-slot array. The array constructor passes slot 1 to WebViewBinding as the WebView and keeps
 * the root itself as mRootLayout. Under synchronized(this), invalidateAll sets mDirtyFlags and
 * executeBindings clears it, as in the sibling bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.mapper4.ViewIdHolder;

public class WebConstraintBinding extends WebViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public WebConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ViewIdHolder.viewId, 1);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localIndex, Object object, int fieldId) {
        return false;
    }

    public WebConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (WebView) objects[1]);
        // The root parameter, not objects[0], supplies this field, so the inflated root must be a
        // ConstraintLayout or this cast throws ClassCastException.
        this.mRootLayout = (ConstraintLayout) root;
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
