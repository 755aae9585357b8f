/*
 * Builds, when the class loads, an array indexed by InvitationStatusEntity ordinal that gives
 * SENT, JOINED, JOINED_AND_BOUGHT and REMINDABLE the labels 1 to 4 in that order.
 */
package com.brarilia.brarilia.referral.adapter.viewholder;

import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity;

/* Maps invitation status ordinals to switch case labels. */
public abstract class InvitationStatusSwitchMap {

    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$invitation$entity$InvitationStatusEntity;

    static {
        // Sized from values(), so every ordinal has a slot; statuses not listed keep 0 and reach a
        // switch's default.
        int[] iArr = new int[InvitationStatusEntity.values().length];
        try {
            iArr[InvitationStatusEntity.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InvitationStatusEntity.JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InvitationStatusEntity.JOINED_AND_BOUGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InvitationStatusEntity.REMINDABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$brarilia$brarilia$domain$invitation$entity$InvitationStatusEntity = iArr;
    }
}
