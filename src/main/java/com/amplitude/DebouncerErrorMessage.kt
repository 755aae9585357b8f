/*
 * Lazily supplies the fixed log text used for debouncer errors.
 */
package com.amplitude

internal val DebouncerErrorMessage = { "Debouncer error" }
