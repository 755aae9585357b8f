/*
 * Empty class, used as the type of MoreTransactionsActivity.Companion.
 */
package com.brarilia.brarilia.fleet;

public class FleetConstants {}
