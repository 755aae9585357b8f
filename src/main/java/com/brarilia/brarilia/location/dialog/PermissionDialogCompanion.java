package com.brarilia.brarilia.location.dialog;

/**
 * Companion of LocationRequiredExplainerFragment.
 */
public final class PermissionDialogCompanion {
}
