/*
 * A final class with no fields, methods or state.
 */
package com.brarilia.brarilia.loadboard.dialog;

public final class QuoteDialogHelper {}
