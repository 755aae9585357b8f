/*
 * PaymentState that holds the CarrierAccountEntity it was built with, storing the reference as
 * given without a null check.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity;

public final class CarrierAccountState extends PaymentState {

    public final CarrierAccountEntity account;

    public CarrierAccountState(CarrierAccountEntity carrierAccountEntity) {
        account = carrierAccountEntity;
    }
}
