/*
 * Fetches a URL over HttpURLConnection and returns the response body as a string, with nested
 * helpers for reading the body and for parsing the Content-Type header. transform builds the
 * request from decoded constants plus the caller's headers and requires a 200 status. It then asks
 * ContentTypeParser for the charset and StreamUtils for the body bytes. ContentTypeParser drives
 * ContentType, which splits out type and subtype and hands the text from the first semicolon to
 * HeaderParameters. StreamUtils reads into a growing buffer, reports the real length through a
 * one-element array, and calls a Disconnector to drop the connection when reading fails.
 */
package network.http.parse;

import android.text.TextUtils;
import android.util.Pair;

import app.provider.api.ProviderHook;
import app.provider.api.ProviderSpec;
import app.util.log.AppProcessUtils;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.io.Closeable;
import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * HTTP 文本拉取器：请求给定 URL，并把响应内容按响应声明的字符集解码为字符串返回。
 */
public class HttpTextFetcher implements ProviderHook {

    public HttpTextFetcher() {
    }

    /**
     * Returns null for an empty URL, when spec is given and the device reports no network, for any
     * non-200 status, for an empty body, or for anything thrown inside the request; when spec is
     * null the network check is skipped.
     */
    @Override
    public String transform(ProviderSpec spec, String url, Map<String,String> headers) {
        if (TextUtils.isEmpty(url)) return null;
        // 网络不可用时不发起请求
        if (spec != null && !AppProcessUtils.isNetworkConnected(spec.getContext())) {
            return null;
        }


        // 使用 HttpURLConnection 发起请求，并把内容按 charset 解码返回
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            String method = StringDecoder.decodeBytes(new byte[]{}, 21);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod(method);
            // Connect and read each give up after 15 seconds, so a stalled server ends in an
            // exception that the catch below turns into null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setInstanceFollowRedirects(true);
            String firstHeaderName = StringDecoder.decodeBytes(new byte[]{}, 228);
            String firstHeaderValue = StringDecoder.decodeBytes(new byte[]{}, 72);
            conn.setRequestProperty(firstHeaderName, firstHeaderValue);
            // 根据 URL 前缀选择追加到请求头值末尾的内容
            String headerSuffix = url.startsWith(StringDecoder.decodeBytes(new byte[]{}, 237)) ? StringDecrypt.decrypt(new byte[]{}, 174) : StringDecoder.decodeBytes(new byte[]{}, 221);
            String secondHeaderName = StringDecoder.decodeBytes(new byte[]{}, 100);
            // The second header value is a fixed decoded prefix followed by the suffix picked from
            // the URL prefix just above.
            String secondHeaderValue = StringDecoder.decodeBytes(new byte[]{}, 186) + headerSuffix;
            conn.setRequestProperty(secondHeaderName, secondHeaderValue);
            // Caller headers are applied after the built-in ones, and setRequestProperty replaces
            // an earlier value for the same name, so a caller can override either built-in header.
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            final int status = conn.getResponseCode();
            // Any other code, including other 2xx codes, raises an IOException that the catch
            // turns into null.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException(StringDecrypt.decrypt(new byte[]{}, 209) + status);
            }

            InputStream in = conn.getInputStream();
            // The body is read as gzip only when one response header, named by a decoded string,
            // exactly equals another decoded string; the comparison is case-sensitive and a
            // missing header gives false.
            boolean gzip = StringDecoder.decodeBytes(new byte[]{}, 208)
                    .equals(conn.getHeaderField(StringDecoder.decodeBytes(new byte[]{}, 53)));
            String contentType = conn.getHeaderField(StringDecrypt.decrypt(new byte[]{}, 158));
            boolean xor = StreamUtils.isXorEncoded(contentType);

