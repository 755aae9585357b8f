package com.brarilia.brarilia.loadboard

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityLoadBoardDefaultsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.loadboard.adapter.EquipmentPreferenceAdapter
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/**
 * The load board's truck defaults, opened from the load board: the equipment the truck pulls and
 * its fuel economy, saved for the searches; the carrier info is edited from here too.
 */
class LoadBoardDefaultsActivity : BaseActivity() {

    lateinit var binding: ActivityLoadBoardDefaultsBinding

    val analytics: Lazy<AnalyticsManager> = lazy { LoadBoardDefaultsDependencyProvider(this, 0).invoke() as AnalyticsManager }

    val viewModel: TruckParamsViewModel by lazy { LoadBoardDefaultsDependencyProvider(this, 1).invoke() as TruckParamsViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadBoardDefaultsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        // Handler kinds: 0 an equipment tapped, 1 the mpg typed, 2 the defaults' state, 3 the
        // equipment list, 4 whether save is allowed.
        binding.listEquipment.apply {
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 3)
            adapter = EquipmentPreferenceAdapter().apply { onItemClick = LoadBoardDefaultsHandler(this@LoadBoardDefaultsActivity, 0) }
        }
        val mpg = LoadBoardDefaultsHandler(this, 1)
        binding.mpgContainer.mpgInput.editText?.addTextListener { mpg(it) }
        binding.saveButton.setDebouncedClick { LoadBoardDefaultsAction(this, 0).invoke() }
        binding.buttonCarrierInfo.setDebouncedClick { LoadBoardDefaultsAction(this, 1).invoke() }

        val state = LoadBoardDefaultsHandler(this, 2)
        viewModel.selectedState.observe(this) { state(it) }
        val equipment = LoadBoardDefaultsHandler(this, 3)
        viewModel.equipmentState.observe(this) { equipment(it) }
        val saveEnabled = LoadBoardDefaultsHandler(this, 4)
        viewModel.saveEnabled.observe(this) { saveEnabled(it) }

        viewModel.loadDefaults()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun setEquipment(options: List<PreferenceOptionItem>) {
        (binding.listEquipment.adapter as? EquipmentPreferenceAdapter)?.submitList(options)
    }

    companion object
}
