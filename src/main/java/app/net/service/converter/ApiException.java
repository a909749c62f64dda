/*
 * IOException carrying a numeric error code and a detail string; its message appends both to the
 * base message whenever either is set.
 */
package app.net.service.converter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;

import java.io.IOException;

public class ApiException extends IOException {
    public final int errorCode;
    public final String detail;

    public ApiException(String msg, Throwable throwable, int errorCode, String detail) {
        super(msg, throwable);
        this.errorCode = errorCode;
        this.detail = detail;
    }

    @Nullable
    @Override
    public String getMessage() {
        // A zero code with empty detail counts as no extra information; a nonzero code alone still
        // triggers the suffix.
        if (errorCode == 0 && TextUtils.isEmpty(detail)) {
            return super.getMessage();
        }
        return super.getMessage() + StringDecoder.decodeBytes(new byte[]{-96, -5}, 188) + StringDecrypt.decrypt2(new byte[]{}, 235) + errorCode + StringDecrypt.decrypt2(new byte[]{}, 120) + detail + StringDecoder.decodeBytes(new byte[]{-61}, 239);
    }
}
