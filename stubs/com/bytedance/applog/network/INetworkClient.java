// Part of the AppLog stand-in (see AppLog): the SDK's network client, which posts with HttpURLConnection.
package com.bytedance.applog.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public class INetworkClient {
    /** Posts the body with the given headers and answers the response text. */
    public String ILLl111IL(String url, byte[] body, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getInputStream(); ByteArrayOutputStream text = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
                return text.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Posts the body with the given content type. */
    public String ILLlLIllLl1l(String url, byte[] body, String contentType) throws Exception {
        return ILLl111IL(url, body, Collections.singletonMap("Content-Type", contentType));
    }
}
