/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.brarilia.brarilia.parking.fragment;

public interface DismissListener {
    void dismiss();
}
