/*
 * Contract for a Cursor-backed media source: a projection, row mapping to T, paged MediaItem
 * queries, LinkItem listing, a support check and MediaItem dispatch with an optional ErrorKind
 * callback, plus Kotlin default-argument bridges.
 */
package app.data.source;

import android.content.Context;
import android.database.Cursor;

import app.cache.model.ErrorKind;
import app.cache.model.LinkItem;
import app.cache.model.MediaItem;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CursorMapper<T> {

    List<MediaItem> queryPage(Context context, String str, int pageIndex, int pageSize);

    int dispatch(Context context, MediaItem entity, Function1<? super ErrorKind, Unit> onResult);

    String[] getProjection();

    T map(Context context, Cursor cursor);

    List<LinkItem> listAll(Context context);

    boolean isSupported(Context context, String str);

    final class DefaultImpls {
        public static int dispatch(CursorMapper and, Context context, MediaItem media, Function1 function1, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decodeBytes(new byte[]{}, 83));
            }
            // Bit 4 of i marks onResult as omitted, so null is passed; a non-null obj throws
            // UnsupportedOperationException.
            return and.dispatch(context, media, (i & 4) != 0 ? null : function1);
        }

        public static List queryPage(CursorMapper and, Context context, String query, int skip, int limit, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecrypt.decrypt2(new byte[]{}, 66));
            }
            // Bits 2, 4 and 8 replace the query, page and size with "", 1 and 24; for example, i =
            // 12 keeps the query but asks for page 1 of 24.
            return and.queryPage(context, (i & 2) != 0 ? "" : query, (i & 4) != 0 ? 1 : skip, (i & 8) != 0 ? 24 : limit);
        }
    }
}
