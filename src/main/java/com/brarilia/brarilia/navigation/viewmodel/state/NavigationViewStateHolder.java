/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.brarilia.brarilia.navigation.viewmodel.state;

public abstract class NavigationViewStateHolder {
}
