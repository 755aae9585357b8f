/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package com.brarilia.brarilia.turnbyturnnavigation;

public final class TurnByTurnNavigationHelper {}
