/*
 * Routes several events from the defaults screen through one callback type, using the constructor
 * index to pick the branch. Each branch casts the untyped argument to the type it expects, so a
 * wrong pairing of index and payload throws ClassCastException. The branches either update the
 * activity's viewModel (equipment, mpg) or redraw the activity's views (progress bar, equipment
 * list, mpg field, save button).
 */
package com.brarilia.brarilia.loadboard

import com.brarilia.brarilia.loadboard.adapter.RouteLoadItem
import com.brarilia.brarilia.loadboard.state.LoadboardState
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.loadboard.state.ReadyState

/**
 * Shared callback for the defaults screen; [index] selects which event this instance handles.
 */
class LoadBoardDefaultsHandler(
    private val activity: LoadBoardDefaultsActivity,
    private val index: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        activity.run {
            when (index) {
                0 -> {
                    viewModel.selectEquipment((p1 as RouteLoadItem).item)
                }

                1 -> {
                    viewModel.run {
                        // Blank or non-numeric text yields a null mpg instead of throwing; for
                        // example "12.5" gives 12.5f and "abc" gives null.
                        val mpg = (p1 as String?)?.toFloatOrNull()
                        fuelParams = fuelParams.copy(fuelParams.tankSize, mpg)
                        // Runs after fuelParams is replaced, so the save check sees the new mpg.
                        updateSaveEnabled()
                    }
                }

                2 -> {
                    // States other than LoadingState and ReadyState change nothing.
                    when (val state = p1 as LoadboardState) {
                        is LoadingState -> {
                            val progressBar = binding.progressBar
                            progressBar.show()
                        }

                        is ReadyState -> {
                            val progressBar = binding.progressBar
                            progressBar.hide()
                            setEquipment(state.equipment)
                            // A null mpg passes null to setText, which leaves the field empty.
                            binding.mpgContainer.mpgInput.editText?.setText(state.mpg?.toString())
                        }
                    }
                }

                3 -> {
                    setEquipment(p1 as List<Nothing>)
                }

                else -> {
                    // Any index other than 0 to 3 lands here and must carry a Boolean.
                    binding.saveButton.isEnabled = p1 as Boolean
                }
            }
        }
    }
}
