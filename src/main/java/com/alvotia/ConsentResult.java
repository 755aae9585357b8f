/*
 * Wraps a map from consent type to ConsentState and answers summary questions over it; an empty
 * map, as made by the no-argument constructor, counts as not finished.
 */
package com.alvotia;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the state of each consent type and is delivered to a {@link ConsentListener}.
 */
@Keep
public class ConsentResult {
	private final Map<String, ConsentState> result;

	public ConsentResult(Map<String, ConsentState> result) {
		this.result = result;
	}

	public ConsentResult() {
		this.result = new HashMap<>();
	}

	public boolean areAllConsentTypesGiven() {
		for (Map.Entry<String, ConsentState> entry : result.entrySet()) {
			if (!entry.getValue().equals(ConsentState.GIVEN)) {
				return false;
			}
		}

		// The empty check makes an empty result report false: {} gives false, {a: GIVEN} gives
		// true, {a: GIVEN, b: DENIED} gives false.
		return !result.isEmpty();
	}

	public Map<String, ConsentState> getResult() {
		return result;
	}

	public boolean hasFinished() {
		return !result.isEmpty();
	}

	public boolean isWaitingConsent() {
		for (Map.Entry<String, ConsentState> entry : result.entrySet()) {
			if (entry.getValue().equals(ConsentState.GIVEN) || entry.getValue().equals(ConsentState.DENIED)) {
				return false;
			}
		}

		return !result.isEmpty();
	}

	@Override
	public String toString() {
		return result.toString();
	}
}
