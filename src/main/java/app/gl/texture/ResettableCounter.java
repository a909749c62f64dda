package app.gl.texture;

public interface ResettableCounter extends Counter {
	void reset();
	int getCurrent();
}
