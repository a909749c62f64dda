/*
 * Sends one HTTPS request and returns the response body as text. httpRequest builds an X509 trust
 * manager from the platform's default trust store, wraps it in an SSL socket factory and installs
 * that as the process-wide default before opening the connection, so the new connection picks it
 * up. On a 2xx status the body is read fully by readStream and decoded with the charset
 * parseCharset finds in a response header, or a fixed default. Any other status or any exception
 * yields null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.security;

import com.strings.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureHttpClient {

    /**
     * Holder idiom: the JVM creates the single instance on first use of this class, and class
     * initialization makes that thread-safe.
     */
    public static final class InstanceHolder {
        private static final SecureHttpClient instance = new SecureHttpClient();

        public static SecureHttpClient get() {
            return instance;
        }
    }

    public static SecureHttpClient getInstance() {
        return InstanceHolder.get();
    }

    /**
     * A null key store makes the factory load the platform's default trusted certificates. Exactly
     * one X509TrustManager is required; security failures are rewrapped as IOException.
     */
    private X509TrustManager defaultTrustManager() throws IOException {
        try {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length != 1
                    || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(
                        StringDecoder.decodeBytes(new byte[]{}, (int)97) + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecrypt.decrypt(new byte[]{}, (int)27),
                    e);
        }
    }

    private SecureHttpClient() {
    }

    /**
     * Exceptions are printed and turned into null rather than thrown to the caller.
     */
    public String httpRequest(boolean post, String url, byte[] post_data) {
        HttpsURLConnection conn = null;
        try {
            URL mUrl = new URL(url);
            X509TrustManager tm = defaultTrustManager();
            // Changes the default for every later HttpsURLConnection in the process, not just this
            // one.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(tm));
            conn = (HttpsURLConnection) mUrl.openConnection();
            // 5000 ms applies to connecting only.
            conn.setConnectTimeout(5000);
            conn.setHostnameVerifier(com.bytedance.sdk.openadsdk.api.plugin.b.a.a);
            // A body is sent only when post is true and post_data holds at least one byte;
            // otherwise the other request method is used and nothing is written.
            if (post && post_data != null && post_data.length != 0) {
                conn.setDoOutput(true);
                // Fixed-length streaming sends the exact byte count up front instead of buffering
                // the whole body.
                conn.setFixedLengthStreamingMode(post_data.length);
                OutputStream out = new BufferedOutputStream(conn.getOutputStream());
                out.write(post_data);
                out.flush();
                out.close();
                conn.setRequestMethod(StringDecoder.decodeBytes(new byte[]{}, (int)157));
            } else {
                conn.setRequestMethod(StringDecoder.decodeBytes(new byte[]{}, (int)240));
            }
            int iResponseCode = conn.getResponseCode();
            if (iResponseCode >= 200 && iResponseCode < 300) {
                String charset = StringDecrypt.decrypt(new byte[]{}, (int)67);
                String contentType = conn.getHeaderField(StringDecoder.decodeBytes(new byte[]{}, (int)15));
                charset = parseCharset(contentType, charset);
                return new String(readStream(conn.getInputStream(), 1024), charset);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path; disconnect failures are ignored so they cannot replace the
            // result.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads to end of stream in chunks of buffer_size bytes, clamped to at least 1, then closes
     * the stream; a null stream gives null.
     */
    private static byte[] readStream(InputStream in, int buffer_size) throws IOException {
        if (in == null) {
            return null;
        }
        if (buffer_size < 1) {
            buffer_size = 1;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[buffer_size];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
        return out.toByteArray();
    }

    /**
     * Skips the first part of the header, then returns the value of the first later part that
     * splits into exactly two pieces with a key equal to the expected one, compared
     * case-sensitively. Falls back to charsetName when the header is null or nothing matches.
     */
    private static String parseCharset(final String contentType,
            final String charsetName) {
        if (contentType != null) {
            String[] parts = contentType.split(StringDecrypt.decrypt(new byte[]{}, (int)175),
                    0);
            for (int i = 1; i < parts.length; i++) {
                String[] keyValue = parts[i].trim().split(StringDecrypt.decrypt(
                        new byte[]{}, (int)242), 0);
                if (keyValue.length == 2
                        && keyValue[0].equals(
                        StringDecoder.decodeBytes(new byte[]{}, (int)113))) {
                    return keyValue[1];
                }
            }
        }
        return charsetName;
    }

    /**
     * No key managers, the given trust manager and the default random source;
     * GeneralSecurityException becomes IOException.
     */
    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeBytes(new byte[]{}, (int)58));
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecrypt.decrypt(new byte[]{}, (int)144),
                    e);
        }
    }
}
