package com.brarilia.brarilia.location.dialog;

/**
 * A final class with no fields, methods or behavior of its own.
 */
public final class LocationDialogHelper {
}
