package app.databinding4;

public class StateCodes {

    public static final int STATE_0;

    public static final int STATE_1;

    public static final int STATE_2;

    public static final int STATE_3 = 3;

    public static final int STATE_4;

    public static final int STATE_5 = 5;

    public static final int STATE_6;

    public static final int STATE_7;

    public static final int STATE_8;

    public static final int STATE_9;

    public static final int STATE_10 = 10;

    public static final int STATE_11;

    public static final int STATE_12 = 12;

    // 在静态初始化块中赋值，因此这些字段不是编译期常量
    static {
        STATE_7 = 7;
        STATE_0 = 0;
        STATE_2 = 2;
        STATE_11 = 11;
        STATE_9 = 9;
        STATE_6 = 6;
        STATE_1 = 1;
        STATE_8 = 8;
        STATE_4 = 4;
    }
}
