/*
 * Resolves five use cases from a Koin scope and hands them straight to ReferralExplainerViewModel,
 * with no store object in between. Three of them are requested as SimpleUseCase<Single<String>>,
 * so their qualifiers alone keep the title, description and earnings bindings apart.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralDescriptionUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralTitleUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.session.model.UserSession
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.referral.viewmodel.ReferralExplainerViewModel

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

import org.threeten.bp.ZonedDateTime

internal object ReferralExplainerViewModelFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): ReferralExplainerViewModel {
        // Suppose the title, description or earnings lookup were given another one's qualifier. It
        // would still compile and cast, because all three requested types erase to SimpleUseCase.
        // The ViewModel would then simply receive the other use case.
        val getReferralTitleUseCase =
            scope.get<SimpleUseCase<Single<String>>>(qualifier = TypeQualifier(GetReferralTitleUseCase::class))
        val getReferralDescriptionUseCase =
            scope.get<SimpleUseCase<Single<String>>>(qualifier = TypeQualifier(GetReferralDescriptionUseCase::class))
        // ZonedDateTime here is the threetenbp backport class, so the bound use case must take
        // that type as input rather than java.time.ZonedDateTime.
        val saveLastReferralSkipUseCase =
            scope.get<ComplexUseCase<ZonedDateTime, Completable>>(qualifier = TypeQualifier(SaveLastReferralSkipUseCase::class))
        val getEarnsAmountUseCase =
            scope.get<SimpleUseCase<Single<String>>>(qualifier = TypeQualifier(GetEarnsAmountUseCase::class))
        val getCurrentUserSessionUseCase =
            scope.get<SimpleUseCase<Single<UserSession>>>(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class))
        return ReferralExplainerViewModel(
            getReferralTitleUseCase = getReferralTitleUseCase,
            getReferralDescriptionUseCase = getReferralDescriptionUseCase,
            saveLastReferralSkipUseCase = saveLastReferralSkipUseCase,
            getEarnsAmountUseCase = getEarnsAmountUseCase,
            getCurrentUserSessionUseCase = getCurrentUserSessionUseCase
        )
    }
}
