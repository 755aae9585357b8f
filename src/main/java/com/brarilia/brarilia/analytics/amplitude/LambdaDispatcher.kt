package com.brarilia.brarilia.analytics.amplitude

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.i1
import androidx.lifecycle.t1
import androidx.navigation.t0
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.n
import com.amplitude.android.c
import com.amplitude.core.events.Identify
import com.google.crypto.tink.subtle.l
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao_Impl
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource
import com.brarilia.brarilia.data.turnbyturnnavigation.mapper.TurnByTurnNavigationParamsToLocationString
import com.brarilia.brarilia.di.AppModule
import com.brarilia.brarilia.di.DefinitionModule
import com.brarilia.brarilia.di.UseCaseModule
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionInvoker
import com.stripe.android.challenge.PassiveChallengeArgs
import com.stripe.android.challenge.PassiveChallengeViewModel
import com.stripe.android.challenge.i
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerArgs
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.customersheet.b1
import com.stripe.android.hcaptcha.q
import com.stripe.android.link.NativeLinkArgs
import com.stripe.android.link.NoArgsException
import com.stripe.android.link.account.w
import com.stripe.android.link.model.LinkAccount
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.JsonBuilder

/** Single callback class that runs one of several callbacks chosen by [callbackId]. */
class LambdaDispatcher(@JvmField val callbackId: Int) : (Any?) -> Any? {

