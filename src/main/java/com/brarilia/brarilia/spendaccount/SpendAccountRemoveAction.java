/*
 * Callback bound to a SpendAccountDashboardFragment and one CarrierAccountEntity; when invoked it
 * opens manual pay for that entity on the fragment and returns Unit.
 */
package com.brarilia.brarilia.spendaccount;

import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpendAccountRemoveAction implements Function0<Unit> {
    /**
     * The entity captured at construction is the one passed to showManualPay; it is not re-read
     * from the fragment.
     */
    public final CarrierAccountEntity entity;
    public final SpendAccountDashboardFragment fragment;
    /**
     * Chooses the branch in invoke; both branches make the same showManualPay call, so the value
     * does not change what invoke does.
     */
    public final int i;

    public SpendAccountRemoveAction(SpendAccountDashboardFragment spendAccountDashboardFragment, CarrierAccountEntity carrierAccountEntity, int i) {
        this.i = i;
        this.fragment = spendAccountDashboardFragment;
        this.entity = carrierAccountEntity;
    }

    @Override
    public final Unit invoke() {
        switch (this.i) {
            case 0:
                SpendAccountDashboardFragment spendAccountDashboardFragment = this.fragment;
                CarrierAccountEntity carrierAccountEntity = this.entity;
                spendAccountDashboardFragment.showManualPay(carrierAccountEntity);
                return Unit.INSTANCE;
            default:
                SpendAccountDashboardFragment spendAccountDashboardFragment2 = this.fragment;
                CarrierAccountEntity carrierAccountEntity2 = this.entity;
                spendAccountDashboardFragment2.showManualPay(carrierAccountEntity2);
                return Unit.INSTANCE;
        }
    }
}
