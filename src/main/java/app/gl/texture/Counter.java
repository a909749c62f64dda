/*
 * Integer counter whose calls return the value held before stepping it.
 */
package app.gl.texture;

public interface Counter {
	int getThenIncrement();
	int getThenDecrement();
}
