package org.dranetix.com.vivo.identifier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.b.x.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

public class DataBaseOperation {

	private Context context;

	public DataBaseOperation(Context context) {
		this.context = context;
	}

private static final String encodedStringA = StringDecrypt.decrypt2(new byte[]{}, 245);
private static final String encodedStringB = StringDecoder.decodeBytes(new byte[]{}, 109);
private static final String encodedStringC = StringDecrypt.decrypt2(new byte[]{}, 130);
private static final String encodedStringD = StringDecrypt.decrypt2(new byte[]{}, 123);
private static final String encodedStringE = StringDecrypt.decrypt2(new byte[]{}, 71);
private static final String encodedStringF = StringDecoder.decodeBytes(new byte[]{}, 195);
private static final String encodedStringG = StringDecoder.decodeBytes(new byte[]{}, 33);
private static final String encodedStringH = StringDecoder.decodeBytes(new byte[]{}, 100);
private static final String encodedStringI = StringDecoder.decodeBytes(new byte[]{}, 13);
private static final String encodedStringJ = StringDecrypt.decrypt2(new byte[]{}, 24);
private static final String encodedStringS = StringDecrypt.decrypt2(new byte[]{}, 136);

    public boolean bulkInsert2(int operation, String authority, ContentValues[] contentValues) {
        Uri uri = null;
        switch (operation) {
            case DataBaseOperation.uriCode6:
                uri = Uri.parse(StringDecoder.decodeBytes(new byte[]{}, 88) + authority);
                break;
            case DataBaseOperation.uriCode7:
                uri = Uri.parse(StringDecoder.decodeBytes(new byte[]{}, 226) + authority);
                break;
        }
        if (uri == null)
            return false;

        try {
            int result = context.getContentResolver().bulkInsert(uri, contentValues);
            Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 173),
                    StringDecoder.decodeBytes(new byte[]{}, 218)+result);
            if (result != 0) {
                return true;
            }
        } catch (Exception localException) {
            Logger2.logLegacyDebugInfo(StringDecrypt.decrypt2(new byte[]{}, 120),
                    StringDecoder.decodeBytes(new byte[]{}, 104));
        }

        return false;
    }


    public String queryValue(int operation, String query) {
		Uri uri = null;
		String value = null;
		switch (operation) {
			case uriCode0:
				uri = Uri.parse(StringDecoder.decodeBytes(new byte[]{}, 141));
				break;
			case uriCode1:
				uri = Uri.parse(StringDecoder.decodeBytes(new byte[]{}, 89) + query);
				break;
			case uriCode2:
				uri = Uri.parse(StringDecoder.decodeBytes(new byte[]{}, 202) + query);
				break;
			case uriCode3:
				uri = Uri.parse(StringDecrypt.decrypt2(new byte[]{}, 202));
				break;
			case uriCode4:
				uri = Uri.parse(StringDecrypt.decrypt2(new byte[]{}, 148) + query);
				break;
			case uriCode5:
				uri = Uri.parse(StringDecrypt.decrypt2(new byte[]{}, 202));
				break;
		}
		if (uri == null)
			return null;

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, null, null, null,
					null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor
                            .getColumnIndex(StringDecoder.decodeBytes(new byte[]{}, 107)));
                }
            } else {
                Logger2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 88),
                        StringDecoder.decodeBytes(new byte[]{}, 244));
            }
		} catch (Exception localException) {
            Logger2.logLegacyDebugInfo(StringDecoder.decodeBytes(new byte[]{}, 162),
                    StringDecoder.decodeBytes(new byte[]{}, 13));
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return value;
	}

	public boolean deleteRows(int operation, String authority, String where, String param) {
		Uri uri = null;
		switch (operation) {
			case uriCode6:
				uri = Uri.parse(StringDecrypt.decrypt2(new byte[]{}, 60) + authority);
				break;
		}
		if (uri == null)
			return false;

		try {
			int result = context.getContentResolver().delete(uri,
					StringDecoder.decodeBytes(new byte[]{}, 126), new String[]{where, param} );
			Logger2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 136),
					StringDecrypt.decrypt2(new byte[]{}, 21)+result);
			if (result != 0) {
				return true;
			}
		} catch (Exception localException) {
            Logger2.logLegacyDebugInfo(StringDecrypt.decrypt2(new byte[]{}, 155),
					StringDecrypt.decrypt2(new byte[]{}, 26));
		}

		return false;
	}


	private static final int uriCode0 = 0;
	private static final int uriCode1 = 1;
	private static final int uriCode2 = 2;
	private static final int uriCode3 = 3;
	private static final int uriCode4 = 4;
	private static final int uriCode5 = 5;
	private static final int uriCode6 = 6;
	private static final int uriCode7 = 7;

}
