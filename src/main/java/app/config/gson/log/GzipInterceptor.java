/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies as they are written. intercept
 * passes through requests that have no body or already carry a particular decoded header.
 * Otherwise it sets a header and swaps the body for a wrapper whose writeTo streams the original
 * body through a GzipSink.
 */
package app.config.gson.log;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipInterceptor implements Interceptor {

    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink flushes the remaining compressed bytes and writes the gzip
                // trailer; without it the sent body would be truncated.
                gzipSink.close();
            }

            // A length of -1 tells OkHttp the size is unknown, so the body is streamed without a
            // fixed Content-Length.
            @Override
            public long contentLength() {
                return -1; // 无法预知压缩后的数据大小
            }
        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null ||
                originalRequest.header(StringDecoder.decodeBytes(new byte[]{}, 174)) != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header(StringDecrypt.decrypt2(new byte[]{}, 216), StringDecoder.decodeBytes(new byte[]{}, 151))
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }
}