    /**
     * Every branch casts p to the type it expects, so a wrong callbackId or argument type throws
     * ClassCastException. Branches with no result return Unit, so a value is always returned.
     */
    override fun invoke(p: Any?): Any? = when (callbackId) {
        0 -> {
            val amplitude = p as c
            val properties = Identify()
            AmplitudeTracker.addNotificationPermission(properties)
            c.g(amplitude, properties)
            Unit
        }
        1 -> {
            val amplitude = p as c
            amplitude.i(null)
            val properties = Identify()
            // Case 0 adds the notification property on every API level. Here it is added only from
            // API 33, where posting notifications became a runtime permission.
            if (Build.VERSION.SDK_INT >= 33) {
                AmplitudeTracker.addNotificationPermission(properties)
            }
            val ipAddress = (AmplitudeTracker.ipAddressProvider.value as NetworkMonitor2).ipv6Address
            // The IPv6 property is added only when the monitor reports an address. When it reports
            // null, the event goes out without that key.
            if (ipAddress != null) {
                properties.l("IPv6", ipAddress)
            }
            c.g(amplitude, properties)
            Unit
        }
        // Case 2 sets both c and g on the builder, while case 23 sets only c. Keep them separate
        // if either one changes.
        2 -> {
            val builder = p as JsonBuilder
            builder.c = true
            builder.g = true
            Unit
        }
        3 -> PaymentMethodsDao_Impl.runOnConnection(p as SQLiteConnection)
        4 -> DefaultSessionLocalDataSource.configureJson(p as JsonBuilder)
        5 -> TurnByTurnNavigationParamsToLocationString.formatPoint(p as PointEntity)
        6 -> AppModule.configure(p as org.koin.core.module.Module)
        7 -> UseCaseModule.configure(p as org.koin.core.module.Module)
        8 -> DefinitionModule.configure(p as org.koin.core.module.Module)
        9 -> (p as com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase).let{it is com.brarilia.brarilia.fuelcodes.adapter.model.CardItem}
        10 -> (p as com.brarilia.brarilia.domain.amenities.entity.AmenityEntity).let{it.name}
        11 -> {
            val extras = p as androidx.lifecycle.viewmodel.CreationExtras
            val savedStateHandle = i1.c(extras)
            val args = savedStateHandle.a("passive_challenge_args") as PassiveChallengeArgs?
                ?: throw PassiveChallengeViewModel.NoArgsException()
            val application = extras.a(t1.d) as Application
            val captchaParams = args.a
            val keyProvider = ActionInvoker(args, 19)
            val productUsage = args.c.toSet()
            val commonModule = com.stripe.android.core.injection.a()
            val coroutineContextModule = com.stripe.android.core.injection.c()
            val flagProvider = com.stripe.android.challenge.f.b
            val loggerProvider = dagger.internal.c.c(com.stripe.android.core.injection.b(commonModule, flagProvider, 0))
            val workContextProvider = dagger.internal.c.c(com.stripe.android.core.injection.d(coroutineContextModule, 1))
            val durationSource = dagger.internal.c.c(com.stripe.android.challenge.f.a)
            val captchaFactory = com.stripe.android.hcaptcha.p()
            // The request executor and the error-reporting executor are built as separate
            // instances from the same logger and work-context providers.
            val requestExecutor = com.stripe.android.core.networking.p(
                loggerProvider.get() as com.stripe.android.core.e,
                workContextProvider.get() as CoroutineContext
            )
            val requestFactory = com.stripe.android.networking.b(application, keyProvider, productUsage)
            val durationProvider = durationSource.get() as com.stripe.android.core.utils.c
            val errorExecutor = com.stripe.android.core.networking.p(
                loggerProvider.get() as com.stripe.android.core.e,
                workContextProvider.get() as CoroutineContext
            )
            val errorRequestFactory = com.stripe.android.networking.b(application, keyProvider, productUsage)
            val errorReporter = com.stripe.android.payments.core.analytics.g(errorExecutor, errorRequestFactory)
            val captchaService = q.a(captchaFactory, n(requestExecutor, requestFactory, durationProvider, errorReporter))
            i(captchaParams, captchaService)
        }
        12 -> {
            val extras = p as androidx.lifecycle.viewmodel.CreationExtras
            val savedStateHandle = i1.c(extras)
            // This mirrors case 11 but reads the warmer arguments key and builds ActionInvoker
            // with 21 instead of 19. Keep both branches in step.
            val args = savedStateHandle.a("passive_challenge_warmer_args") as PassiveChallengeWarmerArgs?
                ?: throw PassiveChallengeWarmerViewModel.NoArgsException()
            val application = extras.a(t1.d) as Application
            val captchaParams = args.a
            val keyProvider = ActionInvoker(args, 21)
            val productUsage = args.c.toSet()
            val commonModule = com.stripe.android.core.injection.a()
            val coroutineContextModule = com.stripe.android.core.injection.c()
            val flagProvider = com.stripe.android.challenge.f.b
            val loggerProvider = dagger.internal.c.c(com.stripe.android.core.injection.b(commonModule, flagProvider, 0))
            val workContextProvider = dagger.internal.c.c(com.stripe.android.core.injection.d(coroutineContextModule, 1))
            val durationSource = dagger.internal.c.c(com.stripe.android.challenge.f.a)
            val captchaFactory = com.stripe.android.hcaptcha.p()
            val requestExecutor = com.stripe.android.core.networking.p(
                loggerProvider.get() as com.stripe.android.core.e,
                workContextProvider.get() as CoroutineContext
            )
            val requestFactory = com.stripe.android.networking.b(application, keyProvider, productUsage)
            val durationProvider = durationSource.get() as com.stripe.android.core.utils.c
            val errorExecutor = com.stripe.android.core.networking.p(
                loggerProvider.get() as com.stripe.android.core.e,
                workContextProvider.get() as CoroutineContext
            )
            val errorRequestFactory = com.stripe.android.networking.b(application, keyProvider, productUsage)
            val errorReporter = com.stripe.android.payments.core.analytics.g(errorExecutor, errorRequestFactory)
            val captchaService = q.a(captchaFactory, n(requestExecutor, requestFactory, durationProvider, errorReporter))
            com.stripe.android.challenge.warmer.activity.e(captchaParams, captchaService)
        }
        13 -> (p as com.stripe.android.paymentsheet.PaymentSheet.CustomPaymentMethod).let { it.id }
        14 -> (p as com.stripe.android.model.o).let{it.a}
        15 -> (p as com.stripe.android.core.networking.g).let{ it.toString() }
        16 -> (p as MatchResult).let{m->androidx.compose.foundation.shape.e.m(m.groupValues[1], "<b>", "</b>")}
        17 -> (p as MatchResult).let{m->androidx.compose.foundation.shape.e.m(m.groupValues[1], "<b>", "</b>")}
        // Group 1 becomes the link text and group 2 the href. For example, groups "Terms" and "x"
        // give <a href="x">Terms</a>.
        18 -> (p as MatchResult).let{m->"<a href=\"${m.groupValues[2]}\">${m.groupValues[1]}</a>"}
        19 -> (p as com.stripe.android.core.networking.c0).let{ it.toString() }
        20 -> (p as Context).let { c ->
            val app = c.applicationContext as Application
            l(app, 5)
        }
        // A property that is not set yields "" rather than null.
        21 -> (p as String).let{n->System.getProperty(n)?:""}
        // An empty list throws NoSuchElementException.
        22 -> (p as List<b1>).let{it.last()}
        23 -> {
            val builder = p as JsonBuilder
            builder.c = true
            Unit
        }
        24 -> {
            val extras = p as androidx.lifecycle.viewmodel.CreationExtras
            val savedStateHandle = i1.c(extras)
            val application = extras.a(t1.d) as Application
            // The link component is built only when the saved state holds NativeLinkArgs.
            // Otherwise creation fails with NoArgsException.
            val args = savedStateHandle.a("native_link_args") as NativeLinkArgs? ?: throw NoArgsException()
            val configuration = args.a
            val passiveCaptchaParams = args.i
            val networkArgs = args.b
            val firstProvider = com.stripe.android.link.o(args, 0)
            val secondProvider = com.stripe.android.link.o(args, 1)
            val argsString = args.g
            val linkArgument = args.e_2
            val launchMode = args.h
            val accountUpdate = args.f
            // The application is passed twice, in two separate parameter positions.
            com.stripe.android.link.injection.a(
                configuration, passiveCaptchaParams, firstProvider, secondProvider, argsString, application,
                savedStateHandle, application, linkArgument, launchMode, accountUpdate, networkArgs
            ).c()
        }
        25 -> (p as androidx.navigation.j).let { it.b(t0.StringType); Unit }
        26 -> (p as androidx.navigation.j).let {
            it.b(t0.BoolType)
            it.a(false)
            Unit
        }
        27 -> (p as androidx.navigation.j).let {
            it.b(t0.StringType)
            it.a.a = true
            it.a(null)
            Unit
        }
        28 -> {
            // A null component or a null manager falls through to X(null).
            val component = p as com.stripe.android.link.injection.e?
            val manager = component?.`getLinkAccountManager$paymentsheet_release`()
            val accountFlow = if (manager != null) (manager as w).a_3.b else null
            if (accountFlow != null) {
                // The manager is fetched a second time here. The !! cannot fail, because
                // accountFlow is non-null only when the component is non-null.
                android.support.v4.media.session.a.O(
                    (component!!.`getLinkAccountManager$paymentsheet_release`() as w).a_3.b,
                    com.stripe.android.link.i1(0)
                )
            } else {
                android.support.v4.media.session.a.X(null)
            }
        }
        else -> (p as LinkAccount?)?.g
    }
}
