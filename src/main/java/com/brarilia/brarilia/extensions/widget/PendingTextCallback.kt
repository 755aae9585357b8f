/*
 * Runs after the debounce delay and calls back with its text only if that text is still the latest
 * one in the shared ref.
 */
package com.brarilia.brarilia.extensions.widget

import kotlin.jvm.internal.Ref

internal class PendingTextCallback(
    private val lastText: Ref.ObjectRef<String>,
    private val text: String,
    private val callback: (String) -> Unit,
) : Runnable {

    override fun run() {
        if (lastText.element == text) {
            callback(text)
        }
    }
}
