/*
 * Memberless abstract base that StationsLoaded extends.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class StationsUpdate {
}
