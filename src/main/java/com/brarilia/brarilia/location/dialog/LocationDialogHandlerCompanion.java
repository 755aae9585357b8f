package com.brarilia.brarilia.location.dialog;

/**
 * Companion of MapLocationRequiredDialog.
 */
public final class LocationDialogHandlerCompanion {
}
