/*
 * Offers a bottom sheet where the user picks between navigating with Google Maps or inside the
 * app, and reports the choice through the Fragment Result API. onCreateView validates the layout
 * and keeps the close button, the in-app navigation row and the Google Maps text in the binding,
 * which onViewCreated then wires up. A listener registered under REQUEST_KEY receives a bundle
 * whose KEY_NAVIGATE_WITH_BRARILIA boolean is true for the in-app row and false for Google Maps.
 * Closing with the close button dismisses the sheet without setting any result.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseBottomSheetDialogFragment
import com.brarilia.brarilia.databinding.FragmentNavigationBottomSheetBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClickListener

class NavigationBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * These keys are the contract with the caller, which registers for REQUEST_KEY and reads
         * KEY_NAVIGATE_WITH_BRARILIA from the delivered bundle.
         */
        const val REQUEST_KEY = "navigation-request"
        const val KEY_NAVIGATE_WITH_BRARILIA = "navigate-with-brarilia"
    }

    /**
     * Built in onCreateView from four views and read only by onViewCreated, so that method relies
     * on onCreateView having assigned it first.
     */
    private var viewBinding: FragmentNavigationBottomSheetBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_navigation_bottom_sheet, container, false)
        // Every required view must be present; the first missing one is reported by name
        var id = R.id.close_button
        val closeButton = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
        if (closeButton != null) {
            id = R.id.imageCollapseIndicator
            // The collapse indicator, both logo images and the three title texts are only checked
            // for presence; none of them is stored in the binding.
            if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                id = R.id.image_view_google
                if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                    id = R.id.image_view_brarilia
                    if ((ViewBindings.findChildViewById(view, id) as AppCompatImageView?) != null) {
                        id = R.id.navigate_with_brarilia
                        val navigateWithBrarilia = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                        if (navigateWithBrarilia != null) {
                            id = R.id.text_google_maps
                            val textGoogleMaps = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                            if (textGoogleMaps != null) {
                                id = R.id.text_title
                                if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                    id = R.id.title_navigate_with_brarilia
                                    if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                        id = R.id.title_navigate_with_brarilia_supporting
                                        if ((ViewBindings.findChildViewById(view, id) as AppCompatTextView?) != null) {
                                            // Arguments are positional, in this order: root,
                                            // closeButton, navigateWithBrarilia, textGoogleMaps.
                                            // Swapping the last two would attach each click
                                            // handler to the wrong choice.
                                            viewBinding = FragmentNavigationBottomSheetBinding(
                                                view as ConstraintLayout,
                                                closeButton,
                                                navigateWithBrarilia,
                                                textGoogleMaps
                                            )
                                            return viewBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.textGoogleMaps.setDebouncedClickListener {
            // The result is set before dismiss, and the false value marks the Google Maps choice
            // for the listener.
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_NAVIGATE_WITH_BRARILIA to false))
            dismiss()
        }
        viewBinding.navigateWithBrarilia.setDebouncedClickListener {
            // The true value marks the choice to navigate inside the app, and the sheet is then
            // dismissed in the same way as for Google Maps.
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_NAVIGATE_WITH_BRARILIA to true))
            dismiss()
        }
        // No fragment result is set here, so a listener registered under REQUEST_KEY is not called
        // when the sheet is closed this way.
        viewBinding.closeButton.setDebouncedClickListener { dismiss() }
    }
}
