/*
 * Empty final class; it declares no fields or methods of its own.
 */
package com.brarilia.brarilia.turnbyturnnavigation.voice;

public final class NavigationSpeakerHolder {
}
