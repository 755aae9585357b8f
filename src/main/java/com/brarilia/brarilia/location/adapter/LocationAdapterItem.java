/*
 * A final class with no fields, methods or behavior of its own.
 */
package com.brarilia.brarilia.location.adapter;

public final class LocationAdapterItem {
}
