/*
 * Subclass of androidx.compose.ui.s that adds no members.
 */
package com.amplitude;

public final class p extends androidx.compose.ui.s {
}
