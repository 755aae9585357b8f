package com.brarilia.brarilia.location.dialog;

/**
 * An interface with no methods, so it carries no contract beyond its type.
 */
public interface LocationDialogMarker {
}
