/*
 * Shows a referral upsell dialog that the user can't close with back or an outside touch, and logs
 * an analytics view event each time its view is created. Title and description come from
 * ReferralExplainerViewModel LiveData. The invite button asks the view model for the user's
 * rewards info, and a Success state opens InviteDriversActivity and dismisses. The cancel button
 * records a skip and a not-now event, then dismisses. Every dismissal is reported through the
 * optional Actions callback.
 */
package com.brarilia.brarilia.referral.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.FragmentReferralBinding
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.invite.InviteDriversActivity
import com.brarilia.brarilia.referral.viewmodel.ReferralExplainerViewModel
import com.brarilia.brarilia.referral.viewmodel.state.UserRewardsState
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class ReferralExplainerFragment : DialogFragment() {

    companion object {
        const val TAG = "ReferralDialog"
    }

    interface Actions {
        fun onReferralModalClosed()
    }

    private var viewBinding: FragmentReferralBinding? = null
    private val viewModel by lazy { getViewModel<ReferralExplainerViewModel>() }
    private val userEventsManager: AnalyticsManager by lazy { getKoin().get<AnalyticsManager>() }

    /**
     * Set by the host; when null, dismissals go unreported.
     */
    var actions: Actions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, only the cancel button or a successful rewards load can end the dialog.
        isCancelable = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding = FragmentReferralBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupActions()
        viewModel.loadReferralDescription()
        viewModel.loadReferralTitle()
        userEventsManager.registerEvent(AnalyticEvent.ViewedUpsellToReferAfterPurchase)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actions?.onReferralModalClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view callbacks use safe calls on the binding, so they tolerate it being null.
        viewBinding = null
    }

    private fun setupObservers() {
        viewModel.referralDescription.observe(viewLifecycleOwner, Observer { viewBinding?.textDescription?.text = it })
        viewModel.referralTitle.observe(viewLifecycleOwner, Observer { viewBinding?.textTitle?.text = it })

        // Only Success reacts; an Error state leaves the dialog open and silent, so the user can
        // tap invite again or cancel.
        viewModel.userRewardsInfoState.observe(viewLifecycleOwner, Observer {
            if (it is UserRewardsState.Success) {
                startActivity(InviteDriversActivity::class.java)
                dismiss()
            }
        })
    }

    private fun setupActions() {
        // The outcome arrives through userRewardsInfoState, which setupObservers handles.
        viewBinding?.buttonInvite?.setDebouncedVibratedClickListener {
            viewModel.loadUserRewardsInfo()
        }
        viewBinding?.buttonCancel?.setDebouncedVibratedClickListener {
            // The skip is saved in viewModelScope, so the save isn't tied to this dialog's view
            // once it dismisses.
            viewModel.saveLastReferralSkip()
            userEventsManager.registerEvent(AnalyticEvent.ChoseNotNow("Upsell to refer after purchase"))
            dismiss()
        }
    }

}
