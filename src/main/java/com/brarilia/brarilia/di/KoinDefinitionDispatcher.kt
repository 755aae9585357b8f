package com.brarilia.brarilia.di

import androidx.compose.animation.core.d0
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.D
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.analytics.dalratix.DalratixFraudTracker
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.ActivateCardDependencies
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMembersUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaAccountStatusUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAccountStatementsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDownloadStatementUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel
import com.brarilia.brarilia.fleet.viewmodel.dependencies.FleetManagerDependencies
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import com.brarilia.brarilia.savings.viewmodel.dependencies.SavingsDependencies
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDependencies
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountManagerDependencies
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import com.stripe.android.core.networking.n
import com.stripe.android.core.networking.p0
import com.stripe.android.core.networking.r0
import com.stripe.android.link.ui.wallet.y
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormViewModel
import com.stripe.android.paymentsheet.forms.PlaceholderHelper
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.utils.a
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.elements.FormItemSpec
import com.stripe.android.uicore.elements.q2
import com.stripe.android.uicore.elements.r3
import com.stripe.android.uicore.elements.w2
import com.stripe.android.uicore.elements.z2
import java.net.HttpURLConnection
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Shared implementation of many two-argument lambdas; [selector] picks which one runs.
 */
class KoinDefinitionDispatcher(
    val selector: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Any?, Any?) -> Any? {

    // The single-argument form always selects the wallet restart lambda.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(15, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 to the types it expects, so a wrong argument type throws
        // ClassCastException. Scope branches ignore p2. Any selector not listed falls to the else
        // branch.
        return when (selector) {
            15  -> { p1 as Composer
                p2 as Int
                y.c(p1, D(1))
                Unit
            }
            // Dependencies are resolved from the scope on every call. If one has no definition,
            // Koin throws instead of returning null.
            0  -> { p1 as Scope
                SpendAccountStateViewModel(
                    SpendAccountDependencies(
                        p1.get<GetMsaAccountStatusUseCase>(),
                        p1.get<SyncUserUseCase>()
                    )
                )
            }
            1  -> { p1 as Scope
                LoadSearchMapper(p1.androidContext())
            }
            2  -> { p1 as Scope
                DefaultAppInformationManager(p1.get<FrameworkDependencies>().application)
            }
            3  -> { p1 as Scope
                MsaActivityPagerProvider(p1.get<GetMsaActivityUseCase>())
            }
            4  -> { p1 as Scope
                ZendeskEnabledViewModel(
                    SpendAccountManagerDependencies(
                        p1.get<GetSpendAccountInfoUseCase>(),
                        p1.get<GetZendeskMessagingEnabledUseCase>()
                    )
                )
            }
            5  -> { p1 as Scope
                StatementsViewModel(
                    p1.get<GetAccountStatementsUseCase>(),
                    p1.get<GetDownloadStatementUseCase>()
                )
            }
            6  -> { p1 as Scope
                // The ErrorReporter is resolved under the ErrorMessageMapper type qualifier, so a
                // definition registered with that qualifier must exist. An unqualified one does
                // not satisfy it.
                ActivateCardViewModel(
                    ActivateCardDependencies(
                        p1.get<ActivateCardUseCase>(),
                        p1.get<ErrorReporter>(TypeQualifier(ErrorMessageMapper::class))
                    )
                )
            }
            7  -> { p1 as Scope
                val application = p1.get<FrameworkDependencies>().application
                val tracker = ActivityLifecycleTracker()
                // The tracker gets activity callbacks only after it is registered, so activities
                // started before this definition is first resolved are never reported to it.
                application.registerActivityLifecycleCallbacks(tracker)
                tracker
            }
            8  -> { p1 as Scope
                DalratixFraudTracker(
                    p1.get<ActivityLifecycleTracker>(),
                    p1.get<AppLoggerImpl>(),
                    p1.get<SaveDalratixIDUseCase>(),
                    p1.get<GetFraudTrackingEnabledUseCase>()
                )
            }
            // Built without the scope. The only callback is DalratixDeviceCallback.
            9  -> { CompositeFraudTracker(listOf(DalratixDeviceCallback)) }
            10  -> { p1 as Scope
                SavingsViewModel(
                    SavingsDependencies(
                        p1.get<GetSpendingReportUseCase>(),
                        p1.get<GetFleetSpendingReportUseCase>(),
                        p1.get<ErrorReporter>(TypeQualifier(ErrorMessageMapper::class))
                    )
                )
            }
            11  -> { p1 as Scope
                FleetViewModel(FleetManagerDependencies(p1.get<GetFleetMembersUseCase>()))
            }
            12  -> { p1 as Scope
                // The user use case is looked up as SimpleUseCase under a GetUserUseCase
                // qualifier, so it must be registered that way. A plain GetUserUseCase binding is
                // not found.
                LoadBoardViewModel(
                    p1.get<FindLoadsUseCase>(),
                    p1.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null),
                    p1.get<GetLoadBoardAiAvailabilityUseCase>(),
                    p1.get<ErrorReporter>(TypeQualifier(ErrorMessageMapper::class)),
                    p1.get<LoadSearchMapper>()
                )
            }
            13  -> { p1 as HttpURLConnection
                p2 as r0
                p1.connectTimeout = n.a
                p1.readTimeout = n.b
                p1.useCaches = p2.e()
                // The method and all request properties must be set before the connection opens.
                // The output stream opens it, and later changes then throw.
                p1.requestMethod = p2.b().a
                // setRequestProperty replaces an existing value for the same key, so headers from
                // c() override those from a() when keys repeat.
                p2.a().forEach { p1.setRequestProperty(it.key, it.value) }
                // Only POST sends a body. doOutput must be true before outputStream is requested,
                // or HttpURLConnection refuses to give a stream.
                if (p0.POST == p2.b()) {
                    p1.doOutput = true
                    val headers = p2.c()
                    headers?.forEach { p1.setRequestProperty(it.key, it.value) }
                    // use closes the stream even when g throws.
                    p1.outputStream.use { p2.g(it) }
                }
                Unit
            }
            14  -> {
                // Log messages are ignored.
                Unit
            }
            16  -> {
                // A fixed 300 ms tween. Every call returns a new spec.
                tween(durationMillis = 300, easing = d0.a)
            }
            17  -> { p1 as CustomerState
                p2 as CustomerMetadata.Permissions
                CustomerStateHolder.a(p1, p2)
            }
            18  -> { p1 as List<*>
                p2 as CustomerMetadata.Permissions
                CustomerStateHolder.d(p1, p2)
            }
            19  -> { p1 as CustomerState
                p2 as PaymentMethodMetadata
                SavedPaymentMethodMutator.h(p1, p2)
            }
            20  -> { p1 as Set<*>
                p2 as Set<*>
                FormViewModel.b(p1, p2)
            }
            21  -> { p1 as Set<*>
                p2 as List<*>
                // The callee takes the list first, so the arguments are passed in the reverse of
                // invoke's order.
                FormViewModel.a(p2, p1)
            }
            22 -> { p1 as FormItemSpec
                p2 as FormItemSpec
                PlaceholderHelper.a(p1, p2)
            }
            23  -> { p1 as String
                p2 as String
                a(p1, p2)
            }
            24  -> { p1 as Boolean
                p2 as Boolean
                BaseSheetViewModel.e(p1, p2)
            }
            // A q2 element is replaced by its entries in b, minus any whose identifier is hidden.
            // Other elements are kept or dropped whole. The q2 element's own identifier is never
            // checked. Example: [A, q2(B, C)] with hidden {C} gives [A, B].
            25  -> { val fields = p1 as List<w2>
                val hiddenIdentifiers = p2 as Set<*>
                fields
                    .flatMap { formElement ->
                        if (formElement is q2) {
                            formElement.b
                                .filterNot { hiddenIdentifiers.contains((it as z2).d()) }
                        } else {
                            if (hiddenIdentifiers.contains(formElement.d())) {
                                emptyList()
                            } else {
                                listOf(formElement)
                            }
                        }
                    }
            }
            26 -> { p1 as Boolean
                p2 as r3
                // Null when p1 is false. Otherwise the result of g(), which may itself be null.
                p2.g()?.takeIf { p1 }
            }
            27 -> { p1 as Boolean
                p2 as String
                // The string goes first and the flag second, the reverse of invoke's order.
                com.stripe.android.uicore.forms.a(p2, p1)
            }
            28 -> { p1 as Boolean
                p2 as r3
                p2.g()?.takeIf { p1 }
            }
            else -> { p1 as Boolean
                p2 as String
                com.stripe.android.uicore.forms.a(p2, p1)
            }
        }
    }
}
