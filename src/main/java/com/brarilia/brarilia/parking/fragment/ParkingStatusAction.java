/*
 * No-argument callback bound to an UpdateParkingFragment: kinds 0, 1 and 2 pass the A_LOT, SOME
 * and FULL parking statuses to submitStatus, and any other kind dismisses the fragment instead.
 * Every branch returns Unit, so the result carries no information.
 */
package com.brarilia.brarilia.parking.fragment;

import com.brarilia.brarilia.domain.parking.entity.ParkingStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParkingStatusAction implements Function0 {
    public final int kind;
    public final UpdateParkingFragment fragment;

    public ParkingStatusAction(UpdateParkingFragment updateParkingFragment, int i) {
        this.kind = i;
        this.fragment = updateParkingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        UpdateParkingFragment updateParkingFragment = this.fragment;
        switch (i) {
            case 0:
                updateParkingFragment.submitStatus(ParkingStatus.A_LOT);
                return Unit.INSTANCE;
            case 1:
                updateParkingFragment.submitStatus(ParkingStatus.SOME);
                return Unit.INSTANCE;
            case 2:
                updateParkingFragment.submitStatus(ParkingStatus.FULL);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, including a negative one, lands here, so an unexpected kind
            // closes the fragment rather than failing.
            default:
                updateParkingFragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
