/*
 * Lazily supplies the log text for a remote config without sampling settings.
 */
package com.amplitude

internal val MissingSamplingConfigMessage = { "Missing sampling config in remote config" }
