/*
 * Bundles eleven dashboard use cases into one value of read-only properties, so a consumer can
 * take a single constructor argument instead of eleven; the class only holds references and calls
 * nothing itself.
 */
package com.brarilia.brarilia.dashboard.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopsByLocationParams
import com.brarilia.brarilia.usecase.dashboard.GetVideoTutorialUseCase

/**
 * Being a data class, it derives equals, hashCode, toString and copy from all eleven properties,
 * so copy can replace one use case while keeping the rest. Eight are typed through generic
 * SimpleUseCase or ComplexUseCase, several with nullable results, and the last three are concrete
 * classes.
 */
data class DashboardUseCaseStore(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity?>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,
    val getCurrentLocationUseCase: SimpleUseCase<PointEntity?>,
    val searchTruckStopsByLocationUseCase: ComplexUseCase<GetStopsByLocationParams, List<TruckStopEntity>?>,
    val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity?>,
    val getEarnsAmountUseCase: SimpleUseCase<Double>,
    val getMonthlyGoalsUseCase: ComplexUseCase<StorageSource, List<GoalEntity>>,
    val getVideoTutorialUseCase: GetVideoTutorialUseCase,
    val getBrariliaCardRegistrationUseCase: GetBrariliaCardRegistrationUseCase,
    val getBrariliaCardUpsellAvailabilityUseCase: GetLinkBankAccountDashboardUpsellAvailabilityUseCase
)
