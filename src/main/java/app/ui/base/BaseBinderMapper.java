/*
 * Lets the data-binding library build a ConstraintFrameBinding for the fragment_heart layout and
 * leaves every other layout to the base adapters mapper that it lists as a dependency.
 */
package app.ui.base;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.ConstraintFrameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the base fragments' layouts (what the data-binding compiler generates): the heart page's
 * frame (fragment_heart) binds to {@link ConstraintFrameBinding}. Its root carries the tag that the decoder gives ("").
 */
public class BaseBinderMapper extends DataBinderMapper {
    /**
     * Known layouts map to 1; any absent id reads as 0 from SparseIntArray.get.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_heart, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout other than fragment_heart gets null, so the library can try the dependency
        // mappers.
        if (layoutIds.get(layoutId) != 1) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return new ConstraintFrameBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts whose root inflates to several views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout is found for any tag.
        return 0;
    }
}
