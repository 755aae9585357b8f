/*
 * Opens the parking status bottom dialog for a reservation's truck stop. invoke reads the truck
 * stop id and name from the reservation entity, builds an UpdateParkingFragment whose analytics
 * source is the fuel code modal, and shows it through the payment flow fragment's child fragment
 * manager. Both switch branches run the same steps, so the onClick code does not change the
 * outcome.
 */
package com.brarilia.brarilia.checkout.fragment;

import com.brarilia.brarilia.analytics.AnalyticEvent;
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment;
import com.brarilia.brarilia.reservation.model.ReservationUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParkingStatusDialogLauncher implements Function0 {
    public final PaymentFlowFragment $this_apply;
    public final ReservationUiModel $this_with;
    public final int onClick;

    public ParkingStatusDialogLauncher(ReservationUiModel reservationUiModel, PaymentFlowFragment paymentFlowFragment, int i) {
        this.onClick = i;
        this.$this_with = reservationUiModel;
        this.$this_apply = paymentFlowFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.onClick) {
            case 0: {
                UpdateParkingFragment.Companion updateParkingFragmentFactory = UpdateParkingFragment.Companion;
                ReservationUiModel reservationUiModel = this.$this_with;
                // The id and name are read when invoke runs, not at construction, so the dialog
                // gets the entity's values as they are at that moment.
                String truckStopId = reservationUiModel.getEntity().getTruckStopId();
                String truckStopName = reservationUiModel.getEntity().getTruckStopName();
                // getClass here only forces a null check on the companion before it is used.
                updateParkingFragmentFactory.getClass();
                // getChildFragmentManager throws IllegalStateException if the fragment is not
                // attached. Showing through it ties the dialog to that fragment, and the tag lets
                // the manager find the dialog again by name.
                updateParkingFragmentFactory.newInstance(truckStopId, truckStopName, AnalyticEvent.ParkingStatusSubmitted.Source.FuelCodeModal.INSTANCE).show(this.$this_apply.getChildFragmentManager(), "ParkingStatusUpdateBottomDialog");
                return Unit.INSTANCE;
            }
            default: {
                UpdateParkingFragment.Companion updateParkingFragmentFactory = UpdateParkingFragment.Companion;
                ReservationUiModel reservationUiModel = this.$this_with;
                String truckStopId = reservationUiModel.getEntity().getTruckStopId();
                String truckStopName = reservationUiModel.getEntity().getTruckStopName();
                updateParkingFragmentFactory.getClass();
                updateParkingFragmentFactory.newInstance(truckStopId, truckStopName, AnalyticEvent.ParkingStatusSubmitted.Source.FuelCodeModal.INSTANCE).show(this.$this_apply.getChildFragmentManager(), "ParkingStatusUpdateBottomDialog");
                return Unit.INSTANCE;
            }
        }
    }
}
