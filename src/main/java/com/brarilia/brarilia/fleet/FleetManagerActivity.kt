package com.brarilia.brarilia.fleet

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityFleetManagerBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.fleet.adapter.FleetListAdapter
import com.brarilia.brarilia.fleet.event.FleetEventBus
import com.brarilia.brarilia.fleet.event.FleetUpdatedEvent
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableMembers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The fleet manager's drivers (the fleet of the "fleetId" extra): its members and pending invites,
 * searched by name and pulled to refresh; a member opens FleetMemberActivity. The callbacks are
 * FleetManagerDispatcher's modes; a FleetUpdatedEvent (a member paused or a card locked) reloads.
 */
class FleetManagerActivity : BaseActivity() {

    lateinit var binding: ActivityFleetManagerBinding

    val analyticsManager: AnalyticsManager by lazy { FleetManagerProvider(this, 0).invoke() as AnalyticsManager }

    val viewModel: FleetViewModel by lazy { FleetManagerProvider(this, 1).invoke() as FleetViewModel }

    val adapter = FleetListAdapter().apply { items = ArrayList() }

    /** Each member list to show, diffed into the adapter in turn by ActivityChannelCollector. */
    val membersChannel = Channel<List<Any>>(Channel.UNLIMITED)

    fun fleetAdapter() = adapter

    suspend fun onFleetMembers(state: AvailableMembers) = membersChannel.send(state.members.toList())

    /** The members couldn't be loaded: the list is emptied under the empty-state text. */
    suspend fun onFleetCheckingOut() = membersChannel.send(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFleetManagerBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        addBackPressedAction { finish() }

        adapter.listener = FleetManagerDispatcher(this, 2)
        with(binding.listMembers) {
            layoutManager = LinearLayoutManager(this@FleetManagerActivity)
            adapter = this@FleetManagerActivity.adapter
        }
        viewModel.stateLiveData.observe(this, Observer(FleetManagerDispatcher(this, 0)))
        FleetEventBus.INSTANCE.observable.observe(this, Observer(FleetManagerDispatcher(this, 1)))
        binding.refresh.setOnRefreshListener { FleetManagerDispatcher(this, 1)(FleetUpdatedEvent.INSTANCE) }
        binding.layoutSearch.textInputSearch.addTextListener(FleetManagerDispatcher(this, 3))
        lifecycleScope.launch { ActivityChannelCollector().collectFleetManager(this@FleetManagerActivity) }

        if (savedInstanceState == null) {
            viewModel.fleetId = intent.getIntExtra("fleetId", 0)
            FleetManagerDispatcher(this, 1)(FleetUpdatedEvent.INSTANCE)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
