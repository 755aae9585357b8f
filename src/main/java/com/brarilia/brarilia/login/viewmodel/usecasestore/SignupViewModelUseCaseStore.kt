/*
 * Groups the ten use cases that a signup view model depends on into one immutable value, so they
 * can travel together as a single object. The class only holds references and calls none of them.
 */
package com.brarilia.brarilia.login.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPhoneNumberVerificationAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.promotions.usecase.GetFirsTimeSignupPromoTimeUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstTimePromoDiscountUseCase
import com.brarilia.brarilia.domain.session.usecase.GetInitialDriverTypeUseCase
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase

/**
 * As a data class, it gets equals, hashCode, toString and copy generated over all ten properties.
 * Copy can swap a single use case, such as a test double, and keep the rest. The createUser and
 * getPaymentCredentials fields are typed by the generic ComplexUseCase and SimpleUseCase
 * interfaces, so any implementation with matching type arguments fits. The nullable
 * PaymentCredentialsEntity? argument means values typed by it may be null. Every property is val,
 * so the references never change after construction.
 */
data class SignupViewModelUseCaseStore(
  val getDriverTypesUseCase: GetDriverTypesUseCase,
  val createUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
  val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity?>,
  val updateUserNotificationTokenUseCase: UpdateUserNotificationTokenUseCase,
  val getInitialDriverTypeUseCase: GetInitialDriverTypeUseCase,
  val getFirstPurchasePromotionUseCase: GetFirstPurchasePromotionUseCase,
  val getFirstTimePromoDiscountUseCase: GetFirstTimePromoDiscountUseCase,
  val getSignupWithPromoAvailabilityUseCase: GetSignupWithPromoAvailabilityUseCase,
  val getFirsTimeSignupPromoTimeUseCase: GetFirsTimeSignupPromoTimeUseCase,
  val getPhoneNumberVerificationAvailabilityUseCase: GetPhoneNumberVerificationAvailabilityUseCase,
)
