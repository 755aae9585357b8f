package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.payment.methods.repository.GooglePayRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * Get Google Pay availability.
 *
 * @param experimentsRepository - repository provider
 * @param sessionRepository - repository provider
 * @param googlePayRepository - repository provider
 *
 * @return a Result Type that holds a [GooglePayAvailabilityEntity]
 */
class GetGooglePayAvailabilityUseCase(
    private val experimentsRepository: ExperimentsRepository,
    private val sessionRepository: SessionRepository,
    private val googlePayRepository: GooglePayRepository,
) : SimpleUseCase<GooglePayAvailabilityEntity> {

    /**
     * Executes the use case.
     *
     * @return [Result] that holds the [GooglePayAvailabilityEntity].
     */
    override suspend fun getResult(): Result<GooglePayAvailabilityEntity> {

        // Retrieve user from session.
        val hasUserPersonalInformation = sessionRepository.getUser().dataOrNull != null

        // Without a user there is no purchase history to pick an experiment, so the use case stops
        // here.
        if (!hasUserPersonalInformation) {
            return Result.Failure(Error.InternalError(message = "There's no active user session"))
        }

        // Retrieve user payment methods.
        val isPayingUser = sessionRepository.getAllPaymentMethods()
            .dataOrNull
            ?.isNotEmpty()

        // Retrieve user paid orders status.
        val noPaidOrders = sessionRepository.getUser().dataOrNull?.hasPurchased?.not()

        // Both flags are nullable. If either lookup fails, they are null and the user counts as an
        // existing purchaser, not a first-time one.
        val isFirstTimePurchaser = isPayingUser == false &&
                noPaidOrders == true

        // The variant is null when the fetch fails, throws, or returns a key that matches no
        // constant once uppercased. For example, "variant_2" becomes VARIANT_2.
        val variant = try {
            // Retrieve experiment variant
            (if (isFirstTimePurchaser) {
                experimentsRepository.fetchExperimentVariant(
                    experimentKey = "android-google-pay-first-time-purchasers"
                )
            } else {
                experimentsRepository.fetchExperimentVariant(
                    experimentKey = "android-google-pay-existing-purchasers"
                )
            }).dataOrNull?.let {
                try {
                    // valueOf throws for unknown names, which the inner catch turns into null.
                    GooglePayUXVariant.valueOf(it.key.uppercase())
                } catch (e: Exception) {
                    // Malformed configuration
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

        // No usable experiment variant or the control group: Google Pay is disabled.
        if ((variant == null) || (variant == GooglePayUXVariant.CONTROL)) {
            return Result.Failure(Error.InternalError(message = "Google Pay is disabled"))
        }

        // Readiness is checked only after the experiment has enabled Google Pay.
        val googlePayIsReady = googlePayRepository.isReadyToUse().isDataTrue()

        if (!googlePayIsReady) {
            return Result.Failure(Error.InternalError(message = "Google Pay is disabled"))
        }

        // Retrieve user's gpay preference
        var googlePayOptInState =
            sessionRepository.getGooglePayOptInState().dataOrNull

        // Create a user's google pay preference when none is stored and the user is an existing purchaser,
        // or a first-time purchaser in experiment variation 2.
        if (googlePayOptInState == null && (
                    !isFirstTimePurchaser || (
                            isFirstTimePurchaser &&
                                    variant == GooglePayUXVariant.VARIANT_2
                            )
                    )
        ) {
            // The new preference is saved, so later calls find it instead of creating it again.
            googlePayOptInState = GooglePayOptInStateEntity.Enabled().also {
                sessionRepository.setGooglePayOptInState(it)
            }
        }

        // Update user preference
        val isSetPrimary = when {
            // It's a member, or first purchaser and experiment is variation 1: refer to last user preference
            !isFirstTimePurchaser || variant == GooglePayUXVariant.VARIANT_1 -> {
                (googlePayOptInState as? GooglePayOptInStateEntity.Enabled)?.setPrimary == true
            }
            // It's first purchaser and experiment is variation 2
            isFirstTimePurchaser && variant == GooglePayUXVariant.VARIANT_2 -> {
                // For first-time purchasers in VARIANT_2, this replaces any stored preference on
                // every call, including a disabled one, and forces primary.
                googlePayOptInState = GooglePayOptInStateEntity.Enabled(
                    setPrimary = true
                ).also {
                    sessionRepository.setGooglePayOptInState(it)
                }
                true
            }
            // It's first purchaser with any other variation
            else -> {
                // Reached only by first-time purchasers whose variant is neither VARIANT_1 nor
                // VARIANT_2, because CONTROL has already returned.
                false
            }
        }

        // isActive reflects the preference after the writes above. A first-time purchaser in
        // VARIANT_1 with nothing stored gets false.
        return Result.Success(
            GooglePayAvailabilityEntity(
                isPrimaryPayment = isSetPrimary,
                hasOptedIn = googlePayOptInState is GooglePayOptInStateEntity.Enabled,
                experimentVariant = variant,
                isNewPurchaser = isFirstTimePurchaser
            )
        )
    }

}
