package com.brarilia.brarilia.referral

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityReferralFriendsBinding
import com.brarilia.brarilia.fleet.ActivityChannelCollector
import com.brarilia.brarilia.referral.adapter.ReferralAdapter
import com.brarilia.brarilia.referral.adapter.model.ReferralAdapterModel
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModel
import com.facebook.appevents.codeless.i
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The referral screen: what a driver earns per friend, the invite code to copy or share by text,
 * e-mail or from the contacts, the total earned and the invitations sent (remindable ones can be
 * sent again).
 */
class ReferralActivity : BaseActivity() {

    lateinit var binding: ActivityReferralFriendsBinding

    internal val viewModel: ReferralViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ReferralDependencyProvider(this, 1).invoke() as ReferralViewModel
    }

    val tracker: AnalyticsManager by lazy(LazyThreadSafetyMode.NONE) {
        ReferralDependencyProvider(this, 0).invoke() as AnalyticsManager
    }

    val adapter = ReferralAdapter()

    /** The share waiting for the invitation's copy: by e-mail, by text message, or of the code. */
    var pendingState: i = ReferralNone.INSTANCE

    /** The screen's rows, as the view model builds them; each list replaces the last. */
    val referralsChannel = Channel<List<ReferralAdapterModel>>(Channel.CONFLATED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralFriendsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setupRecycler()
        adapter.clickHandler = ReferralEventHandler(this, 1)
        adapter.itemHandler = ReferralEventHandler(this, 2)

        lifecycleScope.launch { ActivityChannelCollector().collectReferral(this@ReferralActivity) }
        lifecycleScope.launch { viewModel.copyEvents.collect { ReferralEventHandler(this@ReferralActivity, 0)(it) } }
        viewModel.copyState.observe(this) { items ->
            @Suppress("UNCHECKED_CAST")
            referralsChannel.trySend(items as List<ReferralAdapterModel>)
        }
        viewModel.loadInvitationCopy()
    }

    /** Hands the invitation to the share that is pending, then clears it. */
    suspend fun shareInvitation(message: String, image: String?) {
        when (val state = pendingState) {
            is ReferralCode -> shareInviteCodeJob(state, image, message)
            is ReferralLink -> shareLinkBySms(state, message, image)
            is InviteCodeState -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message),
                    getString(R.string.title_share_invite_code)
                )
            )
        }
        pendingState = ReferralNone.INSTANCE
    }
}
