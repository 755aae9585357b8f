/*
 * Forwards each error to the Reporter with the fixed tag and details, passing false as the flag.
 * With a null reporter, errors are dropped.
 */
package com.alvotia.core;

public class ErrorHandler implements ErrorCallback {

	private Reporter logger;
	private ReportDetails details;
	private String tag;

	public ErrorHandler(Reporter logger, ReportDetails details, String tag) {
		this.logger = logger;
		this.details = details;
		this.tag = tag;
	}

	@Override
	public void onError(Throwable exception) {
		if (logger != null) {
			logger.log(tag, exception, details, false);
		}
	}
}
