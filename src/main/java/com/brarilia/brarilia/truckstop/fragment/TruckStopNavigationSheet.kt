/*
 * Offers ways to reach a truck stop passed in the arguments: an external maps app, the in-app
 * turn-by-turn preview, or just closing. newInstance stores the stop and a visibility flag under
 * fixed keys, and onViewCreated reads them back, so the keys in both places must match. The stop
 * is read from the arguments on each click, not kept in a field. Every button dismisses the sheet
 * first and then acts only if the stop is present.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BackHandlingFragment
import com.brarilia.brarilia.databinding.FragmentNavigationBottomSheetBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity

class TruckStopNavigationSheet : BackHandlingFragment() {
    private var viewBinding: FragmentNavigationBottomSheetBinding by com.facebook.appevents.codeless.i.i0(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated reads it to wire the buttons.
        viewBinding = FragmentNavigationBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            viewBinding.textGoogleMaps.setDebouncedClick  {
                dismiss()
                // When the stop is missing, this click only closes the sheet.
                arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")?.apply {
                    val latLng = entity.locationPoint()
                    // The stop's location point goes through this check with the context. If it
                    // fails, the title_check_maps_app message is shown through the binding
                    // instead.
                    if (com.facebook.appevents.j.o(requireContext(), latLng)) {
                    com.facebook.appevents.j.R(requireContext(), latLng)
                    } else {
                        androidx.media3.common.audio.c.S(viewBinding, R.string.title_check_maps_app)
                    }

                }
            }

        viewBinding.navigateWithBrarilia.setDebouncedClick {
            dismiss()
            arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")?.apply {
                // The whole stop model goes to the preview activity, not just its location.
                val intent = TurnByTurnPreviewActivity.newInstance(
                    requireContext(),
                    this
                )
                startActivity(intent)
                }
            }

        // The flag defaults to true, so the Brarilia option stays visible when the arguments lack
        // it.
        viewBinding.navigateWithBrarilia.setVisibilityFlag(arguments?.getBoolean("show_truck_navigation") ?: true)

        // Closes the sheet without reading the arguments.
        viewBinding.closeButton.setDebouncedClick {
            dismiss()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated. If "truck-stop" is
         * missing, the two navigation buttons only dismiss the sheet.
         */
        fun newInstance(truckStop: TruckStopMinimalUiModel, showTruckNavigation: Boolean): TruckStopNavigationSheet {
            return TruckStopNavigationSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("truck-stop", truckStop)
                    putBoolean("show_truck_navigation", showTruckNavigation)
                }
            }
        }
    }
}
