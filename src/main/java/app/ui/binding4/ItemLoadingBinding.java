/*
 * Concrete binding for a loading layout that has no data variables. mapBindings collects four view
 * slots: the root plus three views listed by id in sViewsWithIds. It passes them to BaseBinding.
 * The mDirtyFlags word drives the rebind cycle: the constructor calls invalidateAll, which sets a
 * flag and requests a rebind, and executeBindings simply clears it.
 */
package app.ui.binding4;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLoadingBinding extends BaseBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ebn, 1);
    sViewsWithIds.put(R.id.g5p, 2);
    sViewsWithIds.put(R.id.z5l, 3);
  }

  /**
   * Starts at -1, all bits set, so hasPendingBindings reports true even before the first
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No data is pushed to views, so executing only clears the pending flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The value is ignored, and true is returned for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  private ItemLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds. Slot 3 is the first text view, slot 1 the Lottie view and slot 2
    // the second text view. The root is cast to ConstraintLayout, so the layout's root must be
    // one.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) root
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // After clearing the view tag and tagging the root with this binding, invalidateAll schedules
    // the first binding pass.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
 }

}
