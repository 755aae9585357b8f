/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.dashboard;

public final class DashboardConstants {
}
