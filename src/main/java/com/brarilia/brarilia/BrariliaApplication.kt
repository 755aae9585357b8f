/*
 * Starts the app's third-party SDKs and process-wide services once per process launch. Koin is set
 * up through onKoinStartup before onCreate runs, so the injected fields can be read during
 * startup. onCreate first queues the Maps, Stripe and one other init extension on
 * applicationScope. It then sets up analytics, attribution, support chat, push notifications,
 * location tracking, Braze activity handling and an NTP clock, one after another. applicationScope
 * and loginZendesk are also used by ZendeskAuthListener, which logs the user in again when the
 * Zendesk JWT expires.
 */
package com.brarilia.brarilia

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.di.appModules
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.login.PartialSignUpActivity
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pushnotification.NotificationClickHandler
import com.brarilia.brarilia.pushnotification.NotificationDefaults
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.pushnotification.PushNotificationSubscriberObserver
import com.brarilia.brarilia.radar.RadarClientA
import com.brarilia.brarilia.radar.RadarDependencies
import com.brarilia.brarilia.splash.SplashActivity
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.onesignal.OneSignal

import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.ApplicationInitTimeBytecodeEntrypoint
import io.intercom.android.sdk.Intercom
import io.radar.sdk.h

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import zendesk.android.Zendesk

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.KoinAppDeclaration

class BrariliaApplication : Application(), org.koin.androix.startup.a {

    /**
     * Each field declared with inject() is resolved from Koin on first read rather than at
     * construction, so none of them may be read before Koin has started.
     */
    val loggerModule: AppLoggerImpl by inject()
    val pusherObserver: DriverReservationViewModel by inject()
    val amplitudeManager: AmplitudeAnalyticsManager by inject()
    val environmentProvider: EnvironmentManagerImpl by inject()
    val analyticsTracker: AnalyticsManager by inject()
    val pushChannelManager: NotificationDependencies by inject()
    /**
     * Bound under the GetUserAuthenticationForZendeskUseCase qualifier; loginZendesk calls it to
     * get the JWT.
     */
    val zendeskAuthUseCase: ComplexUseCase<String, UserAuthenticationForZendeskEntity> by inject(
        named<GetUserAuthenticationForZendeskUseCase>()
    )
    val radarManager: RadarClientA by inject()
    val intercomModule: IntercomHelper by inject()
    val pushSubscriberObserver: PushNotificationSubscriberObserver by inject()
    /**
     * Children run on the main thread, and the SupervisorJob keeps one child's failure from
     * cancelling the scope or its siblings; ZendeskAuthListener launches here too.
     */
    val applicationScope by lazy { CoroutineScope(context = SupervisorJob() + Dispatchers.Main) }
    val lifecycleOwner by lazy { ProcessLifecycleOwner.get() }

    var zendeskReady = false
    var radarReady = false
    var oneSignalReady = false

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var kronosClock: KronosClock

    /**
     * Koin is started before onCreate (koin-androidx-startup's initializer, declared in the
     * manifest) with the Android context and the app's graph; a definition declared twice is an
     * error at start.
     */
    override fun onKoinStartup(): KoinAppDeclaration = {
        androidContext(this@BrariliaApplication)
        allowOverride(false)
        modules(appModules)
    }

