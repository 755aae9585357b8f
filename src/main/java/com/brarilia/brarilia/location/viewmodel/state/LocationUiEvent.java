/*
 * Empty abstract base type with no members of its own.
 */
package com.brarilia.brarilia.location.viewmodel.state;

public abstract class LocationUiEvent {
}
