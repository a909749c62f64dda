/*
 * Setting the code on this type skips the RequestThrottle call that ApiResponse.setCode makes.
 */
package app.net.response;

import app.profile.model.TaggedValue;

public class StringResponse extends ApiResponse<TaggedValue> {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
