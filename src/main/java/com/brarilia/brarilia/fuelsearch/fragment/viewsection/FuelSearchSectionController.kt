package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.content.Intent
import androidx.compose.animation.core.s2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.AccountFragmentListener
import com.brarilia.brarilia.account.fragment.CarrierCollectorDialog
import com.brarilia.brarilia.analytics.KoinServiceLookup
import com.brarilia.brarilia.analytics.MapFinishedLoading
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelActionFunction
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.PromptDismissLambda
import com.brarilia.brarilia.fuelsearch.viewmodel.SeenTimestampSaver
import com.brarilia.brarilia.invitationaccepted.fragment.InvitationAcceptedFragment
import com.brarilia.brarilia.invitationaccepted.fragment.InviteAcceptedListener
import com.brarilia.brarilia.location.dialog.LocationDialogCallback
import com.brarilia.brarilia.location.dialog.LocationDismissListener
import com.brarilia.brarilia.location.dialog.LocationPermissionDialog
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.pushnotification.dialog.NotificationDialogListener
import com.brarilia.brarilia.pushnotification.dialog.NotificationPermissionDialog
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.referral.fragment.ReferralDialogFragment
import com.brarilia.brarilia.referral.fragment.ReferralDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Controls the search section's visibility and the dialogs shown over it. A non-null delegate
 * field is read as an open dialog by hasActiveDelegates and showSectionIfIdle.
 */
