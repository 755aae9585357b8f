package com.alvotia.core;

public interface StateMerger {

    LocationHistory merge(LocationHistory oldHistory, LocationFix newLocation);

    boolean isDuplicate(LocationFix locationA, LocationFix locationB);
}
