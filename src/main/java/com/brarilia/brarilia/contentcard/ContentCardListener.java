/*
 * Callback contract whose single method receives an untyped list and returns Kotlin's Unit.
 */
package com.brarilia.brarilia.contentcard;

import java.util.List;

import kotlin.Unit;

public interface ContentCardListener {
    Unit onCardsReceived(List list);
}