class FuelSearchSectionController(
    fragment: FindFuelFragment
) : s2(fragment), InviteAcceptedListener, AccountFragmentListener, KoinComponent,
    LocationDismissListener, LocationDialogCallback, NotificationDialogListener, ReferralDialogListener {

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    var referralDelegate: ReferralDialogFragment? = null
    var invitationDelegate: InvitationAcceptedFragment? = null
    var accountDelegate: CarrierCollectorDialog? = null
    var locationDialogDelegate: LocationPermissionDialog? = null
    var pushDialogDelegate: NotificationPermissionDialog? = null
    var mapDialogDelegate: MapLocationRequiredDialog? = null
    var cardDelegate: BrariliaCardFaqFragment? = null

    var pendingRefresh: Boolean = false

    /**
     * SYNCHRONIZED makes the lookup run at most once, even when first read from several threads.
     */
    val lazyDependency: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceLookup(this, 7))

    /** The push notification helpers (lazyDependency), read before the permission popup opens. */
    val pushNotifications: NotificationDependencies
        get() = lazyDependency.value as NotificationDependencies

    fun showMapError(show: Boolean) {
        val target = a_3 as FindFuelFragment
        target.bindingHolder?.let {
            val mapSection = (it.b_3 as FuelSearchBinding).sectionMap
            mapSection.infoBinding.let { infoBinding ->
                infoBinding.newImage.setImageDrawable(ContextCompat.getDrawable(
                    target.requireContext(), R.drawable.ic_alert
                ))
                infoBinding.messageText.setText(R.string.title_error)
                infoBinding.titleText.setText(R.string.title_problem_updating_the_map)
                infoBinding.buttonSubmit.let { button ->
                    button.setText(R.string.title_tap_to_retry)
                    button.setThrottledClick(clickAction = FindFuelActionFunction(target, 3))
                }
                // Only visibility depends on show. The icon, texts and retry action are set again
                // on every call.
                infoBinding.root.setVisibilityFlag(show)
            }
        }
    }

    fun setSectionVisible(visible: Boolean) {
        val target = a_3 as FindFuelFragment
        // Returns without any change when bindingHolder is null.
        val binding = (target.bindingHolder ?: return).b_3 as FuelSearchBinding
        // The drawer is expanded only when showing. Hiding leaves the drawer as it is.
        if (visible) {
            target.bottomDrawerSection?.expandSheet()
        }
        binding.sectionSearch.setVisibilityFlag(visible)
        binding.sectionPopups.setVisibilityFlag(visible)
    }

    fun clearLocationDialog(giveEnablePrompt: Boolean) {
        val target = a_3 as FindFuelFragment
        if (giveEnablePrompt) {
            // These writes run on GlobalScope, so they are not cancelled with the fragment's
            // lifecycle.
            GlobalScope.launch(Dispatchers.IO, block = PromptDismissLambda(target.viewModel, 1))
        }
        val viewModel = target.viewModel
        GlobalScope.launch(Dispatchers.IO, block = SeenTimestampSaver(viewModel, 0))
        locationDialogDelegate = null
    }

    fun hideSection() {
        // runCatching swallows any exception here, including a failed cast, so callers never see
        // it.
        runCatching {
            val target = a_3 as FindFuelFragment
            setSectionVisible(visible = false)
            val mapSection = target.mapSection
            // The event fires only when mapSection exists and has not searched. A null mapSection
            // skips it.
            if (mapSection?.hasSearched == false) {
                target.analytics.track(MapFinishedLoading.INSTANCE)
            }
            // The section comes back once the map has loaded, unless a dialog is open by then.
            target.map?.setOnMapLoadedCallback { showSectionIfIdle() }
        }
    }

    /**
     * accountDelegate and cardDelegate are not checked, so they never block the route tooltips.
     */
    fun hasActiveDelegates(): Boolean =
        referralDelegate != null
                || invitationDelegate != null
                || locationDialogDelegate != null
                || pushDialogDelegate != null
                || mapDialogDelegate != null

    fun handleRouteType(type: OptimizedRouteEntity.Type) {
        val target = a_3 as FindFuelFragment
        // Each route type has its tooltip. Tooltips are skipped while a dialog is active.
        when (type) {
            OptimizedRouteEntity.Type.COST_SAVER -> {
                if (hasActiveDelegates()) return
                target.registerJob(ROUTE_TOOLTIP, target.lifecycleScope.launch { CostSaverTooltipAction(fragment = target).show() })
            }
            OptimizedRouteEntity.Type.TIME_SAVER -> {
                if (hasActiveDelegates()) return
                target.registerJob(ROUTE_TOOLTIP, target.lifecycleScope.launch { TimeSaverTooltipAction(fragment = target).show() })
            }
        }
    }

    override fun onDismissRequested() {
        val target = a_3 as FindFuelFragment
        val permissionDenied = com.facebook.appevents.codeless.i.r(target, false)
        val viewModel = target.viewModel
        GlobalScope.launch(Dispatchers.IO) { viewModel.updateLocation(permissionDenied) }
        // Cleared before the early return below, so this dialog stops counting as active even
        // when no follow-up is launched.
        mapDialogDelegate = null
        val mapSection = target.mapSection ?: return
        val fragment = mapSection.fragment
        // The follow-up is launched on the map section's own fragment scope, so it is cancelled
        // with that fragment: it starts the map once the location is allowed, or asks again.
        fragment.lifecycleScope.launch { MapLocationDialogLauncher(mapSection, fragment, 0).launch() }
    }

    fun showSectionIfIdle() {
        // This differs from hasActiveDelegates: it checks accountDelegate but ignores
        // invitationDelegate and locationDialogDelegate.
        if (listOf(referralDelegate, accountDelegate, mapDialogDelegate, pushDialogDelegate).all { it == null }) {
            setSectionVisible(visible = true)
        }
    }

    /** The push permission popup was shown: its last-seen date is saved. */
    override fun updateDate() {
        val viewModel = (a_3 as FindFuelFragment).viewModel
        GlobalScope.launch(Dispatchers.IO, block = SeenTimestampSaver(viewModel, 3))
    }

    /** Not now on the push permission popup: it closes and the search section comes back. */
    override fun onNoThanksClicked() {
        pushDialogDelegate?.dismissAllowingStateLoss()
        pushDialogDelegate = null
        showSectionIfIdle()
    }

    /** Invite on the referral popup: it closes and the referral screen opens. */
    override fun onActionPerformed() {
        val target = a_3 as FindFuelFragment
        onDismissPressed()
        target.context?.let { target.startActivity(Intent(it, ReferralActivity::class.java)) }
    }

    /** The referral popup went away: the search section comes back. */
    override fun onDismissPressed() {
        referralDelegate?.dismissAllowingStateLoss()
        referralDelegate = null
        showSectionIfIdle()
    }

    // ffcore: members for FindFuelFragment
    /** A route tooltip still waiting to show is dropped; the screen calls this on every render. */
    fun hideTooltip() {
        (a_3 as FindFuelFragment).cancelJob(ROUTE_TOOLTIP)
    }

    /** Drops the popups' dialogs with the view, so a new view starts with none active. */
    fun clearForm() {
        referralDelegate = null
        invitationDelegate = null
        accountDelegate = null
        locationDialogDelegate = null
        pushDialogDelegate = null
        mapDialogDelegate = null
        cardDelegate = null
    }

    private companion object {
        const val ROUTE_TOOLTIP = "routeTooltip"
    }
}
