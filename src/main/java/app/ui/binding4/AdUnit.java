/*
 * Binds a DetailViewModel's title, count and visible LiveData to four views of a
 * ConstraintLayout-rooted layout, and rebinds only the groups whose dirty bits are set. The
 * constructor unpacks the mapped view tree into DetailLayoutBinding and marks everything dirty.
 * setViewModel and the LiveData callbacks routed through onFieldChange set bits under the object
 * lock and request a rebind. executeBindings takes and clears those bits, registers each LiveData
 * it reads under slot 0, 1 or 2, and writes visibility and text only for the dirty groups.
 */
package app.ui.binding4;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.StateCodes;
import app.text.decrypt.StringDecrypt;
import app.viewmodel3.DetailViewModel;
import com.obrotix.HeaderView;

public class AdUnit extends DetailLayoutBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the bindings array. Only slots 5 to 13 are listed here;
        // slots 1 to 4 are the views this class writes values to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j2u, 5);
        sViewsWithIds.put(R.id.wy_, 6);
        sViewsWithIds.put(R.id.gxe, 7);
        sViewsWithIds.put(R.id.ynn, 8);
        sViewsWithIds.put(R.id.gyl, 9);
        sViewsWithIds.put(R.id.pt6, 10);
        sViewsWithIds.put(R.id.lc3, 11);
        sViewsWithIds.put(R.id.y3o, 12);
        sViewsWithIds.put(R.id.ex, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty bits: 0x1 title, 0x2 count, 0x4 visible, 0x8 view model, 0x10 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root1 and fills a 14-slot array, which the private constructor then
     * unpacks.
     */
    public AdUnit(@Nullable DataBindingComponent bindingComponent1, @NonNull View root1) {
        this(bindingComponent1, root1, ViewDataBinding.mapBindings(bindingComponent1, root1, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked"})
    private AdUnit(DataBindingComponent bindingComponent1, View root1, Object[] bindings) {
        // The 3 is the count of local observable fields, matching LiveData slots 0, 1 and 2 in
        // updateLiveDataRegistration and onFieldChange. The array slots are cast in the order the
        // superclass constructor takes its parameters.
        super(bindingComponent1, root1, 3
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (HeaderView) bindings[6]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
        );
        // Clears the tags on the four bound views and on the root once mapping is done; setRootTag
        // then attaches this binding to the root.
        this.AdHost.setTag(null);
        this.countLabel.setTag(null);
        this.dataIndex.setTag(null);
        this.clickCount.setTag(null);
        this.rootLayout = (ConstraintLayout) root1;
        this.rootLayout.setTag(null);
        setRootTag(root1);
        // Marks everything dirty so the first executeBindings fills every view even with no view
        // model. In that case the title text is null, the count texts take the zero branch, and
        // AdHost becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 alone is enough because each of the masks 0x19, 0x1a and 0x1c used in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit counts as pending, including the initial -1 that exists before the
        // constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (StateCodes.STATE_4 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // Stores the view model in the superclass field that executeBindings reads. Bit 0x8 is
        // part of all three masks, so a new view model refreshes title, count and visibility
        // together.
        this.flushRetries = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(StateCodes.STATE_4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for title, 1 for count,
        // 2 for visible. Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a STATE_0 fieldId marks the title dirty; any other id is ignored and returns false.
        // The count and visible handlers below follow the same rule.
        if (fieldId == StateCodes.STATE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == StateCodes.STATE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == StateCodes.STATE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitle = null;
        java.lang.String ViewModelCountText = null;
        java.lang.String ViewModelCountLabelText = null;
        int ViewModelVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean ViewModelVisibleGetValue = null;
        DetailViewModel ViewModel = flushRetries;
        java.lang.Integer ViewModelCountValue = null;
        LiveData<java.lang.Integer> ViewModelCount = null;
        LiveData<java.lang.Boolean> ViewModelVisible = null;
        LiveData<java.lang.String> ViewModelTitle1 = null;
        boolean ViewModelCountIsZero = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = false;

        // 0x1f is the union of the five group bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, so the title is re-read when everything, the view model, or
            // the title LiveData changed.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle1 = ViewModel.getTitle();
                }
                // Registers the title LiveData under slot 0, so its updates come back through
                // onFieldChange with localFieldId 0. This runs even when the view model is null,
                // with a null value.
                updateLiveDataRegistration(0, ViewModelTitle1);


                if (ViewModelTitle1 != null) {
                    // read ViewModel.title.getValue()
                    ViewModelTitle = ViewModelTitle1.getValue();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2 selects the count group.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.count
                    ViewModelCount = ViewModel.getCount();
                }
                updateLiveDataRegistration(1, ViewModelCount);


                if (ViewModelCount != null) {
                    // read ViewModel.count.getValue()
                    ViewModelCountValue = ViewModelCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.count.getValue()) == 0
                ViewModelCountIsZero = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCountValue) == 0;
                // safeUnbox turns a null count into 0, so a missing view model or value takes the
                // zero branch. For example, a count of 3 picks the non-zero strings below.
                if (ViewModelCountIsZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

                // Both texts come from decrypted constants with a different key per branch. The
                // count value itself is never shown, only whether it is zero.
                ViewModelCountText = ViewModelCountIsZero
                        ? StringDecrypt.decrypt2(new byte[]{
                        }, 211)
                        : StringDecrypt.decrypt2(new byte[]{
                        }, 247);
                ViewModelCountLabelText = ViewModelCountIsZero
                        ? StringDecrypt.decrypt2(new byte[]{
                            68,74,65,43,49,85,72,51,65,122,121,122,79,111,43,115,122,71,79,69,107,68,107,61,10
                        }, 173)
                        : StringDecrypt.decrypt2(new byte[]{
                            116,105,113,69,98,78,49,88,111,53,119,84,109,105,56,77,98,77,77,107,77,74,107,61,10
                        }, 154);
            }
            // 0x1c = 0x10 | 0x8 | 0x4 selects the visibility group.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.visible
                    ViewModelVisible = ViewModel.getVisible();
                }
                updateLiveDataRegistration(2, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read ViewModel.visible.getValue()
                    ViewModelVisibleGetValue = ViewModelVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.visible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisibleGetValue);
                // A null visible value unboxes to false, so the view becomes GONE rather than
                // INVISIBLE and gives up its layout space.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.visible.getValue()) ? View.VISIBLE : View.GONE
                ViewModelVisibleViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The writes repeat the same masks as the reads, so each view is touched only when its
        // group was dirty.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.AdHost.setVisibility(ViewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Both count texts are written together because they come from the same zero test.
            TextViewBindingAdapter.setText(this.countLabel, ViewModelCountLabelText);
            TextViewBindingAdapter.setText(this.dataIndex, ViewModelCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.clickCount, ViewModelTitle);
        }
    }
}
