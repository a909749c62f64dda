package app.util.log;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * {@link UrlParamsBuilder} represents a {@link Class} with utility operations
 * that can be used to construct URL query {@link Map} data.
 */
public class UrlParamsBuilder {

    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /**
     * Represents the {@link String} base URL that the query is appended to;
     * it may be null or empty.
     */
    public String baseUrl;

    public UrlParamsBuilder(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Adds a {@link String} value to the {@link Map} that will be used for
     * url query parameters creation via helper method.
     *
     * @param name  Represents the {@link String} tag of the entry.
     * @param value Represents the {@link Integer} value of the entry.
     */
    public void addInt(final String name, final int value) {
        List<String> nameValueList = params.get(name);
        if (nameValueList == null) {
            nameValueList = new LinkedList<>();
        }
        nameValueList.add(String.valueOf(value));
        params.put(name, nameValueList);
    }

    /* Operations */

    //region Operations

    /**
     * Constructs and returns the URL string for the current data set.
     *
     * @return the fully-constructed, encoded URL
     */
    public String build() {
        if (params.isEmpty()) {
            return baseUrl;
        }
        String enc = StringDecrypt.decrypt(new byte[]{}, 89);
        final String paramsString = buildQuery(params, enc);
        if (baseUrl != null && baseUrl.length() != 0) {
            if (baseUrl.indexOf('?') >= 0) {
                return baseUrl + StringDecoder.decode(new byte[]{}, 173) + paramsString;
            } else {
                return baseUrl + StringDecrypt.decrypt(new byte[]{}, 27) + paramsString;
            }
        }
        return paramsString;
    }

    /**
     * Adds a {@link Double} value to the {@link Map} that will be used for
     * url query parameters creation via helper method.
     *
     * @param name  Represents the {@link String} tag of the entry.
     * @param value Represents the {@link Double} value of the entry.
     */
    public void addDouble(final String name, final double value) {
        List<String> nameValueList = params.get(name);
        if (nameValueList == null) {
            nameValueList = new LinkedList<>();
        }
        nameValueList.add(String.valueOf(value));
        params.put(name, nameValueList);
    }

    /**
     * Constructs a URL query string with a list of parameters.</p>
     * The parameter order is the order in which the map is enumerating a
     * key-set.</p>
     * Each value in a parameter's list is written as its own element with
     * the parameter's name; a null or empty value leaves the bare name.
     * <p/>
     * The components
     * of each element (both attribute and value) are encoded and the
     * percent-encodings are used in the resulting string.
     * </p>
     *
     * @param parameters map where the keys identify the parameter names and
     * the values identify the parameter values
     * @param encoding   the charset encoding used to convert non URI-safe
     * characters into percent-encodings.
     * @return the encoded parameter string for the {@code query} part of a
     * URL
     */
    public String buildQuery(final Map<String, List<String>> parameters, final String encoding) {
        final StringBuilder query = new StringBuilder();
        for (final Map.Entry<String, List<String>> param : parameters.entrySet()) {
            final String name = urlEncode(param.getKey(), encoding);
            final List<String> values = param.getValue();
            if (values != null && values.size() > 0) {
                for (final String value : values) {
                    final String valueStr;
                    if (value != null) {
                        valueStr = urlEncode(value, encoding);
                    } else {
                        valueStr = "";
                    }
                    if (query.length() > 0) {
                        query.append(StringDecrypt.decrypt(new byte[]{}, 3));
                    }
                    query.append(name);
                    if (!valueStr.isEmpty()) {
                        query.append(StringDecrypt.decrypt(new byte[]{}, 216));
                        query.append(valueStr);
                    }
                }
            }
        }
        return query.toString();
    }

    public final String urlEncode(final String value, final String encoding) {
        try {
            return URLEncoder.encode(value, encoding == null ? StringDecoder.decode(new byte[]{}, 158) : encoding);
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns the currently assigned URL string
     *
     * @return the currently assigned URL string
     */
    @Override
    public String toString() {
        return build();
    }
    //endregion

    /**
     * Adds a {@link String} value to the {@link Map} that will be used for
     * url query parameters creation via helper method.
     *
     * @param name  Represents the {@link String} tag of the entry.
     * @param value Represents the {@link String} value of the entry.
     */
    public void addString(final String name, final String value) {
        List<String> nameValueList = params.get(name);
        if (nameValueList == null) {
            nameValueList = new LinkedList<>();
        }
        nameValueList.add(String.valueOf(value));
        params.put(name, nameValueList);
    }
}
