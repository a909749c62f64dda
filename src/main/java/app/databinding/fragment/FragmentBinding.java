package app.databinding.fragment;

import androidx.fragment.app.Fragment;

import app.ui.fragment.state.FragmentState;
import app.ui.fragment.state.RowState;

public abstract class FragmentBinding {

    private Object tag;

    public abstract Fragment createFragment(RowState rowState);

    public abstract void bind(FragmentState fragmentState);

    /**
     * Set an arbitrary tag to this object
     *
     * @param tag object to be assigned
     */
    public final void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Returns any arbitrary tag
     */
    public final Object getTag() {
        return tag;
    }

}
