/*
 * Declares a final class with no fields or methods.
 */
package com.brarilia.brarilia.analytics;

public final class AnalyticsEvents {
}
