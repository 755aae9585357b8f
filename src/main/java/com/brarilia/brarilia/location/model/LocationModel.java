/*
 * Abstract base type whose subclasses must supply a display name.
 */
package com.brarilia.brarilia.location.model;

public abstract class LocationModel {
    public abstract String getDisplayName();
}
