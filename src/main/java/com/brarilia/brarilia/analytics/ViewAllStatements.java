/*
 * Carries the event "View all Statements" for one boolean flag, which is fed into
 * EventParams.msaProductParams(5, flag) for the properties and alone decides equality and hashing.
 */
package com.brarilia.brarilia.analytics;

public final class ViewAllStatements extends AnalyticsEvent2 {
    public final boolean cardStatements;

    /**
     * Java runs super first, so the argument, not the field, supplies the flag to the properties
     * call; the field is set afterwards.
     */
    public ViewAllStatements(boolean cardStatements) {
        super(
                1,
                null,
                "View all Statements",
                EventParams.msaProductParams(5, cardStatements)
        );

        this.cardStatements = cardStatements;
    }

    /**
     * Two instances are equal exactly when their flags match; the name, type and properties are
     * not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewAllStatements)) {
            return false;
        }
        ViewAllStatements other = (ViewAllStatements) o;
        return cardStatements == other.cardStatements;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag values hash
        // differently.
        return Boolean.hashCode(cardStatements);
    }

    @Override
    public final String toString() {
        return "ViewAllStatements(cardStatements=" + cardStatements + ")";
    }
}
