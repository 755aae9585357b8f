/*
 * Lets the user edit the load-board search filters (equipment, maximum stops, weight, rate per
 * mile and drop-off date) and returns the edited search model to the screen that opened it. The
 * starting LoadSearchModel arrives in the "search-model" extra. onCreate first registers
 * LoadBoardFiltersHandler observers on the view model's LiveData, then seeds that LiveData from
 * the model, so the posted values reach the lists, slider and date field. The reset menu item
 * writes defaults into viewModel.searchModel and posts them again. The action button hands
 * viewModel.searchModel back as RESULT_OK under "load-filters-result".
 */
package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLoadBoardFiltersEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.databinding.ActivityLoadBoardFiltersBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.attachDatePicker
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.loadboard.adapter.EquipmentPreferenceAdapter
import com.brarilia.brarilia.loadboard.adapter.SpanSizes
import com.brarilia.brarilia.loadboard.adapter.StopsAdapter
import com.brarilia.brarilia.loadboard.adapter.WeightAdapter
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel
import com.brarilia.brarilia.loadboard.model.MaxStopsUiModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadSearchViewModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.truckstop.adapter.decoration.GridSpacingItemDecoration
import com.brarilia.brarilia.widget.recyclerview.decoration.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Screen state lives in viewModel.searchModel. The dropOffDate and dateConstraints fields only
 * feed the date picker, which updateDropOffDateField re-attaches whenever either field changes.
 */
public class LoadBoardFiltersActivity : BaseActivity() {
    /**
     * Assigned first in onCreate. setDropOffDate and updateDropOffDateField read it, so calling
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoadBoardFiltersBinding

    val viewModel: LoadSearchViewModel by viewModel()

    val analytics: AnalyticsManager by inject()

    /**
     * Today's date in the device zone, taken as midnight UTC so it matches the instants that
     * parseStartOfDay produces.
     */
    var dropOffDate: Instant = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
    /**
     * Has no validator, so any day can be picked until onCreate bounds it by the pick-up date.
     */
    var dateConstraints: CalendarConstraints = CalendarConstraints.Builder().build()

    /**
     * Expects "yyyy-MM-dd". An empty string or any other layout fails to parse and falls back to
     * today. The field is assigned before the picker is re-attached so the picker opens on the new
     * day.
     */
    public fun setDropOffDate(dropOffDate: String) {
        val instant =
            parseStartOfDay(dropOffDate, "yyyy-MM-dd")
                ?: LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)

        this.dropOffDate = instant
        val dropOffDateText = AppUtils.formatInstant(instant)
        androidx.work.impl.model.f.L(binding.header.inputDropOffDate, dropOffDateText)
        // Rebuilds the picker so it uses the updated dropOffDate together with the current
        // dateConstraints.
        updateDropOffDateField()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadBoardFiltersBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        // The selected row starts as NO_POSITION (-1), so no stop option appears chosen until the
        // maxStops value is observed.
        val stopsAdapter =
            StopsAdapter(optionDiff(SpanSizes.SPAN_THREE)).apply {
                // viewType holds the selected row (handler kind 4).
                viewType = RecyclerView.NO_POSITION
                onItemClick = LoadBoardFiltersHandler(this@LoadBoardFiltersActivity, 9)
            }
        binding.header.listIntermediateStops.apply {
            // Without an item animator, rows that change selection are redrawn at once instead of
            // cross-fading.
            itemAnimator = null
            adapter = stopsAdapter
            layoutManager = GridLayoutManager(this.context, 5)
        }

