/*
 * Binds the item layout's root through ActivityMainBinding, handing it the views found under
 * main_container and opf; like DetailBinding it has no variables, so a rebind does no work.
 */
package app.feature.detail.databinding;

import android.mhlife.bigver.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.page.main.databinding.ActivityMainBinding;

/** The binding that DetailBinderMapper gives layout m1l: its views by their ids; no variables. */
@SuppressWarnings("all")
public class ListItemBinding extends ActivityMainBinding {

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById gives null when the layout lacks an id, and that null is passed to the
        // parent constructor as it is.
        super(bindingComponent, root, 0, root.findViewById(R.id.main_container), root.findViewById(R.id.opf));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding never reports pending work, so executePendingBindings has nothing to run
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
