/*
 * Inflates two layouts through DataBindingUtil and checks which generated binding class comes
 * back, so each test fails if the registry cannot reach the mapper for its layout. Both inflate
 * against a throwaway FrameLayout without attaching to it.
 */
package androidx.databinding;

import android.content.Context;
import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The registry that DataBindingUtil loads finds a mapper's binding for its layout. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatedLayoutGivesItsBinding() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.iko,
                new FrameLayout(context), false);
        // The message is the binding's string form, so a failure shows the class actually
        // returned, or "null".
        assertTrue(String.valueOf(binding), binding instanceof app.databinding.detail.DetailBindingImpl);
        // Finding the same instance from the root means inflation tagged the root view with its
        // binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void theHundredLayoutMapperIsRegistered() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.o53,
                new FrameLayout(context), false);
        // Passes only if the registry also reaches the mapper that knows o53, not just the one
        // that serves iko.
        assertTrue(String.valueOf(binding), binding instanceof app.ui.binding4.LayoutBinding1);
    }
}
