/*
 * Looks up the pager and tab bar by id once, in the constructor, and keeps them as fields. The
 * binding has no variables or observed fields, so every rebind hook is empty or returns false.
 */
package app.ui.layout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.mhlife.bigver.R;

import com.google.android.material.tabs.TabLayout;

/** The binding of the main screen's layout (R.layout.nbm, root tag "layout/nbm_0"): its pager and tab bar. */
public class ActivityTabbedBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public ActivityTabbedBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById gives null when the id is absent from the inflated root, and these fields
        // carry no non-null annotation.
        pager = root.findViewById(R.id.pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
