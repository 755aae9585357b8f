/*
 * Abstract base type with no members for subclasses to inherit.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public abstract class ViewEffect {
}
