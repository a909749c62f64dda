package app.attribution.model;

/**
 * Holder for an outcome: a numeric code, a name and a message, all set through setters.
 */
public final class ResultState {

    private String message;
    private String name;
    /**
     * Defaults to -1, so a fresh instance reports isSuccess false.
     */
    private int code = -1;

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        // Only exactly 0 counts as success; any other code, negative included, is a failure.
        return this.code == 0;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
