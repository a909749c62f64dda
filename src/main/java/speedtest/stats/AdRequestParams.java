/*
 * Exposes server groups through getGroups, typed as a ServerGroup list.
 */
package speedtest.stats;

import java.util.ArrayList;

public class AdRequestParams {

    public ArrayList<ServerGroup> getGroups() {
        throw null;
    }

}
