/*
 * Binding for the R.layout.vta layout. ViewDataBinding.mapBindings gathers two views: the root
 * FrameLayout in slot 0 and the view with id eba, used as the WebView, in slot 1. The layout has
 * no bound variables, so dirtyFlags only records whether a rebind is pending. invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.feature.web.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebFrameBinding extends WebBaseBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        // Puts the view with id eba in slot 1 of the array from mapBindings, which the second
        // constructor casts to WebView.
        WebFrameBinding.viewsWithIds.put(R.id.eba, 1);
    }

    public WebFrameBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 2 is the number of view slots mapBindings fills: slot 0 for the root and slot
        // 1 for the WebView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, WebFrameBinding.includes, WebFrameBinding.viewsWithIds));
    }

    public WebFrameBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (WebView) objArr[1]);
        this.frameLayout = (FrameLayout) objArr[0];
        // Clears the root's layout tag once mapBindings has used it, and setRootTag then records
        // this binding on the root view.
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locking on this keeps the flag consistent with hasPendingBindings and invalidateAll
        // called from other threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id, even though this binding stores no variables.
        return true;
    }
}
