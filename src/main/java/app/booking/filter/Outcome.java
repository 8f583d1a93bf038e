/*
 * Tagged result: tag 1 means no payload (EMPTY), tag 2 carries the given Payload.
 */
package app.booking.filter;

import app.messages.Payload;

public final class Outcome {
	public static final Outcome EMPTY = new Outcome();

	public final int tag;
	public final Payload value;

	public Outcome() {
		this.tag = 1;
		this.value = null;
	}

	public Outcome(Payload value) {
		this.tag = 2;
		this.value = value;
	}
}
