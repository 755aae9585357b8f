/*
 * A payment method record whose computed properties classify it by the kind of method (cash
 * account, bank account or card), by card kind, and by verification and risk-decision status into
 * ready, pending, failed or expired. Each computed property reads only the constructor values, so
 * it reflects the current state on every read. Only availableBalance and isSurchargeEnabled are
 * var and can change after creation.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

data class PaymentMethodEntity(
    val paymentMethodId: String,
    val type: PaymentMethodType?,
    val last4: String? = null,
    val isPrimary: Boolean = false,
    val isBackup: Boolean = false,
    val bankName: String? = null,
    val active: Boolean = false,
    val verificationStatus: BankAccountVerificationStatusEntity? = null,
    val flowType: BankAccountTypeEntity? = null,
    val riskDecisionStatus: RiskDecisionStatus? = null,
    val displayName: String? = null,
    val dollarPointMultiplier: Float? = null,
    val cardType: CardTypeEntity? = null,
    var availableBalance: Double? = null,
    val accessRole: AccessRole? = null,
    val surchargeFeePercentage: String? = null,
    var isSurchargeEnabled: Boolean = true,
    val spendRules: SpendRules? = null,
    val providerMetadata: ProviderMetadata? = null,
    val unresolvedPurchaseLimitReached: Boolean = false,
    val addedFromGoogleWallet: Boolean = false
) {
    /**
     * Falls back to "" rather than null when providerMetadata, its plaid part or that part's id is
     * absent, so callers can't tell a missing id apart by null.
     */
    val bankAccountId: String
        get() = providerMetadata?.plaid?.id ?: ""

    /**
     * True only for BRARILIA_CASH, not for BRARILIA_CARD or SPEND_CARD.
     */
    val isAccountType: Boolean get() = type == PaymentMethodType.BRARILIA_CASH

    val isBankAccount: Boolean get() = type == PaymentMethodType.BANK_ACCOUNT

    val isCardType: Boolean get() = type == PaymentMethodType.CARD

    val isCreditCard: Boolean get() = cardType == CardTypeEntity.CREDIT

    /**
     * Any non-null cardType other than CREDIT counts as debit, so a newly added card kind would be
     * classed as debit; a null cardType makes both isCreditCard and isDebitCard false.
     */
    val isDebitCard: Boolean get() = cardType != null && cardType != CardTypeEntity.CREDIT

    val isExpired: Boolean get() = verificationStatus == BankAccountVerificationStatusEntity.REVOKED

    /**
     * True if either the risk decision is REJECTED or verification is FAILED.
     */
    val isFailed: Boolean get() = isRejected || isVerificationFailed

    val isFleet: Boolean get() = accessRole == AccessRole.AUTHORIZED_USER

    val isMicroDeposits: Boolean
        get() =
            flowType == BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS || isSameDayMicroDeposit

    /**
     * Both checks must pass, so a null status on either side gives false.
     */
    val isReadyToUse: Boolean
        get() =
            verificationStatus == BankAccountVerificationStatusEntity.VERIFIED &&
                riskDecisionStatus == RiskDecisionStatus.ACCEPTED

    val isRejected: Boolean get() = riskDecisionStatus == RiskDecisionStatus.REJECTED

    val isSameDayMicroDeposit: Boolean
        get() = flowType == BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS

    val isVerificationFailed: Boolean
        get() = verificationStatus == BankAccountVerificationStatusEntity.FAILED

    /**
     * Either status being PENDING is enough, so this can be true together with isFailed, e.g.
     * verification PENDING with risk REJECTED.
     */
    val isVerificationPending: Boolean
        get() =
            verificationStatus == BankAccountVerificationStatusEntity.PENDING ||
                riskDecisionStatus == RiskDecisionStatus.PENDING
}
