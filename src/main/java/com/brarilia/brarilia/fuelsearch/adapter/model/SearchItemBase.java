/*
 * Empty abstract base for search items; PositionItem extends it.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model;

public abstract class SearchItemBase {
}
