/*
 * Empty class with no fields, constructors or methods of its own.
 */
package app.gesture.callback;

public class PlaceholderStub {
}
