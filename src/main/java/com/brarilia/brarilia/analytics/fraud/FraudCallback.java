/*
 * Single-method callback with no arguments and no result for reporting detected fraud.
 */
package com.brarilia.brarilia.analytics.fraud;

public interface FraudCallback {
	void onFraudDetected();
}
