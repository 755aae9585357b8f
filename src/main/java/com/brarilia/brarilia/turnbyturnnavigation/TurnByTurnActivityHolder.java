/*
 * Holds one TurnByTurnNavigationActivity reference, set in the constructor and never reassigned
 * afterwards.
 */
package com.brarilia.brarilia.turnbyturnnavigation;

/** TurnByTurn activity holder. */
public final class TurnByTurnActivityHolder {
    public final TurnByTurnNavigationActivity activity;

    public TurnByTurnActivityHolder(TurnByTurnNavigationActivity activity) {
        this.activity = activity;
    }
}
