/*
 * Supplies the configuration for one tab, identified by code 5, on top of AdPromptFeature.
 * createSettings builds the DownloadTask for this tab, and buildCodeList adds the same code to the
 * codes the parent reports. getIconRes names the drawable used for the tab.
 */
package app.cache.clean;

import android.mhlife.bigver.R;

import com.codec.text.StringDecoder;

import app.download.model2.DownloadTask;
import app.download.model2.PromoPlacement;
import app.text.decrypt.StringDecrypt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeTabProvider extends AdPromptFeature {

    @Override
    public DownloadTask createSettings() {
        // The leading 5 is the code that buildCodeList appends, so keep the two in step when
        // editing either. Each text argument is produced at call time by the decoder helpers.
        return new DownloadTask(5,
                StringDecoder.decodeBytes(new byte[]{}, 174),
                StringDecrypt.decrypt2(new byte[]{}, 46),
                StringDecoder.decodeBytes(new byte[]{}, 162),
                "",
                StringDecoder.decodeBytes(new byte[]{}, 100),
                StringDecoder.decodeBytes(new byte[]{}, 66),
                StringDecoder.decodeBytes(new byte[]{}, 158),
                StringDecrypt.decrypt2(new byte[]{}, 197),
                null,
                0L,
                PromoPlacement.DEFAULT,
                StringDecoder.decodeBytes(new byte[]{}, 19),
                false,
                null,
                null,
                true,
                null,
                null);
    }

    @Override
    public List<Integer> buildCodeList() {
        // Get the parent class's code list
        List<Integer> codeList = super.buildCodeList();

        // Add this tab's code to the list
        if (codeList != null) {
            // The parent's list is extended in place, so its order is kept and 5 comes last: [1,
            // 3] becomes [1, 3, 5]. If the parent already lists 5, it appears twice. A null list
            // from the parent is returned as null.
            codeList.addAll(CollectionsKt.arrayListOf(5));
        }
        return codeList;
    }

    @Override
    public int getIconRes() {
        return R.drawable.x3;
    }
}
