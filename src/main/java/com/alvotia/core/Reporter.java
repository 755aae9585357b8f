/*
 * A logging sink for messages with an optional throwable and ReportDetails, with one overload
 * taking an extra boolean flag, plus flush and release.
 */
package com.alvotia.core;

public interface Reporter {

	void log(String message, Throwable throwable, ReportDetails details);

	void log(String message, Throwable throwable, ReportDetails details, boolean flag);

	void flush();

	void release();
}
