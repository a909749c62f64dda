/*
 * Blocking HttpURLConnection helpers for GET, form or JSON POST, and streamed downloads with
 * progress callbacks. doGet and both doPost variants build the request body (form values
 * URL-encoded, JSON serialized) and delegate to sendRequest or sendPostRequest. Each of those
 * opens a connection, passes it through HttpConnectionWrapper and ConnectionConfigurator, and
 * fills an HttpResponse. Request failures are not thrown; handleError records the exception and a
 * NetworkError code and message in the response. downloadUrlToStream instead lets exceptions
 * propagate and reports start, progress and end to an AdHttpResponseListener.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.settings.FrameworkSettings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionConfigurator;
import com.kwad.sdk.core.network.HttpConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;
import com.text.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public final class HttpUtils {
   /**
    * Walks every header and lower-cases each key before comparing, so the decoded name only
    * matches if it is itself lower-case. Parses the first value of a match and returns -1 when
    * nothing matches or every match fails to parse; that -1 reaches the listener as the total
    * size.
    */
   private static long getContentLength(HttpURLConnection connection) {
      String headerName = StringDecoder.decodeBytes(new byte[]{}, 56);
      Iterator<Entry<String, List<String>>> iterator = connection.getHeaderFields().entrySet().iterator();

      while(iterator.hasNext()) {
         Entry<String, List<String>> entry = iterator.next();
         String key = entry.getKey();
         // getHeaderFields reports the status line under a null key, which the null check skips.
         if (key != null && headerName.equals(key.toLowerCase())) {
            try {
               // A non-numeric value throws and is swallowed, and the loop moves on to later
               // entries.
               long length = Long.parseLong(entry.getValue().get(0));
               return length;
            } catch (Throwable ignored) {
            }
         }
      }

      return -1L;
   }

   /**
    * Yields an empty string for null or empty input and when the charset is unsupported, so a form
    * pair never carries the text null.
    */
   private static String encode(String value) {
      if (TextUtils.isEmpty(value)) {
         return "";
      }

      try {
         return URLEncoder.encode(value, StringDecoder.decodeBytes(new byte[]{}, 5));
      } catch (UnsupportedEncodingException e) {
         Logger2.printStackTrace(e);
         return "";
      }
   }

   /**
    * Always asks sendRequest to read the body.
    */
   public static HttpResponse doGet(String url, Map<String, String> headers) {
      return sendRequest(url, headers, true);
   }

   /**
    * Each entry becomes key, separator, encoded value, terminator; keys are appended as given. A
    * null map gives a null body and an empty map an empty body, and sendPostRequest writes
    * neither.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
      String body;
      if (params != null) {
         StringBuilder builder = new StringBuilder();
         Iterator<Entry<String, String>> iterator = params.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            String value = encode(entry.getValue());
            builder.append(entry.getKey());
            builder.append(StringDecoder.decodeBytes(new byte[]{}, 87));
            builder.append(value);
            builder.append(StringDecrypt.decrypt2(new byte[]{}, 234));
         }

         // Drops the trailing separator
         if (builder.length() > 0) {
            body = builder.substring(0, builder.length() - 1);
         } else {
            body = "";
         }
      } else {
         body = null;
      }

      return sendPostRequest(url, headers, body, false);
   }

   /**
    * Serializes the object with toString and flags the request as JSON so the JSON content type is
    * set.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject json) {
      String body;
      if (json != null) {
         body = json.toString();
      } else {
         body = null;
      }

      return sendPostRequest(url, headers, body, true);
   }

   /**
    * Copies each header into the request; a null map or connection does nothing.
    * setRequestProperty replaces an earlier value of the same name, so call order decides which
    * value wins.
    */
   private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
      if (headers != null && connection != null) {
         Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            connection.setRequestProperty(entry.getKey(), entry.getValue());
         }

      }
   }

   /**
    * Posts with 5-second connect and read timeouts and caching off. The body is read only when the
    * status is exactly 200; any other status leaves body null while code and statusCode hold the
    * status.
    */
   private static HttpResponse sendPostRequest(String url, Map<String, String> headers, String body, boolean isJson) {
      HttpResponse response = new HttpResponse();
      HttpURLConnection connection = null;
      OutputStream outputStream = null;

      try {
         connection = (HttpURLConnection)(new URL(url)).openConnection();
         HttpConnectionWrapper.wrapHttpURLConnection(connection);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setRequestMethod(StringDecrypt.decrypt2(new byte[]{}, 202));
         if (isJson) {
            connection.setRequestProperty(StringDecrypt.decrypt2(new byte[]{}, 73), StringDecrypt.decrypt2(new byte[]{}, 195));
         } else {
            connection.setRequestProperty(StringDecoder.decodeBytes(new byte[]{}, 116), StringDecrypt.decrypt2(new byte[]{}, 30));
         }

         ConnectionConfigurator.configure(connection);
         // Runs after the content type is set, so a caller header of the same name replaces it.
         applyHeaders(connection, headers);
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.setUseCaches(false);
         connection.connect();
         if (!TextUtils.isEmpty(body)) {
            outputStream = connection.getOutputStream();
            // getBytes encodes with the platform default charset.
            outputStream.write(body.getBytes());
            outputStream.flush();
         }

         int responseCode = connection.getResponseCode();
         response.code = responseCode;
         response.statusCode = responseCode;
         if (responseCode == 200) {
            response.body = readStream(connection.getInputStream());
         }
      } catch (Exception e) {
         handleError(response, e);
      } finally {
         IoUtils.disconnect(connection);
         IoUtils.closeQuietly(outputStream);
      }

      return response;
   }

   /**
    * Keeps the HTTP status in statusCode if one was received, or -1 while code is still 0, then
    * overwrites code and body from a NetworkError. Example: a read timeout while reading a 200
    * body leaves statusCode 200 and sets code to TIMEOUT_ERROR.errorCode.
    */
   private static void handleError(@NonNull HttpResponse response, Exception exception) {
      int code = response.code;
      int noCode = -1;
      if (code == 0) {
         code = noCode;
      }

      response.statusCode = code;
      response.exception = exception;
      if (exception instanceof SocketTimeoutException) {
         NetworkError timeoutError = NetworkError.TIMEOUT_ERROR;
         response.code = timeoutError.errorCode;
         response.body = timeoutError.msg;
      } else {
         NetworkError unknownError = NetworkError.UNKNOWN_ERROR;
         response.code = unknownError.errorCode;
         StringBuilder builder = new StringBuilder();
         builder.append(unknownError.msg);
         builder.append(StringDecoder.decodeBytes(new byte[]{}, 219));
         builder.append(ThrowableUtils.toStackTraceString(exception));
         response.body = builder.toString();
      }

      if (FrameworkSettings.isDebug) {
         Logger2.printStackTraceOnly(exception);
      }

   }

   /**
    * Returns null when reading fails, and closes the stream either way.
    */
   private static String readStream(InputStream inputStream) {
      try {
         return StreamUtils.readString(inputStream);
      } catch (IOException e) {
         Logger2.printStackTraceOnly(e);
         return null;
      } finally {
         IoUtils.closeQuietly(inputStream);
      }
   }

   /**
    * Sets no timeouts itself. Caller headers are applied first, so the fixed property and
    * ConnectionConfigurator can replace them. getResponseCode runs before getInputStream, and for
    * a status of 400 or more getInputStream throws; the response then goes through handleError
    * with statusCode kept. When readBody is false, body is an empty string.
    */
   public static HttpResponse sendRequest(String url, Map<String, String> headers, boolean readBody) {
      HttpResponse response = new HttpResponse();
      HttpURLConnection connection = null;
      InputStream inputStream = null;

      try {
         connection = (HttpURLConnection)(new URL(url)).openConnection();
         HttpConnectionWrapper.wrapHttpURLConnection(connection);
         applyHeaders(connection, headers);
         connection.setRequestMethod(StringDecoder.decodeBytes(new byte[]{}, 244));
         connection.setRequestProperty(StringDecrypt.decrypt2(new byte[]{}, 143), StringDecrypt.decrypt2(new byte[]{}, 1));
         ConnectionConfigurator.configure(connection);
         response.statusCode = connection.getResponseCode();
         response.code = response.statusCode;
         StringBuilder builder = new StringBuilder();
         if (readBody) {
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            while(true) {
               int read = inputStream.read(buffer);
               if (read == -1) {
                  break;
               }

               // Each chunk is turned into a String separately, using the platform default
               // charset.
               builder.append(new String(buffer, 0, read));
            }
         }

         response.body = builder.toString();
      } catch (Exception e) {
         handleError(response, e);
      } finally {
         IoUtils.disconnect(connection);
         IoUtils.closeQuietly(inputStream);
      }

      return response;
   }

   /**
    * Returns true or throws, with a 10 s connect and 120 s read timeout. The sign of limit picks
    * the mode: positive reads without writing, negative copies to outputStream, and zero reads no
    * body bytes but still sends the end notification.
    */
   public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limit, AdHttpResponseListener listener) throws IOException {
      HttpURLConnection connection = null;
      BufferedInputStream inputStream = null;
      BufferedOutputStream bufferedOutput = null;

      try {
         connection = (HttpURLConnection)(new URL(url)).openConnection();
         HttpConnectionWrapper.wrapHttpURLConnection(connection);
         // Start is reported before any request property is set or the connection is opened.
         AdHttpResponseHelper.notifyResponseStart(listener);
         connection.setRequestProperty(StringDecoder.decodeBytes(new byte[]{}, 99), StringDecoder.decodeBytes(new byte[]{}, 206));
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(120000);
         connection.setUseCaches(false);
         connection.setDoInput(true);
         connection.setRequestProperty(StringDecrypt.decrypt2(new byte[]{}, 44), StringDecrypt.decrypt2(new byte[]{}, 69));
         connection.setRequestProperty(StringDecrypt.decrypt2(new byte[]{}, 202), StringDecrypt.decrypt2(new byte[]{}, 24));
         ConnectionConfigurator.configure(connection);
         // Reading headers sends the request, so every request property must be set above this
         // line.
         long contentLength = getContentLength(connection);
         inputStream = new BufferedInputStream(connection.getInputStream());
         byte[] buffer = new byte[1024];
         long total = 0L;
         if (limit > 0L) {
            // A positive limit only reads about that many bytes; nothing is written out
            do {
               int read = inputStream.read(buffer);
               if (read == -1) {
                  break;
               }

               total += (long)read;
               AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength);
            } while(total <= limit);
         } else if (limit < 0L) {
            // A negative limit copies the body until it ends or the listener asks to stop
            if (outputStream != null) {
               bufferedOutput = new BufferedOutputStream(outputStream);
            }

            do {
               int read = inputStream.read(buffer);
               if (read == -1) {
                  break;
               }

               if (bufferedOutput != null) {
                  bufferedOutput.write(buffer, 0, read);
               }

               total += (long)read;
            } while(!AdHttpResponseHelper.notifyResponseProgress(listener, total, contentLength));

            if (bufferedOutput != null) {
               // Flushes so buffered bytes reach outputStream before the finally block closes it.
               bufferedOutput.flush();
            }
         }

         AdHttpResponseHelper.notifyResponseEnd(listener);
         return true;
      } finally {
         // Closing the BufferedOutputStream also closes the caller's outputStream it wraps; this
         // applies only in the negative-limit mode, where it was created.
         IoUtils.closeQuietly(bufferedOutput);
         IoUtils.closeQuietly(inputStream);
         if (connection != null) {
            connection.disconnect();
         }
      }
   }
}
