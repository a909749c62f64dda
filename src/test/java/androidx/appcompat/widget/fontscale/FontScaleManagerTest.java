/*
 * Checks that FontScaleManager keeps the level it is given and that a FontScaleWidgetManager on a
 * TextView rescales that view from its 20 px base after each level change. MMKV is initialised
 * before the manager is fetched.
 */
package androidx.appcompat.widget.fontscale;

import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ui.textscale.TextScale;

import static org.junit.Assert.assertEquals;

/** Text scale (job 2): the chosen level is stored and a scaled text view follows it. */
@RunWith(RobolectricTestRunner.class)
public class FontScaleManagerTest {
    @Test
    public void levelIsStoredAndScalesAttachedText() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FontScaleManager manager = FontScaleManager.getInstance();
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        FontScaleWidgetManager scaler = new FontScaleWidgetManager(text, text.getContext(), null, 0);
        scaler.setBaseTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
        // The TextView sits in no window, so the attach callback is called by hand before any
        // level change; the detach at the end is its counterpart.
        scaler.onAttachedToWindow();

        manager.setFontLevel(TextScale.LEVEL_LARGE);
        // Runs anything the level change posts to the main looper before the size is read.
        ShadowLooper.idleMainLooper();

        assertEquals(TextScale.LEVEL_LARGE, manager.getFontLevel());
        // The expected size is the 20 px base times the level's factor, compared within 0.01 px
        // for float rounding.
        assertEquals(20f * TextScale.LARGE_SCALE, text.getTextSize(), 0.01f);

        manager.setFontLevel(TextScale.LEVEL_SMALL);
        ShadowLooper.idleMainLooper();
        // Scaling starts from the base each time, not from the previous size, so the result is 20
        // × SMALL_SCALE rather than 20 × LARGE_SCALE × SMALL_SCALE.
        assertEquals(20f * TextScale.SMALL_SCALE, text.getTextSize(), 0.01f);
        scaler.onDetachedFromWindow();
    }
}
