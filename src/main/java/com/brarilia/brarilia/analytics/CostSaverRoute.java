/*
 * Defines an error analytics event with a shared instance built from a fixed context; equality
 * checks only the class and hashCode is constant, so all instances are interchangeable as keys.
 */
package com.brarilia.brarilia.analytics;

public final class CostSaverRoute extends AnalyticsErrorEvent {
    public static final CostSaverRoute costSaverRoute = new CostSaverRoute("cost saver route");

    public CostSaverRoute(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "CostSaverRoute";
    }

    @Override
    public int hashCode() {
        return 1985382479;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CostSaverRoute)) {
                return false;
            }
        }

        return true;
    }
}
