/*
 * Records a toggle of auto pay, carrying the new setting both as a field and inside the params map
 * sent to the superclass.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

/**
 * Event to be triggered when user toggles auto pay
 */
public final class ToggleAutoPay extends AnalyticsEvent2 {
    /**
     * Starts from msaProductParams(7, false) and adds auto_pay, so ToggleAutoPay(true) sends those
     * product params plus auto_pay=true.
     */
    private static Map autoPayParams(boolean autoPay) {
        Map map = EventParams.msaProductParams(7, false);
        map.put("auto_pay", Boolean.valueOf(autoPay));
        return map;
    }

    public final boolean autoPay;

    @Override
    public String toString() {
        return "ToggleAutoPay(autoPay=" + this.autoPay + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.autoPay);
    }

    /**
     * Equality and hashing follow autoPay alone: two true events are equal and hash to 1231,
     * Boolean.hashCode(true).
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToggleAutoPay) {
                ToggleAutoPay other = (ToggleAutoPay) o;
                if (this.autoPay == other.autoPay) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ToggleAutoPay(boolean autoPay) {
        super(1, null, "Toggle auto pay", autoPayParams(autoPay));
        this.autoPay = autoPay;
    }
}
