package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Empty abstract base. Subtypes such as the permission request carry no required members.
 */
public abstract class FuelSearchMessage {
}
