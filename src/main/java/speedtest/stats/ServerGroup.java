/*
 * Server group whose getServers is typed as a list of ServerInfo.
 */
package speedtest.stats;

import java.util.ArrayList;

public class ServerGroup {

    public ArrayList<ServerInfo> getServers() {
        throw null;
    }
};
