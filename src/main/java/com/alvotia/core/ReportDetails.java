package com.alvotia.core;

/** How an error is reported: under which name, and whether it counts as critical. */
public class ReportDetails {
    private final String name;
    private final boolean critical;

    public ReportDetails(String name, boolean critical) {
        this.name = name;
        this.critical = critical;
    }

    public String getName() {
        return name;
    }

    public boolean isCritical() {
        return critical;
    }
}
