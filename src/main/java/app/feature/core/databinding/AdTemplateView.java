/*
 * Concrete binding for the item layout that binds no variables and only resolves views. Static
 * tables tell mapBindings which view ids fill which slots of its result array. The constructor
 * casts those slots into the base class fields. The dirty flags only record whether a rebind is
 * pending: invalidateAll sets them and requests a rebind, and executeBindings clears them.
 */
package app.feature.core.databinding;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdTemplateView extends AbstractItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each child view id to a slot from 1 to 6 in the seven-entry array that mapBindings
   * builds.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Nonzero means a rebind is pending; the constructor's invalidateAll call sets it to 1.
   */
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  static {
    sViewsWithIds.put(R.id.s1r, 1);
    sViewsWithIds.put(R.id.b5m, 2);
    sViewsWithIds.put(R.id.deq, 3);
    sViewsWithIds.put(R.id.fae, 4);
    sViewsWithIds.put(R.id.gic, 5);
    sViewsWithIds.put(R.id.kk3, 6);
  }
  
  public AdTemplateView(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  public AdTemplateView(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The slot order is fixed by sViewsWithIds: R.id.gic sits in slot 5 and becomes actionText,
    // and R.id.s1r in slot 1 becomes iconImage.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[6], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4]);
    this.rootLayout = (ConstraintLayout)paramView;
    // Clears the root's tag, then setRootTag records this binding on the root view so the binding
    // can later be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // No variables or expressions exist, so binding only clears the pending flag.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Accepts any variable id and value without storing it and reports it as handled.
    return true;
  }
}
