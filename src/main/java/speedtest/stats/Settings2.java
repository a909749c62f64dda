/*
 * Global mutable mode value, default 3, read and written through static accessors.
 */
package speedtest.stats;

public class Settings2 {

    public static int mode = 0x3;

    public static int getMode() {
        return mode;
    }


    public static void setMode (int newMode) {
        mode = newMode;
    }

}
