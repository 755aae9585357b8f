/*
 * Declares an abstract base whose subclasses supply a display label.
 */
package com.brarilia.brarilia.fuelsearch.model;

public abstract class FilterItem {

    public abstract String getLabel();
}
