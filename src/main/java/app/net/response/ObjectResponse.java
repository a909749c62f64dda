/*
 * ApiResponse with untyped Object data and onText, onCode and onStatus hooks.
 */
package app.net.response;

public class ObjectResponse extends ApiResponse<Object> {

    public void onText(String text) {

    }

    public void onCode(int code) {

    }

    public void onStatus(int status) {

    }
}
