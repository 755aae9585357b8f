package com.brarilia.brarilia.route

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendBlock
import com.brarilia.brarilia.common.utils.PermissionUtils
import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.splash.viewmodel.SplashCoroutineBlock
import com.brarilia.brarilia.splash.viewmodel.state.SplashNavigateState
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies selected by [kind]. [receiver] holds the collected value, the coroutine scope
 * or the first captured object; [target] holds the captured owner.
 */
class CoroutineBlock private constructor(
    val kind: Int,
    var receiver: Any?,
    val target: Any?,
) : (Any?, Any?) -> Any? {

    constructor(receiver: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, receiver, target)

    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, target)

    /**
     * Each call builds a fresh block, so the receiver of this instance is never overwritten by an
     * invocation value. Kinds outside 0..20 become 21, which runs the interruptible path.
     */
    fun create(value: Any?, completion: Continuation<*>?): CoroutineBlock = when (kind) {
        3, 5, 7, 8, 9, 11, 12, 13, 14, 15, 16, 18 -> CoroutineBlock(receiver, target, completion, kind)
        // Blocks that take the invocation argument keep it as their receiver.
        else -> CoroutineBlock(target, completion, if (kind in 0..20) kind else 21).also { it.receiver = value }
    }

    /**
     * The body runs to completion on the calling thread; the Unit passed as the result is not read
     * by any branch.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        create(value, completion as Continuation<*>?).invokeSuspend(Unit)

    fun invokeSuspend(result: Any?): Any? = when (kind) {
        6 -> handleSplashState()
        // The other kinds wait in ShippingAddressLoader.2.kt, out of the build.
        else -> error("CoroutineBlock kind $kind is not in the build")
    }

    private fun handleSplashState() {
        val activity = target as SplashActivity
        val state = receiver as SplashState
        when (state) {
            is UserSplashState -> {
                activity.analytics.identify(state.user)
                val viewModel = activity.viewModel
                GlobalScope.launch(block = SplashCoroutineBlock(viewModel, null, 1))
                val locationTracked = isLocationTracked(activity)
                val launchViewModel = activity.viewModel
                // The driver's radar beta flag follows whether location is tracked (this lambda
                // stands in androidx/room/e0 as its case 4, where R8 merged it).
                GlobalScope.launch(launchViewModel.ioDispatcher) {
                    val dependencies = launchViewModel.dependencies
                    val user = dependencies.getCurrentAccountUseCase.getResult().dataOrNull
                    if (user != null && user.radarBetaEnabled != locationTracked) {
                        dependencies.updateUserUseCase.getResult(UserDataParams(radarBetaEnabled = locationTracked))
                    }
                }
            }
            is SplashNavigateState -> activity.analytics.reset()
            else -> throw NoWhenBranchMatchedException()
        }
        // When the application is not a BrariliaApplication, no navigation happens at all.
        val application = activity.application as? BrariliaApplication
        if (application != null) {
            // A pending restore is consumed once: the flag is cleared before launching, so the
            // next state navigates normally.
            if (!application.zendeskReady) {
                // A destination passed in the launching intent takes precedence over the one
                // carried by the state.
                val destination = activity.intent?.extras?.getParcelable<AppLinkDestination>("app-link-destination")
                    ?: state.destination
                activity.navigate(destination, false)
            } else {
                application.zendeskReady = false
                activity.lifecycleScope.launch(block = CheckoutSuspendBlock(activity, null, 20))
            }
        }
    }

    // Location counts as tracked only with the needed permissions granted and Radar tracking.
    private fun isLocationTracked(activity: SplashActivity): Boolean {
        val application = activity.application
        if (application !is BrariliaApplication) {
            return false
        }
        // From Android 10 (Q), background location is its own permission. Before that, the listed
        // location permissions are checked instead. In both cases Radar must also report tracking.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.LOCATION_PERMISSIONS.all { permission ->
                ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
            } && io.radar.sdk.h.l()
        } else {
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED && io.radar.sdk.h.l()
        }
    }
}
