/*
 * Class with no members, typed as EarnedPointsActivity's Companion field.
 */
package com.brarilia.brarilia.rewards;

public class EarnedPointsCompanion {
}
