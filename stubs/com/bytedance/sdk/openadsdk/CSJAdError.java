/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
