/*
 * Carries a status code with a link and a name, and reports success only when the status is zero.
 */
package app.sdk.tracking.retryBackoff;

import app.text.decrypt.StringDecrypt;

public final class StatusInfo2 {

    /**
     * Starts at -1, so a new object gives isSuccess false until setStatus(0) is called.
     */
    private int status = -1;

    /**
     * Link and name have no default and stay null until set.
     */
    private String link;
    private String name;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String str) {
        link = str;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String str) {
        name = str;
    }

    public final boolean isSuccess() {
        if (status == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
       // Joins the fields between decoded labels; a null link or name appears as the text null.
       return StringDecrypt.decrypt2(new byte[]{}, 204) + status + StringDecrypt.decrypt2(new byte[]{}, 182) + link + StringDecrypt.decrypt2(new byte[]{}, 4) + name + ")";
    }
}
