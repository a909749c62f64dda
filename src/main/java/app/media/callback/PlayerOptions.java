/*
 * Empty options type that PlayerSession.createOptions returns.
 */
package app.media.callback;

public class PlayerOptions   {
}