        // Equipment selection lives in each PreferenceOptionItem's isSelected flag, not in a
        // selected position as in the stops and weight adapters.
        val equipmentAdapter =
            EquipmentPreferenceAdapter().apply {
                onItemClick = LoadBoardFiltersHandler(this@LoadBoardFiltersActivity, 10)
            }
        binding.header.listEquipment.apply {
            itemAnimator = null
            adapter = equipmentAdapter
            layoutManager = GridLayoutManager(this.context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen.spacing_m),
                ),
            )
        }

        val weightAdapter =
            WeightAdapter(optionDiff(SpanSizes.SPAN_FOUR)).apply {
                selectedPosition = RecyclerView.NO_POSITION
                listener = LoadBoardFiltersHandler(this@LoadBoardFiltersActivity, 1)
            }
        binding.header.listWeight.apply {
            itemAnimator = null
            adapter = weightAdapter
            layoutManager = GridLayoutManager(this.context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    resources.getDimensionPixelSize(R.dimen.spacing_m),
                ),
            )
            // Adds a second spacing, half of spacing_s, on top of the grid spacing above.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.spacing_s) / 2,
                    0,
                ),
            )
        }

        // The labels show the slider's range, from 0 to the max_rate_per_mile_value integer
        // resource.
        binding.header.textMinRate.text = CurrencyFormatter.formatInteger(0)
        binding.header.textMaxRate.text = CurrencyFormatter.formatInteger(
            resources.getInteger(R.integer.max_rate_per_mile_value),
        )

        // Handler kinds: 0 the equipment options, 2 the drop-off date, 3 and 4 the stop options
        // and the chosen one (-1, RecyclerView.NO_POSITION: none), 5 and 6 the weight options and
        // the chosen one, 7 the rate per mile.
        listOf(
            viewModel.equipment to 0, viewModel.dropOffDate to 2, viewModel.maxStopsOptions to 3,
            viewModel.maxStops to 4, viewModel.weightOptions to 5, viewModel.weight to 6, viewModel.ratePerMile to 7
        ).forEach { (data, kind) ->
            val handler = LoadBoardFiltersHandler(this, kind)
            // Bound to this activity's lifecycle, so values posted later in onCreate are delivered
            // once the screen is started and stop arriving after it is destroyed.
            data.observe(this) { handler(it) }
        }

        // Attaches the picker with the default date and no bounds. setDropOffDate replaces it when
        // a search model is present.
        updateDropOffDateField()

        binding.actionButton.setDebouncedClick {
            updateAndClose()
        }

        binding.header.sliderRatePerMile.addOnChangeListener(WeightSliderListener(binding, this))

        // Without this extra the screen closes at once, since every filter is seeded from it.
        val searchModel = intent?.extras?.getParcelable<LoadSearchModel>("search-model")
        if (searchModel != null) {
            viewModel.searchModel = searchModel

            // Options keep this fixed order. One is selected when its backendValue appears in
            // equipmentList. For example, a list holding only REEFER's backend value selects only
            // the second option.
            val equipmentOptions =
                listOf(
                    EquipmentUiModel.DRY_VAN,
                    EquipmentUiModel.REEFER,
                    EquipmentUiModel.FLATBED,
                    EquipmentUiModel.AUTO_CARRIER,
                    EquipmentUiModel.TANKER,
                    EquipmentUiModel.OTHER,
                ).map { PreferenceOptionItem(it, false) }
                    .map { option ->
                        if (searchModel.equipmentList.contains((option.item as EquipmentUiModel).backendValue)) {
                            option.copy(isSelected = true)
                        } else {
                            option
                        }
                    }
            // postValue queues delivery on the main thread, so observers receive these values
            // after onCreate returns.
            viewModel.equipment.postValue(equipmentOptions)

            viewModel.maxStopsOptions.postValue(
                listOf(
                    MaxStopsUiModel.ZERO,
                    MaxStopsUiModel.ONE,
                    MaxStopsUiModel.TWO,
                    MaxStopsUiModel.THREE,
                    MaxStopsUiModel.FOUR_PLUS,
                ).map { PreferenceOptionItem(it, false) },
            )
            // The stop options are posted unselected. Which one is chosen comes from this separate
            // value, handled as kind 4.
            viewModel.maxStops.postValue(viewModel.searchModel.maxNumberOfStops)

            viewModel.weightOptions.postValue(
                listOf(
                    LoadWeightUiModel.LIGHT,
                    LoadWeightUiModel.MEDIUM,
                    LoadWeightUiModel.HEAVY,
                    LoadWeightUiModel.MAX,
                ).map { PreferenceOptionItem(it, false) },
            )
            viewModel.weight.postValue(viewModel.searchModel.weight)
            viewModel.ratePerMile.postValue(viewModel.searchModel.ratePerMile)

            // Drop-off dates before the pick-up date cannot be chosen
            val pickUpDate =
                parseStartOfDay(searchModel.pickUpDate, "yyyy-MM-dd")
                    ?: LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
            // DateValidatorPointForward accepts days on or after the pick-up instant. This must be
            // assigned before setDropOffDate, because that call re-attaches the picker with these
            // constraints.
            dateConstraints =
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.from(pickUpDate.toEpochMilli()))
                    .build()
            setDropOffDate(searchModel.dropOffDate)
        } else {
            // finish does not return, so the analytics event below is still tracked for this case.
            finish()
        }
        analytics.track(ViewLoadBoardFiltersEvent.VIEW_LOAD_BOARD_FILTERS)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.map_filters_actions, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each filter is written into searchModel and then posted, so the model and the visible
        // controls agree. Equipment goes through updateEquipment instead, with options selected
        // from defaultEquipmentList. If no equipment list has been posted, the reset passes an
        // empty list.
        if (item.itemId == R.id.reset_action) {
            val old =
                (viewModel.equipment.value ?: emptyList()).toMutableList()
                    .map { option ->
                        option.copy(
                            isSelected = viewModel.searchModel.defaultEquipmentList.contains((option.item as EquipmentUiModel).backendValue),
                        )
                    }
            viewModel.updateEquipment(old)
            viewModel.searchModel =
                viewModel.searchModel.copy(
                    dropOffDate = viewModel.searchModel.originalDropOffDate,
                )
            // The drop-off date is reset to the string the search originally had, which the kind 2
            // observer receives.
            viewModel.dropOffDate.postValue(viewModel.searchModel.originalDropOffDate)
            viewModel.searchModel =
                viewModel.searchModel.copy(
                    maxNumberOfStops = LoadSearchModel.defaultMaxStops,
                )
            viewModel.maxStops.postValue(LoadSearchModel.defaultMaxStops)
            viewModel.searchModel =
                viewModel.searchModel.copy(
                    weight = LoadSearchModel.defaultWeight,
                )
            viewModel.weight.postValue(LoadSearchModel.defaultWeight)
            // A rate of 0.0 matches the slider's lower label set in onCreate.
            viewModel.searchModel = viewModel.searchModel.copy(ratePerMile = 0.0)
            viewModel.ratePerMile.postValue(0.0)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set on this path, so the caller receives RESULT_CANCELED and keeps its
        // previous filters.
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * This is the only place a result is set. Every edit made on this screen is carried back in
     * viewModel.searchModel.
     */
    private fun updateAndClose() {
        // The filtered search goes back to the load results, which search again with it.
        setResult(Activity.RESULT_OK, Intent().putExtra("load-filters-result", viewModel.searchModel))
        finish()
    }

    /**
     * Each call attaches a fresh picker, so a change to dropOffDate or dateConstraints only takes
     * effect after this runs again.
     */
    fun updateDropOffDateField() {
        binding.header.inputDropOffDate.editText?.attachDatePicker(
            fragmentManager = supportFragmentManager,
            constraints = dateConstraints,
            title = getString(R.string.title_drop_off_date),
            defaultUiFormat = "MMM dd, yyyy",
            fragmentTag = "date-picker-tag",
            date = dropOffDate,
            // The picker hands the picked day on as an Instant (handler kind 8).
            action = LoadBoardFiltersHandler(this, 8),
        )
    }

    companion object
}

// The shared span-size diff callbacks compare any items; the option lists hold PreferenceOptionItems.
@Suppress("UNCHECKED_CAST")
private fun optionDiff(callback: DiffUtil.ItemCallback<Any>) = callback as DiffUtil.ItemCallback<PreferenceOptionItem>

// Parses a date string as the start of that day in UTC, or null if it cannot be parsed
private fun parseStartOfDay(value: String, formatPattern: String): Instant? =
    try {
        // DateTimeParseException for values that do not match the pattern and
        // IllegalArgumentException for a bad pattern are both caught below.
        LocalDate.parse(value, DateTimeFormatter.ofPattern(formatPattern))
            .atStartOfDay().toInstant(ZoneOffset.UTC)
    } catch (e: Exception) {
        // The failure is only logged. The caller substitutes today's midnight UTC for the null.
        e.printStackTrace()
        null
    }
