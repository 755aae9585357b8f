/*
 * Memberless final FuelSearchAction; it carries no data, so its instances differ only by identity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class FuelSearchRetry extends FuelSearchAction {}
