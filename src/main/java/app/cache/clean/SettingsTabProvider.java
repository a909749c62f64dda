/*
 * Configures the tab with code 13 on top of TourPage. createSettings builds its DownloadTask, with
 * a styled span in one of the text slots. buildCodeList appends 13 to the parent's codes, and
 * getIconRes picks the tab's drawable.
 */
package app.cache.clean;

import android.graphics.Color;
import android.mhlife.bigver.R;

import com.codec.text.StringDecoder;

import app.download.model2.DownloadTask;
import app.download.model2.PromoPlacement;
import app.android.util.SpanFormatter;
import app.text.decrypt.StringDecrypt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsTabProvider extends TourPage {

    @Override
    public DownloadTask createSettings() {
        // Code 13 must match the value appended in buildCodeList. Unlike the home tab, this one
        // passes a span from SpanFormatter after PromoPlacement.DEFAULT: size 30, a parsed colour
        // and bold. It also passes false for the later boolean flag where the home tab passes
        // true.
        return new DownloadTask(13,
                StringDecrypt.decrypt2(new byte[]{}, 127),
                StringDecrypt.decrypt2(new byte[]{}, 221),
                StringDecrypt.decrypt2(new byte[]{}, 121),
                "",
                StringDecrypt.decrypt2(new byte[]{}, 124),
                StringDecoder.decodeBytes(new byte[]{}, 130),
                StringDecoder.decodeBytes(new byte[]{}, 22),
                StringDecoder.decodeBytes(new byte[]{}, 178),
                null,
                0L,
                PromoPlacement.DEFAULT,
                SpanFormatter.applySizeColorBold(
                        StringDecoder.decodeBytes(new byte[]{}, 108),
                        StringDecrypt.decrypt2(new byte[]{}, 211),
                        30,
                        Color.parseColor(StringDecrypt.decrypt2(new byte[]{}, 159)),
                        true
                ),
                false,
                null,
                null,
                false,
                null,
                null
        );
    }

    @Override
    public List<Integer> buildCodeList() {
        // Call the parent method to get the default code list
        List<Integer> codeList = super.buildCodeList();

        // Add this tab's code to the list
        if (codeList != null) {
            // When the parent returns a list, 13 is added to the end of that same list: [2]
            // becomes [2, 13]. A parent that already lists 13 yields it twice, and a null parent
            // list passes through unchanged.
            codeList.addAll(CollectionsKt.arrayListOf(13));
        }
        return codeList;
    }

    @Override
    public int getIconRes() {
        return R.drawable.eci;
    }
}
