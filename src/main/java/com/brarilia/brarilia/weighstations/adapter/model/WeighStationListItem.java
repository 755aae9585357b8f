/*
 * Declares an empty abstract base class for weigh station list items.
 */
package com.brarilia.brarilia.weighstations.adapter.model;

public abstract class WeighStationListItem {
}
