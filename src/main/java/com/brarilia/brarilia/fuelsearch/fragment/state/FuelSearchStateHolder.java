/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state;

public final class FuelSearchStateHolder {
}
