/*
 * Holds a parsed server reply: an integer status code, a typed payload, message and description
 * strings, and optional paging data. parseFromJson fills the code, the texts and the paging from a
 * JSONObject. The payload itself is set only through setData, which subclasses or callers do
 * separately. Every code assignment goes through setCode, so RequestThrottle sees each code unless
 * the object is a StringResponse. Subclasses fix the payload type and may add fields.
 */
package app.net.response;

import androidx.annotation.NonNull;

import app.cache.util.JsonUtils;
import app.session3.RequestThrottle;
import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import org.json.JSONObject;

public class ApiResponse<T> {
    /**
     * Starts at -1, so a response that was never parsed or set reports isSuccess as false.
     */
    public int code = -1;
    public T data;
    public String message;
    public String description;
    public Pagination pagination;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCode(int code) {
        // StringResponse instances skip the throttle call. Every other subclass reports each code
        // to RequestThrottle before the code is stored.
        if (!(this instanceof StringResponse)) {
            RequestThrottle.throttle(code);
        }
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    @NonNull
    public Pagination getPagination() {
        // When no pagination was parsed, each call returns a new default object without storing
        // it, so changes made to that object are lost.
        return pagination == null ? new Pagination() : pagination;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public T getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        // Only code 0 counts as success. The initial -1 and any other value do not.
        return getCode() == 0;
    }


    public void parseFromJson(JSONObject json) {
        // A null object leaves every field at its current value.
        if (json == null) {
            return;
        }
        // Uses setCode rather than the field, so the throttle rule also applies to parsed codes.
        setCode(JsonUtils.getInt(json, StringDecoder.decode(new byte[]{}, 61)));
        setDescription(JsonUtils.getString(json, StringDecrypt.decrypt(new byte[]{}, 156)));
        setMessage(JsonUtils.getString(json, StringDecrypt.decrypt(new byte[]{}, 50)));


        JSONObject j = JsonUtils.getJSONObject(json, StringDecoder.decode(new byte[]{}, 95));
        // Pagination is replaced only when the nested object is present. Otherwise any earlier
        // value stays and getPagination falls back to defaults.
        if (j != null) {
            Pagination pagination = new Pagination();
            // A missing total or count becomes -1, a missing cursor becomes null and a missing
            // page becomes 0, matching the field defaults of Pagination.
            pagination.setTotal(JsonUtils.getIntWithDefault(j, StringDecrypt.decrypt(new byte[]{}, 132), -1));
            pagination.setCount(JsonUtils.getIntWithDefault(j, StringDecrypt.decrypt(new byte[]{}, 124), -1));
            pagination.setCursor(JsonUtils.getStringWithDefault(j, StringDecrypt.decrypt(new byte[]{}, 132), null));
            pagination.onCursorLoaded(JsonUtils.getStringWithDefault(j, StringDecoder.decode(new byte[]{}, 96), null));
            pagination.onTokenLoaded(JsonUtils.getStringWithDefault(j, StringDecoder.decode(new byte[]{}, 145), null));
            pagination.setPage(JsonUtils.getIntWithDefault(j, StringDecrypt.decrypt(new byte[]{}, 197), 0));
            setPagination(pagination);

        }


    }

    public static class Pagination {
        /**
         * A value of -1 in total or count marks a number the server did not send, which keeps it
         * apart from a real zero.
         */
        public int total = -1;

        public int count = -1;
        public int page;
        public String cursor;
        public String cachePath;
        public int cacheLimit = -1;
        public int lastVersion = -1;
        public int versionCode;
        public int type;

        public int getType() {
            return type;
        }

        public String getCachePath() {
            return cachePath;
        }

        public int getCacheLimit() {
            return cacheLimit;
        }

        public int getLastVersion() {
            return lastVersion;
        }

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * @param page 页
         */
        public void setPage(int page) {
            this.page = page;
        }

        /**
         * @return 总数
         */
        public int getTotal() {
            return total;
        }

        public String getCursor() {
            return cursor;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * @param total 总数
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        /**
         * @param count 设置总和
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void onCursorLoaded(String cursor) {

        }

        public void onTokenLoaded(String next) {

        }
    }
}
