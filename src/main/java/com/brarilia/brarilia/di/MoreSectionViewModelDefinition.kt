/*
 * Assembles the more-section view model for Koin. Each use case is pulled from the scope: most by
 * a type qualifier naming a concrete use-case class, the rest by type alone. The resolved use
 * cases are packed into one store object. The view model then gets that store plus an app info
 * store, resolved the same qualified way. Every lookup runs on each invocation, so all these
 * bindings must be registered before this definition is first resolved.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.usecase.GetGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogOutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.platform.AppInfoStore
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.platform.DefaultAppInfoStore
import com.brarilia.brarilia.settings.viewmodel.MoreSectionViewModel
import com.brarilia.brarilia.settings.viewmodel.usecasestore.MoreViewModelUseCaseStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object MoreSectionViewModelDefinition : (Scope, DefinitionParameters) -> MoreSectionViewModel {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): MoreSectionViewModel {

        // The requested type is only the shared base class, so the qualifier alone decides which
        // registered use case comes back; if no binding exists under that qualifier, Koin fails
        // here.
        val suc = scope.get<SimpleUseCase>(TypeQualifier(GetCurrentUserSessionUseCase::class))
        // Resolved by its own type with no qualifier, so a binding for exactly this class must
        // exist.
        val gdpmuc = scope.get<GetDefaultPaymentMethodUseCase>()
        val strpSuc =
            scope.get<SimpleUseCase>(TypeQualifier(GetStripePaymentCredentialsUseCase::class))
        val updUsrSesUC =
            scope.get<SimpleUseCase>(TypeQualifier(UpdateUserSessionUseCase::class))
        val logOutUmUC = scope.get<SimpleUseCase>(TypeQualifier(LogOutUserUseCase::class))

        val getSystemIdSUC =
            scope.get<SimpleUseCase>(TypeQualifier(GetSystemIdentifierUseCase::class))

        val getFirstPaymentNotifSUC =
            scope.get<SimpleUseCase>(TypeQualifier(GetFirstPaymentNotificationStateUseCase::class))
        val changeFirstPaymentNotifCUC =
            scope.get<ComplexUseCase>(TypeQualifier(ChangeFirstPaymentNotificationStateUseCase::class))
        val spmuc = scope.get<SyncAllPaymentMethodsUseCase>()
        val unmpmuc = scope.get<SyncAllPaymentMethodsUseCase>()
        val gguuc = scope.get<GetGuestUserUseCase>()

        // Arguments are passed by position, so their order must match the store constructor.
        // Several of them share the SimpleUseCase type, so a swap would still compile.
        val useCaseStore = MoreViewModelUseCaseStore(
            suc,
            gdpmuc,
            strpSuc,
            updUsrSesUC,
            logOutUmUC,
            getSystemIdSUC,
            getFirstPaymentNotifSUC,
            changeFirstPaymentNotifCUC,
            spmuc,
            unmpmuc,
            gguuc
        )

        // The binding must be registered under the DefaultAppInfoStore type qualifier, not just as
        // AppInfoStore.
        val appInfoStore = scope.get<AppInfoStore>(TypeQualifier(DefaultAppInfoStore::class))
        return MoreSectionViewModel(useCaseStore, appInfoStore)
    }
}
