/*
 * Empty abstract class with no fields or methods; subclasses add content.
 */
package com.brarilia.brarilia.fuelsearch.adapter;

public abstract class SearchAdapterBase {
}
