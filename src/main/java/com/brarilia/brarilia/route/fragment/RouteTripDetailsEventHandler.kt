/*
 * Routes values observed on the trip details screen to a view update or a view model job, chosen
 * by the constructor index. Indices 0 and 1 keep the hours-of-service field in step with the view
 * model, and 2 switches the next button and field error on the validation result. Indices 3 and 4
 * toggle an amenity or truck stop brand filter on the IO dispatcher. Any other index highlights
 * the button for the selected fuel tank level. Each branch casts the value to the type its index
 * expects.
 */
package com.brarilia.brarilia.route.fragment

import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f
import com.brarilia.brarilia.extensions.formatWithCommas
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.truckstops.entity.FuelTankLevelEntity
import com.brarilia.brarilia.extensions.widget.closeEdition
import com.brarilia.brarilia.route.adapter.AmenityItem
import com.brarilia.brarilia.route.adapter.TruckStopBrandItem
import com.brarilia.brarilia.route.viewmodel.ToggleFilterSelection
import com.brarilia.brarilia.route.viewmodel.state.InvalidHoursOfService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.chromium.support_lib_boundary.util.a

// Shared trip details callback; index selects how the value is handled.
class RouteTripDetailsEventHandler(private val fragment: RouteTripDetailsFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null value sets null text, which clears the field. The field's own text (the driver's
                // typing, posted back) is not set again, or its listener would post it again.
                val maxNumberOfDays = value as Int?
                val text = maxNumberOfDays?.let { it.formatWithCommas() }

                // Null text compares as empty, so a null value leaves an already empty field
                // untouched.
                if (text.orEmpty() != fragment.binding.inputHoursOfServiceRemainingText.text.toString()) {
                    fragment.binding.inputHoursOfServiceRemainingText.setText(text, false)
                }
            }
            1 -> {
                // Only an explicit true clears the field; null and false do nothing.
                val shouldClearLastDay = value as Boolean? == true

                if (shouldClearLastDay) {
                    fragment.binding.inputHoursOfServiceRemainingText.run {
                        closeEdition(true)
                        setText(null)
                    }
                }
            }
            2 -> {
                // The cast is nullable, so null is accepted and takes the else path below.
                val hasNoHours = value as InvalidHoursOfService?

                val binding = fragment.binding
                val buttonNext = binding.buttonNext
                // Any InvalidHoursOfService value takes the error path, and null takes the other
                // path.
                if (hasNoHours is InvalidHoursOfService) {
                    a.m(buttonNext)
                    val inputHoursOfServiceRemaining = binding.inputHoursOfServiceRemaining
                    // The message comes from R.string.error_invalid_value, formatted with the
                    // fixed arguments 1 and 14.
                    f.N(
                        inputHoursOfServiceRemaining,
                        fragment.getString(
                            R.string.error_invalid_value,
                            1,
                            14
                        )
                    )
                } else {
                    a.n(buttonNext)
                }
            }
            3 -> {
                val amenity = value as AmenityItem

                val viewModel = fragment.tripViewModel
                val option = amenity.item
                // The toggle runs in the view model's scope on the IO dispatcher under its own job
                // key. ToggleFilterSelection gets 0 here and 1 in the brand branch below.
                viewModel.addJob(
                    "selectAmenityOption",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ToggleFilterSelection(viewModel, option, 0)() },
                )
            }
            4 -> {
                val brand = value as TruckStopBrandItem

                val viewModel = fragment.tripViewModel
                val option = brand.item
                // This matches the amenity branch, but passes 1 to ToggleFilterSelection and uses
                // a separate job key.
                viewModel.addJob(
                    "selectTruckStopBrandOption",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ToggleFilterSelection(viewModel, option, 1)() },
                )
            }
            else -> {
                val level = value as FuelTankLevelEntity?

                val binding = fragment.binding
                // For a known level, exactly one of the three options is styled as selected and
                // the other two are cleared. Null or any other value clears all three; for
                // example, a null level leaves no option highlighted.
                when (level) {
                    FuelTankLevelEntity.TWENTY_FIVE_PERCENT -> {
                        binding.option25Percent.applySelectedStyle(true)
                        binding.option50Percent.applySelectedStyle(false)
                        binding.option75Percent.applySelectedStyle(false)
                    }
                    FuelTankLevelEntity.FIFTY_PERCENT -> {
                        binding.option50Percent.applySelectedStyle(true)
                        binding.option25Percent.applySelectedStyle(false)
                        binding.option75Percent.applySelectedStyle(false)
                    }
                    FuelTankLevelEntity.SEVENTY_FIVE_PERCENT -> {
                        binding.option75Percent.applySelectedStyle(true)
                        binding.option25Percent.applySelectedStyle(false)
                        binding.option50Percent.applySelectedStyle(false)
                    }
                    else -> {
                        binding.option75Percent.applySelectedStyle(false)
                        binding.option25Percent.applySelectedStyle(false)
                        binding.option50Percent.applySelectedStyle(false)
                    }
                }
            }
        }
    }
}
