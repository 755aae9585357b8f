/*
 * Shows a first-purchase promotion in a dialog that cannot be cancelled and has a transparent
 * window background. newInstance stores the promotion in the fragment arguments, and
 * getPromotionFromParameters reads it back. Once the view exists, observers are set up, the
 * promotion is shown, and the view model records that it was seen. Dismissal notifies the optional
 * actions listener.
 */
package com.brarilia.brarilia.promotions.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brarilia.brarilia.databinding.FragmentFirstPromotionContentBinding
import com.brarilia.brarilia.promotions.fragment.extensions.setupObservers
import com.brarilia.brarilia.promotions.fragment.extensions.showPromotion
import com.brarilia.brarilia.promotions.model.PromotionUIModel
import com.brarilia.brarilia.promotions.viewmodel.FirstPurchasePromotionViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class FirstPurchasePromotionDialog : DialogFragment() {

    companion object {

        const val TAG = "FirstPurchasePromotionDialog"

        private const val PROMOTION = "promotion"

        fun newInstance(promotion: PromotionUIModel) = FirstPurchasePromotionDialog().apply {
            arguments = Bundle().apply {
                putParcelable(PROMOTION, promotion)
            }
        }
    }

    interface Action {

        fun onPromoDialogClosed()
    }

    /**
     * Internal, like viewModel and getPromotionFromParameters, so these are visible across the
     * module, where the setupObservers and showPromotion extensions live.
     */
    internal var viewBinding: FragmentFirstPromotionContentBinding? = null

    var actions: Action? = null

    internal val viewModel: FirstPurchasePromotionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so onDismiss follows an explicit
        // dismiss.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FragmentFirstPromotionContentBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        showPromotion()
        // This runs on every view creation, so a recreated view records the seen time again.
        viewModel.changeFirstPurchasePromotionLastSeen()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actions?.onPromoDialogClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    /**
     * Returns null when there are no arguments or nothing is stored under the key, as with an
     * instance not built through newInstance.
     */
    internal fun getPromotionFromParameters() = arguments?.getParcelable<PromotionUIModel>(PROMOTION)
}
