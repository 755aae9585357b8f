/*
 * Handles the filters screen's events through one callback type, with the constructor index
 * picking the branch. Some branches hand new lists to the equipment, stop and weight adapters, or
 * move a single highlighted row within them. Others write the chosen weight, maximum stops,
 * drop-off date or equipment into the activity's viewModel. The searchModel is always replaced
 * through copy before any LiveData is posted. Each adapter branch returns early when its
 * RecyclerView holds no adapter of the expected type.
 */
package com.brarilia.brarilia.loadboard

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.loadboard.adapter.EquipmentPreferenceAdapter
import com.brarilia.brarilia.loadboard.adapter.RouteLoadItem
import com.brarilia.brarilia.loadboard.adapter.RouteStopItem
import com.brarilia.brarilia.loadboard.adapter.StopItem
import com.brarilia.brarilia.loadboard.adapter.StopsAdapter
import com.brarilia.brarilia.loadboard.adapter.WeightAdapter
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel
import com.brarilia.brarilia.loadboard.model.MaxStopsUiModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared callback for the filters screen; [index] selects which event this instance handles.
 */
class LoadBoardFiltersHandler(
    private val activity: LoadBoardFiltersActivity,
    private val index: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        activity.run {
            when (index) {
                0 -> {
                    val list = p1 as List<Nothing>
                    binding.header.listEquipment.adapter.let {
                        // If the list has no adapter, or one of another type, the safe cast yields
                        // null and the whole invoke returns without submitting.
                        val adapter = it as? EquipmentPreferenceAdapter ?: return
                        adapter.submitList(list)
                    }
                }

                1 -> {
                    val option = (p1 as StopItem).routeModel
                    with(viewModel) {
                        // Throws ClassCastException when the stop item wraps a model that is not a
                        // LoadWeightUiModel.
                        val weight = option.item as LoadWeightUiModel
                        searchModel = searchModel.copy(weight = weight)
                        // postValue delivers to observers later on the main thread. searchModel is
                        // already updated by then.
                        this.weight.postValue(weight)
                    }
                }

                2 -> {
                    // The string goes to the activity unparsed.
                    setDropOffDate(p1 as String)
                }

                3 -> {
                    val list = p1 as List<Nothing>
                    binding.header.listIntermediateStops.adapter.let {
                        val adapter = it as? StopsAdapter ?: return
                        adapter.submitList(list)
                    }
                }

                4 -> {
                    binding.header.listIntermediateStops.adapter.let {
                        val adapter = it as? StopsAdapter ?: return
                        val model = p1 as MaxStopsUiModel
                        // The adapter's viewType holds the highlighted row, and -1 means none, so
                        // the old row is cleared only when one exists.
                        if (adapter.viewType > -1) {
                            adapter.currentList[adapter.viewType].isSelected = false
                            adapter.notifyItemChanged(
                                adapter.viewType
                            )
                        }
                        // Rows are matched by equals on the wrapped item. If the model sits at row
                        // 2, row 2 is highlighted. If no row matches, -1 is stored and nothing is
                        // highlighted.
                        val selected = adapter.currentList.indexOfFirst { item ->
                            item.item == model
                        }
                        adapter.viewType = selected
                        if (selected > -1) {
                            adapter.currentList[adapter.viewType].isSelected = true
                            adapter.notifyItemChanged(adapter.viewType)
                        }
                    }
                }

                5 -> {
                    val list = p1 as List<Nothing>
                    binding.header.listWeight.adapter.let {
                        val adapter = it as? WeightAdapter ?: return
                        adapter.submitList(list)
                    }
                }

                6 -> {
                    binding.header.listWeight.adapter.let {
                        val adapter = it as? WeightAdapter ?: return
                        val model = p1 as LoadWeightUiModel
                        // The same single-selection steps apply here, with selectedPosition as the
                        // highlighted index and -1 meaning none.
                        if (adapter.selectedPosition > -1) {
                            adapter.currentList[adapter.selectedPosition].isSelected = false
                            adapter.notifyItemChanged(
                                adapter.selectedPosition
                            )
                        }
                        // For example, with the previous selection at 0 and the model at 3, row 0
                        // is cleared and redrawn, then row 3 is set and redrawn.
                        val optionPosition =
                            adapter.currentList.indexOfFirst { item -> item.item == model }
                        adapter.selectedPosition = optionPosition
                        if (optionPosition > -1) {
                            adapter.currentList[optionPosition].isSelected = true
                            adapter.notifyItemChanged(adapter.selectedPosition)
                        }
                    }
                }

                7 -> {
                    val rate = p1 as Double
                    // The US locale fixes the separators, so 1234.5 formats as "1,234.5" on any
                    // device.
                    val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                    format.isParseBigDecimal = true
                    binding.header.sliderRatePerMile.value = rate.toFloat()
                    val value = format.format(rate)
                    binding.header.weightLabel.text = value
                }

                8 -> {
                    val instant = p1 as Instant
                    // An Instant has no zone, so UTC is attached before formatting to
                    // year-month-day. An evening instant in a western time zone can therefore land
                    // on the next calendar day.
                    val date = try {
                        DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC).format(instant)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // If formatting failed, searchModel keeps its old dropOffDate, but the
                    // activity's dropOffDate and the field are still updated.
                    if (date != null) {
                        viewModel.searchModel = viewModel.searchModel.copy(dropOffDate = date)
                    }
                    dropOffDate = instant
                    updateDropOffDateField()
                }

                9 -> {
                    val option = (p1 as RouteStopItem).item
                    with(viewModel) {
                        // The cast throws if the wrapped model is not a MaxStopsUiModel, and
                        // searchModel is set before posting so observers see it already updated.
                        val maxStops = option.item as MaxStopsUiModel
                        searchModel = searchModel.copy(maxNumberOfStops = maxStops)
                        this.maxStops.postValue(maxStops)
                    }
                }

                else -> {
                    // Negative indexes and every index from 10 up land here.
                    val option = (p1 as RouteLoadItem).item
                    val viewModel = viewModel
                    // The launched job is registered under a fixed name, and
                    // updateEquipmentSelection runs on the IO dispatcher, off the main thread.
                    viewModel.registerJob(
                        "selectEquipmentOption",
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.updateEquipmentSelection(option)
                        }
                    )
                }
            }
        }
    }
}
