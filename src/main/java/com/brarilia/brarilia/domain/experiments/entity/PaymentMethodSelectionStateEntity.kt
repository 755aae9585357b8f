package com.brarilia.brarilia.domain.experiments.entity

/**
 * Represents the state of payment method selection.
 */
enum class PaymentMethodSelectionStateEntity {
    /**
     * A payment method is selected.
     */
    SELECTED,

    /**
     * No payment method selected yet.
     */
    UNSELECTED,

    /**
     * Payment method selection was skipped.
     */
    SKIPPED,

    /**
     * Payment method selection is disabled.
     */
    DISABLED
}
