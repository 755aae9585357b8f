/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.brarilia.brarilia.loadboard.dialog;

public interface DialogListener {}
