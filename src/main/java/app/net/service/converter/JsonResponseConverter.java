/*
 * Retrofit converter that unwraps a JSON envelope into the requested type. convert reads the code,
 * a message from one of two keys, and the data element into an ApiResponse, then rejects any reply
 * whose code differs from flags. It returns the envelope itself, the data deserialized by Gson, or
 * a fresh no-arg instance when data is absent. Every failure surfaces as ApiException, and the
 * body is closed in all cases.
 */
package app.net.service.converter;

import android.text.TextUtils;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;
    private final Gson gson;
    private final JsonParser parser;
    /**
     * Expected code value; a reply is accepted only when its code equals this.
     */
    private final int flags;

    public JsonResponseConverter(Type type, Gson gson, JsonParser parser, int flags) {
        this.type = type;
        this.gson = gson;
        this.parser = parser;
        this.flags = flags;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        T result = null;
        try {
            // 解析原始 json
            JsonObject jsonObject = parser.parse(body.charStream()).getAsJsonObject();
            ApiResponse apiResponse = null;
            try {
                // getAsJsonPrimitive throws ClassCastException if the field is an object or array;
                // the outer catch wraps it.
                JsonPrimitive codePrimitive = jsonObject.getAsJsonPrimitive(StringDecoder.decodeBytes(new byte[]{}, 95));
                JsonPrimitive msgPrimitive = jsonObject.getAsJsonPrimitive(StringDecoder.decodeBytes(new byte[]{}, 248));
                if (msgPrimitive == null) {
                    msgPrimitive = jsonObject.getAsJsonPrimitive(StringDecoder.decodeBytes(new byte[]{}, 228));
                }
                JsonElement dataElement = jsonObject.get(StringDecoder.decodeBytes(new byte[]{}, 96));

                // A reply with none of the three fields is not treated as an envelope, so
                // apiResponse stays null and is rejected below.
                if (codePrimitive != null || msgPrimitive != null || dataElement != null) {
                    apiResponse = new ApiResponse();
                }

                if (apiResponse != null) {
                    if (codePrimitive != null) {
                        // getAsInt on a non-numeric string throws NumberFormatException, which the
                        // outer catch turns into an ApiException with DEFAULT_CODE.
                        apiResponse.code = codePrimitive.getAsInt();
                    }
                    if (msgPrimitive != null) {
                        apiResponse.message = msgPrimitive.getAsString();
                    }
                    apiResponse.data = dataElement;
                }
            } catch (JsonSyntaxException e) {
                throw new ApiException(StringDecoder.decodeBytes(new byte[]{}, 52), e, ApiResponse.DEFAULT_CODE, "");
            }
            if (apiResponse == null) {
                throw new ApiException(StringDecrypt.decrypt2(new byte[]{}, 226), null, ApiResponse.DEFAULT_CODE, "");
            }
            // 过滤 code 不等于期望值的情况
            if (apiResponse.code != flags) {
                // The detail falls back to the code as text: for example, code 500 with an empty
                // message gives the detail "500".
                String msg = TextUtils.isEmpty(apiResponse.message) ? String.valueOf(apiResponse.code) : apiResponse.message;
                throw new ApiException(StringDecrypt.decrypt2(new byte[]{}, 121), null, apiResponse.code, msg);
            }

            // Requesting ApiResponse itself returns the whole envelope and skips data conversion.
            if (type == ApiResponse.class) {
                return (T) apiResponse;
            }

            if (apiResponse.data != null) {
                TypeToken<T> typeToken = (TypeToken<T>) TypeToken.get(type);
                TypeAdapter<T> adapter = gson.getAdapter(typeToken);
                // An explicit JSON null for data parses to JsonNull rather than Java null, so it
                // reaches this branch instead of the constructor fallback.
                result = adapter.fromJsonTree(apiResponse.data);
            } else {
                TypeToken<?> typeToken = TypeToken.get(type);
                try {
                    // This requires a public no-arg constructor; interfaces, abstract types and
                    // classes without one fail here.
                    Constructor<?> noArgCon = typeToken.getRawType().getConstructor();
                    result = (T) noArgCon.newInstance();
                } catch (Exception e) {
                    throw new ApiException(StringDecrypt.decrypt2(new byte[]{}, 95), e, ApiResponse.DEFAULT_CODE, "");
                }
            }

        } catch (Exception e) {
            // ApiExceptions are rethrown unchanged so their code and detail survive; parse, cast
            // and number errors are wrapped with DEFAULT_CODE.
            if (e instanceof ApiException) {
                throw e;
            }
            throw new ApiException(StringDecoder.decodeBytes(new byte[]{}, 255), e, ApiResponse.DEFAULT_CODE, StringDecrypt.decrypt2(new byte[]{}, 210));
        } finally {
            body.close();
        }
        return result;
    }
}
