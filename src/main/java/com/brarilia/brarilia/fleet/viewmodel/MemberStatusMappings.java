/*
 * Table built once at class load that maps each MemberStatus ordinal to a switch case number:
 * ACTIVE to 1, SUSPENDED to 2, INVITED to 3, and any other status to 0.
 */
package com.brarilia.brarilia.fleet.viewmodel;

import com.brarilia.brarilia.domain.fleet.entity.MemberStatus;

public abstract class MemberStatusMappings {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$fleet$entity$MemberStatus;

    static {
        int[] mapping = new int[MemberStatus.values().length];
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[MemberStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberStatus.SUSPENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberStatus.INVITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$fleet$entity$MemberStatus = mapping;
    }
}
