/*
 * Holds a JSON payload with two long values, a timestamp and an elapsed time. It has no setters,
 * and two instances are equal when all three parts are equal.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class TimestampedJson {

	private long timestamp;
	private long elapsed;
	private JSONObject payload;

	public TimestampedJson(long timestamp, long elapsed, JSONObject payload) {
		this.timestamp = timestamp;
		this.elapsed = elapsed;
		this.payload = payload;
	}

	public JSONObject getPayload() {
		return payload;
	}

	public long getElapsed() {
		return elapsed;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TimestampedJson that = (TimestampedJson) o;

		if (timestamp != that.timestamp) return false;
		if (elapsed != that.elapsed) return false;
		// A null payload equals only another null payload.
		return payload != null ? payload.equals(that.payload) : that.payload == null;

	}

	@Override
	public int hashCode() {
		// Each long is folded to an int as its high 32 bits XOR its low 32 bits. For example, a
		// timestamp of 5 gives 5, and the parts are then combined with multiplier 31.
		int result = (int) (timestamp ^ (timestamp >>> 32));
		result = 31 * result + (int) (elapsed ^ (elapsed >>> 32));
		result = 31 * result + (payload != null ? payload.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Gives Object's identity string, not the payload.
		return super.toString();
	}
}
