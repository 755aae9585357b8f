/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.widget;

public final class WidgetConfig {
}
