/*
 * Holds the integer ad type codes 0 through 12 as static constants.
 */
package app.databinding.adtype;

public class AdTypes {
    public final static int AD_TYPE_10=10;
    public final static int AD_TYPE_2=2;
    public final static int AD_TYPE_5=5;
    /**
     * This one is assigned in the static block, so unlike the others it is not a compile-time
     * constant and cannot be used as a switch case label.
     */
    public final static int AD_TYPE_0;
    public final static int AD_TYPE_7=7;
    public final static int AD_TYPE_11=11;
    public final static int AD_TYPE_6=6;
    public final static int AD_TYPE_1=1;
    public final static int AD_TYPE_4=4;
    public final static int AD_TYPE_8=8;
    public final static int AD_TYPE_3=3;
    public final static int AD_TYPE_9=9;
    public final static int AD_TYPE_12=12;

    static {
        AD_TYPE_0=0;
    }
}
