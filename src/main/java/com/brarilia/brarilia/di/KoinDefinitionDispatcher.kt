/*
 * Supplies the bodies of Koin definitions: Koin calls invoke with the resolving Scope as p1 and
 * the definition parameters as p2, and the selector fixed at construction decides which object is
 * built. Most branches cast p1 to Scope, fetch each constructor argument from it with get, and
 * return the new instance, while p2 is never read. Some branches rely on types that other branches
 * build: 12 resolves a LoadSearchMapper, the type branch 1 builds, and 8 resolves an
 * ActivityLifecycleTracker, the type branch 7 builds. Those types must therefore be registered in
 * the same Koin graph before the branches that need them are resolved.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.ActivateCardDependencies
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker
import com.brarilia.brarilia.di.params.FrameworkDependencies
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMembersUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaAccountStatusUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAccountStatementsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDownloadStatementUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel
import com.brarilia.brarilia.fleet.viewmodel.dependencies.FleetManagerDependencies
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import com.brarilia.brarilia.savings.viewmodel.dependencies.SavingsDependencies
import com.brarilia.brarilia.spendaccount.viewModel.MsaActivityPagerProvider
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountDependencies
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountManagerDependencies
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountStateViewModel
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ZendeskEnabledViewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.loadboard.mapper.LoadSearchMapper
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import org.koin.android.ext.koin.androidContext
import com.brarilia.brarilia.analytics.dalratix.DalratixDeviceCallback
import com.brarilia.brarilia.analytics.dalratix.DalratixFraudTracker
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.logger.AppLoggerImpl

/**
 * Shared implementation of many two-argument lambdas; [selector] picks which one runs.
 */
class KoinDefinitionDispatcher(
    val selector: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Any?, Any?) -> Any? {

    // The single-argument form always selects the wallet restart lambda.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(15, 0)

    /**
     * Returns the built object as Any?, so its real type comes only from the Koin definition that
     * uses this dispatcher. If p1 is not a Scope, the cast throws ClassCastException in every
     * branch except 9.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches match by constant value, so their order in the source does not affect which one
        // runs; for example, 1 is listed after 11.
        return when (selector) {
            0  -> { p1 as Scope
                // Both use cases go into one dependencies holder instead of being passed to the
                // view model separately.
                SpendAccountStateViewModel(
                    SpendAccountDependencies(
                        p1.get<GetMsaAccountStatusUseCase>(),
                        p1.get<SyncUserUseCase>()
                    )
                )
            }
            2  -> { p1 as Scope
                DefaultAppInformationManager(p1.get<FrameworkDependencies>().application)
            }
            3  -> { p1 as Scope
                MsaActivityPagerProvider(p1.get<GetMsaActivityUseCase>())
            }
            4  -> { p1 as Scope
                // Account info and the messaging flag are wrapped together in one holder before
                // they reach the view model.
                ZendeskEnabledViewModel(
                    SpendAccountManagerDependencies(
                        p1.get<GetSpendAccountInfoUseCase>(),
                        p1.get<GetZendeskMessagingEnabledUseCase>()
                    )
                )
            }
            5  -> { p1 as Scope
                // The two use cases are passed directly, without a dependencies holder.
                StatementsViewModel(
                    p1.get<GetAccountStatementsUseCase>(),
                    p1.get<GetDownloadStatementUseCase>()
                )
            }
            6  -> { p1 as Scope
                // The qualifier picks the ErrorReporter registered under ErrorMessageMapper, so an
                // ErrorReporter bound without that qualifier will not satisfy this lookup.
                // Branches 10 and 12 use the same qualified lookup.
                ActivateCardViewModel(
                    ActivateCardDependencies(
                        p1.get<ActivateCardUseCase>(),
                        p1.get<ErrorReporter>(TypeQualifier(ErrorMessageMapper::class))
                    )
                )
            }
            7  -> { p1 as Scope
                val application = p1.get<FrameworkDependencies>().application
                // A new tracker is created and registered with the application each time this
                // branch runs, so running it twice leaves two trackers receiving lifecycle
                // callbacks.
                val tracker = ActivityLifecycleTracker()
                application.registerActivityLifecycleCallbacks(tracker)
                // The same instance that was registered is returned, so whoever receives it from
                // Koin sees the activity events the application reports to it.
                tracker
            }
            10  -> { p1 as Scope
                // One holder carries both spending-report use cases and the qualified error
                // reporter.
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
            1  -> { p1 as Scope
                // androidContext() fails when Koin was started without an Android context.
                LoadSearchMapper(p1.androidContext())
            }
            12  -> { p1 as Scope
                // The SimpleUseCase argument is fetched by explicit class with a GetUserUseCase
                // type qualifier, which chooses that binding among the SimpleUseCase ones, and the
                // null passes no definition parameters.
                LoadBoardViewModel(
                    p1.get<FindLoadsUseCase>(),
                    p1.get(SimpleUseCase::class, TypeQualifier(GetUserUseCase::class), null),
                    p1.get<GetLoadBoardAiAvailabilityUseCase>(),
                    p1.get<ErrorReporter>(TypeQualifier(ErrorMessageMapper::class)),
                    p1.get<LoadSearchMapper>()
                )
            }
            8  -> { p1 as Scope
                // Every argument is resolved from the scope, so the tracker given here is whatever
                // the graph binds to ActivityLifecycleTracker, for example the instance branch 7
                // registered.
                DalratixDeviceCallback(
                    p1.get<ActivityLifecycleTracker>(),
                    p1.get<AppLoggerImpl>(),
                    p1.get<SaveDalratixIDUseCase>(),
                    p1.get<GetFraudTrackingEnabledUseCase>()
                )
            }
            // Built without the scope. The only callback is DalratixFraudTracker.
            9  -> { CompositeFraudTracker(listOf(DalratixFraudTracker)) }
            // The other selectors wait in PendingDefinitions.kt (their classes are not in the build).
            else -> error("No definition $selector in the build")
        }
    }
}
