/*
 * Holds status-bar and navigation-bar insets as one value whose equality covers both fields, so
 * two instances with matching insets compare equal.
 */
package com.brarilia.brarilia.extensions.widget

import androidx.core.graphics.Insets

class SystemBarsInsets(val statusBar: Insets, val navigationBar: Insets) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemBarsInsets) return false
        if (statusBar != other.statusBar) return false
        if (navigationBar != other.navigationBar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusBar.hashCode()
        // Combines the two hashes with multiplier 31, so equal pairs always hash alike, matching
        // equals.
        result = 31 * result + navigationBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemBarsInsets(statusBar=$statusBar, navigationBar=$navigationBar)"
    }
}
