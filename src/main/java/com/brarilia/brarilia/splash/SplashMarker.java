/*
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
package com.brarilia.brarilia.splash;

public final class SplashMarker {
}
