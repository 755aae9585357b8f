/*
 * Abstract base that implements Action without declaring any members of its own.
 */
package com.brarilia.brarilia.truckstop.adapter.action;

import com.brarilia.brarilia.base.Action;

public abstract class TruckStopAction implements Action {}
