/*
 * Lazily supplies the warning logged when a session id is not recorded.
 */
package com.amplitude

internal val InvalidSessionIdMessage =
    { "Session is not being recorded due to invalid sessionId. sessionId must be a positive integer, usually Date().time." }
