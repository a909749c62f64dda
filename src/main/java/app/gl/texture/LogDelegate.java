package app.gl.texture;

import app.log2.Logger2;

/**
 * Hand-held switchable log delegate.
 */
public class LogDelegate {

	public static Sink2 delegate;

	/**
	 * Set another logger to be used for the app.
	 * This method is synchronized and any updates to its behavior will be reflected immediately.
	 * Passing null will restore the default logger to its original functionality.
	 * @param designatedSink An object implementing the LogDelegate.Sink2 interface.
	 */
	public static synchronized void setLogger(Sink2 designatedSink) {
		delegate = designatedSink;
	}

	/**
	 * Interface for a logger that can be switched on a whim.
	 */
	public interface Sink2 {
		int log(String TAG, String message);
	}

	/**
	 * Log with possibly a user-set logger.
	 * If no such logger is set, then will use the default logger.
	 * @param TAG The tag.
	 * @param message The input message
	 * @return The value returned by the logger used
	 */
	public static int log2(String TAG, String message) {
		Sink2 sink = LogDelegate.delegate;
		if (sink == null) {
			return Logger2.logLegacyWarn(TAG, message);
		} else {
			return sink.log(TAG, message);
		}
	}

}