            String charset = null;
            Pair<String, String> ct = ContentTypeParser.parseContentType(contentType);
            // The declared charset is used only if the platform supports it; otherwise, or when
            // the header is missing or fails to parse, a decoded default name is used.
            if (ct != null && ct.second != null && Charset.isSupported(ct.second)) {
                charset = ct.second;
            }
            if (charset == null) charset = StringDecoder.decodeBytes(new byte[]{}, 72);
            // readBody returns a buffer that is usually longer than the body, so the real byte
            // count comes back in this one-element array.
            int[] lenHolder = new int[1];
            HttpURLConnection connectionRef = conn;
            // Passing -1 as the length makes readStream apply its 5 MiB limit; the callback
            // disconnects as soon as a read fails, before the exception reaches the catch below.
            byte[] data = StreamUtils.readBody(gzip, -1, in, lenHolder, new Disconnector() {
                @Override
                public void disconnect() {
                    try { if (connectionRef != null) connectionRef.disconnect(); } catch (Throwable ignored) {}
                }
            });
            // Also rejects a length larger than the buffer, so the String constructor below never
            // reads past the end of data.
            if (data == null || lenHolder[0] <= 0 || lenHolder[0] > data.length) return null;
            if (xor) StreamUtils.xorBytes(data, lenHolder[0]);
            String s = new String(data, 0, lenHolder[0], charset);
            return s;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        } finally {
            // Disconnecting here releases the connection on every path, including successful
            // returns.
            if (conn != null) {
                try { conn.disconnect(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * 读取响应体、解压与按位异或还原等流工具。
     */
    public static class StreamUtils {
        // 根据 Content-Type 头判断响应体是否需要异或还原
        public static boolean isXorEncoded(String contentType) {
            if (contentType == null) return false;
            // The second marker is searched only from the first marker's position plus the length
            // of a third decoded string, so the markers must appear in that order; a missing
            // marker leaves idx at -1.
            int idx = contentType.indexOf(StringDecoder.decodeBytes(new byte[]{}, 201));
            if (idx >= 0) {
                idx = contentType.indexOf(StringDecoder.decodeBytes(new byte[]{}, 111), idx + StringDecrypt.decrypt(new byte[]{}, 53).length());
            }
            // The test is idx > 0, so both a missing marker and a match at index 0 give false.
            return idx > 0;
        }

        public static void close(Closeable cb) { closeQuietly(cb, null); }

        /**
         * msg is not used; a null stream is skipped and any exception from close is swallowed.
         */
        public static void closeQuietly(Closeable cb, String msg) {
            try { if (cb != null) cb.close(); } catch (Exception ignored) {}
        }

        public static void xorBytes(byte[] bs, int len) {
            if (bs == null || len <= 0) return;
            byte[] k = new byte[] {};
            for (int i = 0; i < len; ++i) bs[i] = (byte)(bs[i] ^ k[i % 4]);
        }

        /**
         * Returns null when the stream is null or nothing was read; on an exception it runs the
         * Disconnector first and then rethrows the same exception, so the caller still sees the
         * failure.
         */
        public static byte[] readBody(boolean isGzipEncoding, int contentLen, InputStream is, int[] lenOut, Disconnector cb) throws IOException {
            if (is == null) return null;
            try {
                byte[] result = readStream(isGzipEncoding, contentLen, is, lenOut);
                if (result == null || lenOut[0] <= 0) return null;
                return result;
            } catch (Exception e) {
                try { if (cb != null) cb.disconnect(); } catch (Throwable ignored) {}
                throw e;
            }
        }

        public static byte[] readStream(boolean isGzipEncoding, int contentLen, InputStream is, int[] lenOut) throws IOException {
            final int REALLY_READ_SIZE = 1024 * 4;
            final int BASE_SIZE = 1024 * 8;
            // Limit from contentLen: zero or negative gives 5 MiB, and anything below 1 MiB is
            // raised to 1 MiB, so a contentLen of 100 still allows 1 MiB.
            int maxBodySize = contentLen <= 0 ? 1024 * 1024 * 5 : contentLen;
            if (maxBodySize < 1024 * 1024) maxBodySize = 1024 * 1024;
            if (is == null) return null;
            InputStream realIn = is;
            try {
                // Closing realIn in the finally block also closes is, because GZIPInputStream
                // closes the stream it wraps.
                if (isGzipEncoding) realIn = new GZIPInputStream(is);
                int readSize = 0;
                byte[] bodyBuffers = new byte[BASE_SIZE];
                while (true) {
                    // Doubles the buffer whenever fewer than 4 KiB remain: starting at 8192, after
                    // two full reads readSize is 8192 and 8192 + 4096 exceeds 8192, so the buffer
                    // becomes 16384 with the bytes read so far copied over.
                    if (readSize + REALLY_READ_SIZE > bodyBuffers.length) {
                        byte[] copy = new byte[bodyBuffers.length * 2];
                        System.arraycopy(bodyBuffers, 0, copy, 0, readSize);
                        bodyBuffers = copy;
                    }
                    int res = -1;
                    try {
                        res = realIn.read(bodyBuffers, readSize, REALLY_READ_SIZE);
                    } catch (EOFException e) {
                        // For gzip, an EOF after some data is taken as the end of the body; a
                        // plain stream, or gzip with nothing read yet, rethrows it.
                        if (!isGzipEncoding || readSize <= 0) throw e;
                        break;
                    } catch (IOException e) {
                        String msg = e.getMessage();
                        // Likewise, a gzip read that already produced data stops quietly when the
                        // error message equals one of two decoded strings; any other IOException
                        // is rethrown.
                        if (isGzipEncoding && readSize > 0 && (StringDecoder.decodeBytes(new byte[]{}, 46).equals(msg) || StringDecrypt.decrypt(new byte[]{}, 78).equals(msg))) {
                            break;
                        }
                        throw e;
                    }
                    // read returns -1 at end of stream; a 0 result is also taken as the end.
                    if (res <= 0) break;
                    readSize += res;
                    // Going over the limit discards the whole body and returns null, leaving
                    // lenOut untouched.
                    if (maxBodySize > 0 && readSize > maxBodySize) return null;
                }
                // The returned array is the working buffer, with readSize valid bytes at its start
                // and unused space after them.
                if (readSize > 0) { lenOut[0] = readSize; return bodyBuffers; }
                return null;
            } finally {
                close(realIn);
            }
        }
    }

    /**
     * Callback that lets readBody drop the connection on a read failure without depending on
     * HttpURLConnection.
     */
    public interface Disconnector { void disconnect(); }

    /**
     * Checked error for malformed header text, raised by HeaderParameters and ContentType.
     */
    public static class HeaderParseException extends Exception {
        public HeaderParseException(String s) { super(s); }
    }

    public static class HeaderParameters {
        /**
         * Keys are lowercase parameter names and values are raw strings; when a name appears
         * twice, the later value overwrites the earlier one.
         */
        public Hashtable values = new Hashtable();
        public HeaderParameters() {}
        public HeaderParameters(String s) throws HeaderParseException { parse(s); }
        /**
         * Returns the first index at or after i that is not whitespace, or str.length() when the
         * rest is all whitespace.
         */
        public static int skipWhitespace(String str, int i){
            int len = str.length();
            while (i < len && Character.isWhitespace(str.charAt(i))) i++;
            return i;
        }
        /**
         * Control characters, space and anything from 127 up are never token characters; other
         * characters are excluded only if they appear in a decoded set.
         */
        public static boolean isTokenChar(char c){
            if (c <= ' ' || c >= 127) return false;
            return StringDecoder.decodeBytes(new byte[]{}, 141).indexOf(c) < 0;
        }
        /**
         * Drops each backslash and keeps the character after it literally, so backslash followed
         * by a quote becomes a plain quote; a trailing lone backslash is dropped.
         */
        public static String unquote(String str) {
            int len = str.length();
            StringBuffer buf = new StringBuffer();
            buf.ensureCapacity(len);
            boolean isQuoted = false;
            for (int i = 0; i < len; i++) {
                char c = str.charAt(i);
                if (isQuoted) {
                    buf.append(c);
                    isQuoted = false;
                } else {
                    if (c == '\\') {
                        isQuoted = true;
                    } else buf.append(c);
                }
            }
            return buf.toString();
        }
        /**
         * Returns str unchanged when every character is a token character, including the empty
         * string; otherwise wraps it in double quotes and escapes each backslash and quote, so the
         * text a b comes back quoted because of the space.
         */
        public static String quote(String str) {
            int len = str.length();
            boolean hasSpecial = false;
            for (int i = 0; i < len && !hasSpecial; i++)
                if (!isTokenChar(str.charAt(i))) hasSpecial = true;
            if (hasSpecial) {
                StringBuffer buf = new StringBuffer();
                buf.ensureCapacity((int) (len * 1.5));
                buf.append('"');
                for (int i = 0; i < len; i++) {
                    char c = str.charAt(i);
                    if (c == '\\' || c == '"')
                        buf.append('\\');
                    buf.append(c);
                }
                buf.append('"');
                return buf.toString();
            }
            return str;
        }
        /**
         * Trims and lowercases the key the same way parse stored names; an absent name returns
         * null.
         */
        public String get(String key) { return (String) values.get(key.trim().toLowerCase(Locale.ENGLISH)); }

        /**
         * Accepts only a run of items of the form semicolon, name, equals sign, value, with
         * optional whitespace between them; null or empty input adds nothing. For the text ;
         * charset=utf-8 it stores charset mapped to utf-8, keeping the value's case.
         */
        public void parse(String str) throws HeaderParseException{
            if (str == null) return;
            int len = str.length();
            if (len <= 0) return;
            int i = 0;
            i = skipWhitespace(str, i);
            while (i < len && str.charAt(i) == ';') {
                i++;
                i = skipWhitespace(str, i);
                // A trailing semicolon with nothing after it ends parsing without error.
                if (i >= len) return;
                int start = i;
                while (i < len && isTokenChar(str.charAt(i)))
                    i++;
                String name = str.substring(start, i).toLowerCase(Locale.ENGLISH);
                i = skipWhitespace(str, i);
                if (i >= len || str.charAt(i) != '=') throw new HeaderParseException(StringDecoder.decodeBytes(new byte[]{}, 155));
                i++;
                i = skipWhitespace(str, i);
                if (i >= len) throw new HeaderParseException(StringDecrypt.decrypt(new byte[]{}, 234) + name);
                String value;
                char c = str.charAt(i);
                if (c == '"') {
                    i++;
                    if (i >= len) throw new HeaderParseException(StringDecrypt.decrypt(new byte[]{}, 232));
                    start = i;
                    // A backslash skips the next character so an escaped quote does not end the
                    // value; if the text runs out first, c is not a quote and the check below
                    // throws.
                    while (i < len) {
                        c = str.charAt(i);
                        if (c == '"') break;
                        if (c == '\\') i++;
                        i++;
                    }
                    if (c != '"') throw new HeaderParseException(StringDecoder.decodeBytes(new byte[]{}, 71));
                    value = unquote(str.substring(start, i));
                    // Steps past the closing quote before looking for the next item.
                    i++;
                } else if (isTokenChar(c)) {
                    start = i;
                    while (i < len && isTokenChar(str.charAt(i)))
                        i++;
                    value = str.substring(start, i);
                } else throw new HeaderParseException(StringDecoder.decodeBytes(new byte[]{}, 154) + i);
                values.put(name, value);
                i = skipWhitespace(str, i);
            }
            // Text left over that does not start with a semicolon is rejected, which also covers
            // input that does not begin with one.
            if (i < len)throw new HeaderParseException(StringDecoder.decodeBytes(new byte[]{}, 78));
        }
        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer ();
            buf.ensureCapacity (values.size() * 16);
            // Each entry is written as a decoded separator, the name, an equals sign and the
            // quoted value, in the Hashtable's unspecified order.
            for (Enumeration keys = values.keys (); keys.hasMoreElements();) {
                String name = (String) keys.nextElement ();
                String value = (String) values.get (name);
                buf.append (StringDecoder.decodeBytes(new byte[]{}, 42));
                buf.append (name);
                buf.append ('=');
                buf.append (quote (value));
            }
            return buf.toString ();
        }
    }

    /**
     * Parsed media type: lowercase type and subtype, plus HeaderParameters for everything from the
     * first semicolon on.
     */
    public static class ContentType implements Externalizable {
        public String type;
        public String subtype;
        public HeaderParameters parameters;
        public ContentType(String s) throws HeaderParseException { parse(s); }
        public static boolean isTokenChar (char c){
            if (c <= ' ' || c >= 127) return false;
            return StringDecoder.decodeBytes(new byte[]{}, 241).indexOf(c) < 0;
        }
        /**
         * Splits on the first slash and the first semicolon: both missing, a semicolon without a
         * slash, or a slash after the semicolon all throw, and with no semicolon the parameters
         * are empty. For text/html; charset=UTF-8 it gives type text, subtype html and charset
         * UTF-8. Type and subtype must then be non-empty token strings.
         */
        public final void parse(String contentType) throws HeaderParseException {
            int slashLoc = contentType.indexOf ('/');
            int semiLoc = contentType.indexOf (';');
            if ((slashLoc < 0) && (semiLoc < 0)) throw new HeaderParseException (StringDecrypt.decrypt(new byte[]{}, 78));
            if ((slashLoc < 0) && (semiLoc >= 0)) throw new HeaderParseException (StringDecoder.decodeBytes(new byte[]{}, 239));
            if ((slashLoc >= 0) && (semiLoc < 0)) {
                this.type = contentType.substring (0, slashLoc).trim ().toLowerCase (Locale.ENGLISH);
                this.subtype = contentType.substring (slashLoc+1).trim ().toLowerCase (Locale.ENGLISH);
                this.parameters = new HeaderParameters ();
            } else if (slashLoc >= semiLoc) {
                throw new HeaderParseException (StringDecrypt.decrypt(new byte[]{}, 231));
            } else {
                this.type = contentType.substring (0, slashLoc).trim ().toLowerCase (Locale.ENGLISH);
                this.subtype = contentType.substring (slashLoc+1, semiLoc).trim ().toLowerCase (Locale.ENGLISH);
                this.parameters = new HeaderParameters (contentType.substring (semiLoc));
            }
            if (!isToken (this.type)) throw new HeaderParseException (StringDecrypt.decrypt(new byte[]{}, 191));
            if (!isToken (this.subtype)) throw new HeaderParseException (StringDecrypt.decrypt(new byte[]{}, 242));
        }
        /**
         * Type and subtype joined by a decoded separator.
         */
        public String getEssence (){ return this.type+ StringDecoder.decodeBytes(new byte[]{}, 114) +this.subtype; }
        /**
         * Delegates to HeaderParameters.get, so the name is trimmed and matched
         * case-insensitively.
         */
        public String getParameter (String name){ return this.parameters.get (name); }
        /**
         * An empty word is not a token, so input such as /html fails the checks at the end of
         * parse.
         */
        public final boolean isToken (String word){
            int len = word.length ();
            if (len > 0) {
                for (int i=0; i < len; i++) { if (!isTokenChar (word.charAt (i))) return false; }
            } else return false;
            return true;
        }
        @Override
        public void readExternal (ObjectInput in) throws IOException {
            try { parse(in.readUTF()); } catch (HeaderParseException pe) { throw new IOException (pe.toString ()); }
        }
        @Override
        public String toString (){ return getEssence()+parameters.toString (); }
        @Override
        public void writeExternal (ObjectOutput out) throws IOException { out.writeUTF (this.toString()); out.flush(); }
    }

    public static class ContentTypeParser {
        /**
         * Returns null only for null input; if parsing throws, the error is printed and a pair
         * with null elements is returned, so callers must check each element.
         */
        public static Pair<String, String> parseContentType(String contentType) {
            if (contentType == null) {
                return null;
            }
            String ret = null;
            String charset = null;
            try {
                ContentType ct = new ContentType(contentType);
                ret = ct.getEssence();
                // The parameter name comes from a decoded string; a missing parameter leaves
                // charset null.
                charset = ct.getParameter(StringDecrypt.decrypt(new byte[]{}, 160));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return new Pair<String, String>(ret, charset);
        }
    }
}
