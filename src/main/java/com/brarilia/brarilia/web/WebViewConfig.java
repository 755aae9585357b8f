/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.web;

public final class WebViewConfig {
}