    override fun onCreate() {
        // Paired with applicationInitEnd at the end of onCreate, so Embrace's init-time
        // measurement covers all setup between them, including super.onCreate.
        ApplicationInitTimeBytecodeEntrypoint.applicationInitStart()
        super.onCreate()

        Embrace.getInstance().start(this)
        // Started only after Embrace itself has started, and kept in EmbraceTracker.currentSpan
        // where other code can reach it.
        EmbraceTracker.currentSpan = Embrace.getInstance().startSpan(
            "startup",
            io.embrace.android.embracesdk.spans.a.NONE
        )

        // These do not run inline: Dispatchers.Main posts them to the main thread, where they
        // start in this order after onCreate returns, so the rest of onCreate cannot count on Maps
        // or Stripe being ready.
        applicationScope.launch { this@BrariliaApplication.initAlvotia() }
        applicationScope.launch { this@BrariliaApplication.initMaps() }
        applicationScope.launch { this@BrariliaApplication.initStripe() }

        val dependencies = loggerModule.loggerDependencies
        runCatching {
            // Only a Production default environment maps to "production"; any other entity gives
            // "development". runCatching discards any exception from this block, so startup goes
            // on if it fails.
            val envString = if (dependencies.systemDefaultEnvironmentManager.defaultEnvironment is EnvironmentEntity.Production) {
                "production"
            } else {
                "development"
            }
            com.rollbar.android.a.g(dependencies.context, envString)
        }

        // Log.w returns a non-null Int, so the elvis branch runs only when amplitudeClient is
        // null, and initialize is not called a second time.
        amplitudeManager.amplitudeClient?.let {
            Log.w("AmplitudeAnalyticsManager", "Amplitude analytics is already initialized")
        } ?: run {
            amplitudeManager.initialize()
        }

        // The Adjust environment is fixed to production here, whatever the EnvironmentEntity check
        // above found.
        val adjustConfiguration = AdjustConfig(
            this,
            "<ADJUST_APP_TOKEN>",
            "production"
        )
        Adjust.initSdk(adjustConfiguration)

        // Initialize the Intercom SDK with the API key and App ID
        Intercom.initialize(
            this,
            getString(R.string.intercom_api_key),
            getString(R.string.intercom_app_id)
        )
        // Zendesk messaging, with the listener that logs the user in again when their JWT expires
        Zendesk.initialize(
            this,
            "<ZENDESK_CHANNEL_KEY>",
            { zendesk -> zendesk.addEventListener(ZendeskAuthListener(this)) },
            { error -> Log.w("Zendesk", "Zendesk messaging could not be initialized", error) }
        )
        // Dalratix's device signal, which DalratixFraudTracker asks for a session when fraud is reported
        com.dalratix.idplus.device.SigmaDevice.initialize(this)
        // OneSignal Initialization
        OneSignal.initWithContext(this, "<ONESIGNAL_APP_ID>")

        OneSignal.Location.isShared = false

        // Subscribe to push notification click listener
        OneSignal.Notifications.addClickListener(
            NotificationClickHandler(
                this
            )
        )

        // Subscribe to observer for push notification
        OneSignal.User.pushSubscription.addObserver(pushSubscriberObserver)

        // Create the notification channel
        val channelManager = pushChannelManager
        val channelConfig = NotificationDefaults.defaultConfig
        val channelContext = channelManager.context
        // Creating a channel whose id already exists keeps the user's settings for it, so this
        // runs on every start without resetting them.
        val notificationChannel = NotificationChannel(
            "weigh_station_visit_notif",
            channelContext.getString(channelConfig.nameResId),
            NotificationManager.IMPORTANCE_HIGH
        )
        // If the service is missing or is not a NotificationManager, the as? cast gives null and
        // no channel is created.
        val notificationManager = channelContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(notificationChannel)

        // initialize Radar
        h.j(this, "<RADAR_PUBLISHABLE_KEY>", RadarDependencies(this))
        // Set once the call above returns without throwing.
        radarReady = true

        val radarTracker = radarManager
        // Tracking runs on RadarClientA's own scope, not on applicationScope.
        radarTracker.scope.launch { radarTracker.startTracking(false) }

        // The pre-login, onboarding and payment-selection screens, handed to Braze's lifecycle
        // listener as the classes it excludes.
        val screensToExclude = hashSetOf<Class<*>>(
            SplashActivity::class.java,
            OnBoardingActivity::class.java,
            SignInActivity::class.java,
            SignUpActivity::class.java,
            PartialSignUpActivity::class.java,
            PaymentSelectorActivity::class.java
        )

        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                screensToExclude
            )
        )
        // Int.MAX_VALUE is above every Android log priority, so no Braze message reaches the
        // threshold and Braze logging is silenced.
        BrazeLogger.logLevel = Int.MAX_VALUE

        // Build the NTP-backed Kronos clock and start syncing it in the background
        kronosClock = AndroidClockFactory.createKronosClock(applicationContext)
        kronosClock.syncInBackground()

        // pusherObserver receives process-wide lifecycle events, not per-activity ones;
        // addObserver must be called on the main thread, where onCreate runs.
        lifecycleOwner.lifecycle.addObserver(pusherObserver)
        registerActivityLifecycleCallbacks(com.amplitude.android.utilities.c(this))

        ApplicationInitTimeBytecodeEntrypoint.applicationInitEnd()
    }
}
