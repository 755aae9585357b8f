/*
 * Wraps an existing Window.Callback so touch and key events can be observed before they are handed
 * on unchanged to the wrapped callback. Touch dispatch goes to the PointerEmitter and key dispatch
 * to the KeyPressEmitter first, then to the delegate. Action-mode start and finish flip the shared
 * ActionModeState flags, and the remaining methods only forward. With a null delegate, boolean
 * methods return false and the rest return null or do nothing.
 */
package com.dalratix.idplus.device.internal.input

import android.view.Menu
import android.view.MenuItem
import android.view.Window
import com.dalratix.idplus.device.internal.input.manager.monitor.ActionModeState

/**
 * The delegate may be null, and the emitters post only once activated, so this can be installed
 * before recording starts.
 */
internal class WindowCallbackInterceptor(
    val delegate: Window.Callback?,
    val touchEventCallback: PointerEmitter,
    val keyEventCallback: KeyPressEmitter,
    val actionModeCallback: ActionModeState
) : Window.Callback {

    override fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback?): android.view.ActionMode? {
        return delegate?.onWindowStartingActionMode(callback)
    }

    override fun onSearchRequested(searchEvent: android.view.SearchEvent?): Boolean {
        return delegate?.onSearchRequested(searchEvent) ?: false
    }

    override fun onWindowStartingActionMode(
        callback: android.view.ActionMode.Callback?,
        type: Int
    ): android.view.ActionMode? {
        return delegate?.onWindowStartingActionMode(callback, type)
    }

    override fun dispatchGenericMotionEvent(event: android.view.MotionEvent?): Boolean {
        return delegate?.dispatchGenericMotionEvent(event) ?: false
    }

    override fun dispatchKeyEvent(event: android.view.KeyEvent?): Boolean {
        event.toString()
        // Recorded before delegation, so the event is captured even if the delegate consumes it or
        // throws.
        keyEventCallback.invoke(event)
        // The delegate's result decides whether the event counts as handled; with no delegate it
        // is reported unhandled.
        return delegate?.dispatchKeyEvent(event) ?: false
    }

    override fun dispatchKeyShortcutEvent(event: android.view.KeyEvent?): Boolean {
        return delegate?.dispatchKeyShortcutEvent(event) ?: false
    }

    override fun dispatchPopulateAccessibilityEvent(event: android.view.accessibility.AccessibilityEvent?): Boolean {
        return delegate?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    override fun dispatchTouchEvent(event: android.view.MotionEvent?): Boolean {
        event.toString()
        // Only this path is recorded; generic motion and trackball events bypass the
        // PointerEmitter.
        touchEventCallback.invoke(event)
        return delegate?.dispatchTouchEvent(event) ?: false
    }

    override fun dispatchTrackballEvent(event: android.view.MotionEvent?): Boolean {
        return delegate?.dispatchTrackballEvent(event) ?: false
    }

    override fun onActionModeFinished(mode: android.view.ActionMode?) {
        // Comparing against true treats any non-true value as inactive; changed is raised only on
        // a real transition, so a second finish in a row leaves both flags untouched.
        if (true == actionModeCallback.active) {
            actionModeCallback.changed = true
            actionModeCallback.active = false
        }
        delegate?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: android.view.ActionMode?) {
        // Mirror of the finish case: start while inactive sets active and changed, start while
        // already active changes nothing; nothing here resets changed.
        if (true != actionModeCallback.active) {
            actionModeCallback.changed = true
            actionModeCallback.active = true
        }
        delegate?.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate?.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate?.onCreatePanelMenu(featureId, menu) ?: false
    }

    override fun onCreatePanelView(featureId: Int): android.view.View? {
        return delegate?.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return delegate?.onMenuItemSelected(featureId, item) ?: false
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return delegate?.onMenuOpened(featureId, menu) ?: false
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate?.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: android.view.View?, menu: Menu): Boolean {
        return delegate?.onPreparePanel(featureId, view, menu) ?: false
    }

    override fun onSearchRequested(): Boolean {
        return delegate?.onSearchRequested() ?: false
    }

    override fun onWindowAttributesChanged(attrs: android.view.WindowManager.LayoutParams?) {
        delegate?.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Focus changes are only forwarded; no FocusEmitter is wired in here.
        delegate?.onWindowFocusChanged(hasFocus)
    }
}
