package com.brarilia.brarilia.rewards

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityRewardsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.rewards.adapter.RewardsListAdapter
import com.brarilia.brarilia.rewards.model.ReferralInfo
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.widget.recyclerview.LoadMoreScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The rewards home: the driver's credits, network and referral rewards, the rewards earned page by
 * page, and the invite code to share; a guest sees the sign-up offer instead.
 */
class RewardsActivity : BaseActivity() {

    lateinit var binding: ActivityRewardsBinding

    val viewModel: RewardsViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        RewardsDependencyProvider(this, 1).invoke() as RewardsViewModel2
    }

    val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.NONE) {
        RewardsDependencyProvider(this, 0).invoke() as AnalyticsManager
    }

    val adapter = RewardsListAdapter()

    var loadMoreListener: LoadMoreScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        addBackPressedAction { finish() }

        with(binding.listRewards) {
            adapter = this@RewardsActivity.adapter
            layoutManager = LinearLayoutManager(this@RewardsActivity)
            loadMoreListener = LoadMoreScrollListener { RewardsActivityAction(this@RewardsActivity, 4).invoke() }
                .also { addOnScrollListener(it) }
        }
        binding.swipeRewards.setOnRefreshListener {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchRewardsPage(true, 1) }
        }

        SettingsEventBus.observable.observe(this, Observer(RewardsStateObserver(this, 0)))
        viewModel.referralPairLiveData.observe(this, Observer(RewardsStateObserver(this, 1)))
        viewModel.userInfoLiveData.observe(this, Observer(RewardsStateObserver(this, 2)))
        viewModel.referralLiveData.observe(this, Observer(RewardsStateObserver(this, 3)))
        viewModel.rewardsLiveData.observe(this, Observer(RewardsStateObserver(this, 4)))

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refreshRewards(1)
            viewModel.loadReferralPair()
        }
    }

    /** Ends a refresh: the pull-to-refresh indicator goes. */
    fun resetState() {
        binding.swipeRewards.isRefreshing = false
    }

    /** Shares the invite copy with the code, through the chooser. */
    fun shareReferralLink(referralInfo: ReferralInfo) {
        val message = referralInfo.inviteCopy?.let { "$it ${referralInfo.inviteCode} ${referralInfo.inviteImage}" }
            ?: getString(R.string.message_invite_code, referralInfo.earns.toString(), referralInfo.inviteCode, referralInfo.inviteImage)
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_share_invite_code))
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, getString(R.string.title_share_invite_code)))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object : RewardsIntentFactory()
}
