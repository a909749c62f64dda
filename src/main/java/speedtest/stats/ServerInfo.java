/*
 * Plain holder for a server's index, host, name and distance, with public fields and getters; the
 * shown code never assigns them.
 */
package speedtest.stats;

public class ServerInfo
{
    public String getHost() {
        return this.host;
    }

    public String getName() {
        return this.name;
    }

    public int getIndex() {
        return this.index;
    }

    public float getDistance() {
        return this.distance;
    }

    public int index;
    public String host;
    public String name;
    public float distance;
}
