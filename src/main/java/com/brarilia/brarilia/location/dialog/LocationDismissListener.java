/*
 * An interface with a single no-argument callback that returns nothing.
 */
package com.brarilia.brarilia.location.dialog;

public interface LocationDismissListener {
    void onDismissRequested();
}
