/*
 * Reports an outcome: success without data, or failure carrying an int code.
 */
package garteVia.iiL11iLI1iI1L.ILLl111IL.callback;

public interface ResultCallback {

    void onSuccess();

    void onFailure(int code);

}
