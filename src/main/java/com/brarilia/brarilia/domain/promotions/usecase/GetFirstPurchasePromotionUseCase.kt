/*
 * Decides whether the first-purchase promotion can be offered and, if it can, builds it from
 * remote parameters, the device's promotion history and the current session. All lookups run one
 * after another before any decision, and each failed or missing value falls back to a default or
 * to null. The final when checks the eligibility rules in a fixed order, so the first rule that
 * matches sets the failure message. A logged-in user also needs a days-to-claim value, while a
 * guest gets a promotion flagged as a guest promo.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.domain.promotions.entity.PromotionType
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import java.util.Locale

class GetFirstPurchasePromotionUseCase(
    private val promotionsRepository: PromotionsRepository,
    private val parametersRepository: ParametersRepository,
    private val sessionRepository: SessionRepository
) : SimpleUseCase<FirstPurchasePromotionEntity> {

    override suspend fun getResult(): Result<FirstPurchasePromotionEntity> {
        // A failed check counts as "not used yet", so a repository error does not block the
        // promotion.
        val hasAlreadyUsedPromotionOnThisDevice = when (val result = promotionsRepository.hasAppliedFirstDiscount()) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
        val promoAvailableResult = parametersRepository.getByCode("android_promotion_status")
        // A missing parameter and a failed lookup both make the promotion unavailable.
        val isPromoAvailable = when (promoAvailableResult) {
            is Result.Success -> promoAvailableResult.data?.valueAsBoolean ?: false
            is Result.Failure -> false
        }
        val discountResult = parametersRepository.getByCode("first_purchase_discount")
        val discount = when (discountResult) {
            is Result.Success -> discountResult.data?.valueAsDouble
            is Result.Failure -> null
        }
        val promoCodeResult = parametersRepository.getByCode("first_purchase_promotion_code")
        val promoCode = when (promoCodeResult) {
            is Result.Success -> promoCodeResult.data?.valueAsString
            is Result.Failure -> null
        }
        val promotionModalResult = parametersRepository.getByCode("promotion_modal_content")
        val promoFieldResult = parametersRepository.getByCode("first_time_promo_input_field")

        // A blank or absent value falls back to FIRST_TIME_PROMO. valueOf throws for a name that
        // matches no constant, and the catch maps that to the same default. Uppercasing with
        // Locale.US keeps the result the same on devices whose locale changes letter case, such as
        // Turkish.
        val promotionType = when (promotionModalResult) {
            is Result.Success -> try {
                val promotionTypeString = promotionModalResult.data?.valueAsString
                if (promotionTypeString.isNullOrBlank()) PromotionType.FIRST_TIME_PROMO
                else PromotionType.valueOf(promotionTypeString.uppercase(Locale.US))
            } catch (e: Exception) {
                PromotionType.FIRST_TIME_PROMO
            }
            is Result.Failure -> PromotionType.FIRST_TIME_PROMO
        }

        // Parsed the same way as promotionType, with PHONE as the fallback.
        val promoInputType = when (promoFieldResult) {
            is Result.Success -> try {
                val promoFieldString = promoFieldResult.data?.valueAsString
                if (promoFieldString.isNullOrBlank()) PromoInputType.PHONE
                else PromoInputType.valueOf(promoFieldString.uppercase(Locale.US))
            } catch (e: Exception) {
                PromoInputType.PHONE
            }
            is Result.Failure -> PromoInputType.PHONE
        }

        // The user counts as logged in unless getUser fails, so a failed read is the only thing
        // that marks the session as a guest.
        var isUserLogged = true
        var isUserLoggedHasReferral = false
        var isUserLoggedHasMadeAPurchase = false
        var daysToClaimForUserLogged: String? = null
        sessionRepository.getUser().also {
            when (it) {
                is Result.Success -> {
                    isUserLoggedHasReferral = !it.data.referral.isNullOrBlank()
                    isUserLoggedHasMadeAPurchase = it.data.hasPurchased
                }
                is Result.Failure -> isUserLogged = false
            }
        }

        // A guest counts only when inputtedInfoAt holds a non-blank value.
        val hasUserGuestInputInfo = when (val guestData = sessionRepository.getGuestUser()) {
            is Result.Success -> !guestData.data.inputtedInfoAt.isNullOrBlank()
            is Result.Failure -> false
        }
        if (isUserLogged || hasUserGuestInputInfo) {
            // The value is fetched for guests with input as well, but only logged-in users are
            // rejected when it is null, so a guest promotion may carry a null daysToClaim.
            daysToClaimForUserLogged = when (val daysResult = parametersRepository.getByCode("days_to_claim_promotion")) {
                is Result.Success -> daysResult.data?.valueAsString
                is Result.Failure -> null
            }
        }

        // Order decides the message. For example, a referred user on a device that already used
        // the promo gets the referral failure, not the device one.
        return when {
            isUserLoggedHasReferral -> Result.Failure(Error.InternalError(message = "Driver was referred for someone!"))
            hasAlreadyUsedPromotionOnThisDevice -> Result.Failure(Error.InternalError(message = "The promo has already been used in this device!"))
            // A guest is never rejected for past purchases, because isUserLoggedHasMadeAPurchase
            // stays false when getUser fails.
            isUserLogged && isUserLoggedHasMadeAPurchase -> Result.Failure(Error.InternalError(message = "Promotion not available for this user!"))
            !isPromoAvailable -> Result.Failure(Error.InternalError(message = "Promotion not available!"))
            discount == null -> Result.Failure(Error.InternalError(message = "Discount not available!"))
            promoCode == null -> Result.Failure(Error.InternalError(message = "Promotion code not defined!"))
            isUserLogged && daysToClaimForUserLogged == null -> Result.Failure(Error.InternalError(message = "Promotion not available!"))
            else -> Result.Success(
                FirstPurchasePromotionEntity(
                    promotionCode = promoCode,
                    discount = discount,
                    daysToClaim = daysToClaimForUserLogged,
                    guestPromo = !isUserLogged,
                    type = promotionType,
                    inputType = promoInputType
                )
            )
        }
    }
}
