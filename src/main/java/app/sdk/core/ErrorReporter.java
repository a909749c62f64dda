package app.sdk.core;

/**
 * 错误上报管理类
 */
public class ErrorReporter {

    public static ErrorLogger reporter = new ErrorLogger();

    /**
     * 获取错误上报实现
     */
    public static ErrorLogger getReporter() {
        return reporter;
    }


    /**
     * 记录异常错误
     * @param throwable 异常
     * @param message 信息
     */
    public static void report(Throwable throwable, String message) {
        reporter.logError(throwable, message);
    }
}
