/*
 * Thread-safe Counter backed by an AtomicInteger that starts at zero unless given a value; each
 * call returns the value before the step.
 */
package app.gl.texture;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter implements Counter {
	public AtomicInteger count;
	public AtomicCounter(int initial) {
		count = new AtomicInteger(initial);
	}
	public AtomicCounter() {
		this(0);
	}

	@Override
	public int getThenIncrement() {
		return count.getAndIncrement();
	}

	@Override
	public int getThenDecrement() {
		return count.getAndDecrement();
	}
}
