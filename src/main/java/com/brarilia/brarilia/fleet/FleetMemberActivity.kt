package com.brarilia.brarilia.fleet

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityFleetMemberBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fleet.adapter.RecentTransactionAdapter
import com.brarilia.brarilia.fleet.fragment.FleetLockListener
import com.brarilia.brarilia.fleet.fragment.FleetPauseListener
import com.brarilia.brarilia.fleet.viewmodel.FleetMemberViewModel
import com.brarilia.brarilia.fleet.viewmodel.loadFleetMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One fleet member (the "memberId" extra FleetManagerDispatcher sends): the member's details, the
 * pause and card-lock switches (FleetSwitchListener; pausing and locking ask first, in
 * PauseMemberDialogFragment and ConfirmMemberLockDialogFragment), the status title and the last
 * transactions, whose rows open their details and whose "more" link opens MoreTransactionsActivity.
 */
class FleetMemberActivity : BaseActivity(), FleetLockListener, FleetPauseListener {

    lateinit var binding: ActivityFleetMemberBinding

    val analytics: AnalyticsManager by lazy { FleetMemberProvider(this, 0).invoke() as AnalyticsManager }

    val viewModel: FleetMemberViewModel by lazy { FleetMemberProvider(this, 1).invoke() as FleetMemberViewModel }

    val recentTransactionAdapter: Lazy<RecentTransactionAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        RecentTransactionAdapter().apply {
            items = ArrayList()
            callback = FleetMemberStateObserver(4, this@FleetMemberActivity)
        }
    }

    fun hideLoading() = binding.loadingLayout.root.setGone()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFleetMemberBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        addBackPressedAction { finish() }

        with(binding.recentTransactions) {
            listTransactions.layoutManager = LinearLayoutManager(this@FleetMemberActivity)
            listTransactions.adapter = recentTransactionAdapter.value
            // ViewModelAction's last case (out of the build with the other parts' cases R8 merged into it).
            textMore.setThrottledClick {
                val intent = Intent(this@FleetMemberActivity, MoreTransactionsActivity::class.java)
                intent.putExtra("fleetId", viewModel.fleetId)
                intent.putExtra("driverId", viewModel.driverId)
                startActivity(intent)
            }
        }
        binding.switchPause.setOnCheckedChangeListener(FleetSwitchListener(0, binding, this))
        binding.switchLockCard.setOnCheckedChangeListener(FleetSwitchListener(1, binding, this))

        viewModel.memberState.observe(this, Observer(FleetMemberStateObserver(0, this)))
        viewModel.cardState.observe(this, Observer(FleetMemberStateObserver(1, this)))
        viewModel.detailState.observe(this, Observer(FleetMemberStateObserver(2, this)))
        viewModel.status.observe(this, Observer(FleetMemberStateObserver(3, this)))

        if (savedInstanceState == null) {
            viewModel.memberId = intent.getIntExtra("memberId", 0)
            viewModel.launchJob("load-member", viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadFleetMember() })
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
