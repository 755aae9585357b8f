/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.weighstations.activity;

public final class WeighStationActivityHelper {
}
