/*
 * Gson model of a wind reading with float direction and speed; a key absent from the JSON leaves
 * its field at 0, which looks the same as a real zero.
 */
package app.data.remote.net.weather;

import com.google.gson.annotations.SerializedName;

public class WindInfo {
    @SerializedName("direction")
    private float direction;
    @SerializedName("speed")
    private float speed;

    public final float getDirection() {
        return this.direction;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final void setDirection(float f) {
        this.direction = f;
    }

    public final void setSpeed(float f) {
        this.speed = f;
    }
}
