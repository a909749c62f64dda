/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package app.media.model;

public interface Loadable {
}
