/*
 * Contract for synchronous HTTP calls: POST with headers or with a content type, GET, and a POST
 * that returns raw bytes; each returns its result directly and reports failures by throwing
 * HttpException2.
 */
package app.http;

import java.util.Map;

public interface HttpClient
{
    public String post(String url, byte[] content, Map<String, String> headers) throws HttpException2;
    public String postWithContentType(String url, byte[] content, String contentType) throws HttpException2;
    public String get(String url, Map<String, String> headers) throws HttpException2;
    public byte[] postForBytes(String url, byte[] content, Map<String, String> headers) throws HttpException2;
}
