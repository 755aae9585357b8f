package com.brarilia.brarilia.location.dialog;

/**
 * Companion of LocationPermissionDialog.
 */
public final class LocationDialogCompanion {
}
