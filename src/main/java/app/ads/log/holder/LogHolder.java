/*
 * Holds one UserEntity created with the holder and exposes it; getLevel returns that entity's id.
 */
package app.ads.log.holder;

import app.data.db.UserEntity;

public final class LogHolder {
    private UserEntity logger = new UserEntity();

    public final int getLevel() {
        return this.logger.getId();
    }

    public final UserEntity getLogger() {
        return this.logger;
    }
}
