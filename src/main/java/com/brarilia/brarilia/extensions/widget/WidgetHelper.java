/*
 * Declares an empty final class with no members or behaviour.
 */
package com.brarilia.brarilia.extensions.widget;

public final class WidgetHelper {}
