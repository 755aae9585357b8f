/*
 * An interface that declares no methods, so it carries no contract beyond its type.
 */
package com.brarilia.brarilia.location.dialog;

public interface LocationDialogCallback {
}
