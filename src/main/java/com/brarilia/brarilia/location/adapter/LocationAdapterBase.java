/*
 * An abstract class that declares no members and holds no state.
 */
package com.brarilia.brarilia.location.adapter;

public abstract class LocationAdapterBase {
}
