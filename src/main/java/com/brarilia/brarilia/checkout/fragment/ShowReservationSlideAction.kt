/*
 * Replaces the finished slide control with a progress indicator. The slider becomes invisible but
 * keeps its layout space, the back button is removed, and the progress bar is shown.
 */
package com.brarilia.brarilia.checkout.fragment

import android.view.View
import com.brarilia.brarilia.databinding.FragmentCheckoutBinding
import com.ncorti.slidetoact.SlideToActView

internal class ShowReservationSlideAction(
    private val viewBinding: FragmentCheckoutBinding
) : (SlideToActView) -> Unit {
    override fun invoke(slideToView: SlideToActView) {
        slideToView.visibility = View.INVISIBLE
        viewBinding.sectionBrariliaPayReservation.buttonBack.visibility = View.GONE
        viewBinding.sectionBrariliaPayReservation.progressBrariliaPay.visibility = View.VISIBLE
    }
}
