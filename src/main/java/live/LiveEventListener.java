/*
 * Declares an empty interface that is passed to LiveWidgetProvider.setListener.
 */
package live;

public interface LiveEventListener {}
