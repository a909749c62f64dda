/*
 * Session type that PlayerController returns from getPlayer and getState.
 */
package app.media.callback;

public class PlayerSession {
    public int getState() {
        throw null;
    }

    public PlayerOptions createOptions(int action) {
        throw null;
    }

}
