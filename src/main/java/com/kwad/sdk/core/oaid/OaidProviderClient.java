/*
 * Queries a content provider for one row and returns a string column from it as the OAID, or an
 * empty string when nothing can be read. getOAID builds the URI and the selection argument, hands
 * the resulting cursor to readOaid, and closes the cursor afterwards whatever happens. Failures
 * during the query or the read are caught, so callers get "" rather than an exception.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class OaidProviderClient {

    private Context mContext;

    public OaidProviderClient(Context context) {
        this.mContext = context;
    }

    /**
     * Reads only the first row, looking up each column by name. A null or closed cursor yields "".
     * On an empty cursor, getString throws, and getOAID's catch turns that into "".
     */
    private static String readOaid(Cursor cursor) {
        String str = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex3 = cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 113));
            if (columnIndex3 > 0) {
                str = cursor.getString(columnIndex3);
            }
            int columnIndex2 = cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 19));
            if (columnIndex2 > 0) {
                cursor.getInt(columnIndex2);
            }
            int columnIndex = cursor.getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 141));
            if (columnIndex > 0) {
                cursor.getLong(columnIndex);
            }
        }
        return str;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            try {
                // A null projection asks for all columns, and the selection is null. The single
                // selection argument is still passed, so how it is applied is up to the provider.
                cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecrypt.decrypt(new byte[]{}, 255)), (String[]) null, (String) null, new String[]{StringDecoder.decodeBytes(new byte[]{}, 11)}, (String) null);
                str = readOaid(cursor);
                new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 22)).append(str);
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Runs after success or failure. The cursor is still null here when the query
                // itself threw.
                IoUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return str;
    }
}
