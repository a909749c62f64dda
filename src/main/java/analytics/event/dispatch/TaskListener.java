/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package analytics.event.dispatch;

public interface TaskListener {}
