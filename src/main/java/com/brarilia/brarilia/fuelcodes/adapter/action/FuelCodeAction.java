/*
 * Abstract Action base that declares no members of its own.
 */
package com.brarilia.brarilia.fuelcodes.adapter.action;

import com.brarilia.brarilia.base.Action;

public abstract class FuelCodeAction implements Action {}
