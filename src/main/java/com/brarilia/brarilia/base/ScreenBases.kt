package com.brarilia.brarilia.base

// The names some screens give the shared screen types; each is the type that does that work.

/** An activity whose fragments may handle back themselves. */
typealias BaseActivity2 = NavigableActivity

/** A fragment that may handle the back action itself. */
typealias Checkable = BackActionNavigation

/** Marks the screens a user can sign in from. */
interface LoginScreenBase

/** An action that carries a value, such as the item of a tapped row. */
class ValueAction(val value: Any?) : Action<Any?>
