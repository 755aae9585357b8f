/*
 * Shows one intro content card with a title, a subtitle and an optional remote image, filled from
 * a parcelable model passed in the fragment arguments. onCreateView inflates the layout, looks up
 * three required child views and stores a binding built from them. onViewCreated then reads that
 * binding, so it depends on onCreateView having assigned it first. With no model in the arguments,
 * the views keep their layout defaults.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaContentCardBinding
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.extensions.widget.string

class MsaContentCardFragment : BaseFragment() {

    var binding: FragmentMsaContentCardBinding by i.i0(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_msa_content_card, container, false)
        // Each missing child view fails inflation with a NullPointerException naming the full
        // resource name of the id.
        val icon = ViewBindings.findChildViewById(root, R.id.image_view) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.image_view)))
        val subtitle = ViewBindings.findChildViewById(root, R.id.text_subtitle) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.text_subtitle)))
        val title = ViewBindings.findChildViewById(root, R.id.text_title) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.text_title)))
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = FragmentMsaContentCardBinding(icon, subtitle, title, root as ConstraintLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ui = binding
        // If no model is stored under ARG_PAGE, this returns null and nothing below changes the
        // views.
        val model = arguments?.getParcelable<MsaLandingPageUiModel>(ARG_PAGE)
        if (model != null) {
            val root = ui.root
            // Only a null title falls back to the string resource. An empty string is shown as it
            // is, and the subtitle follows the same rule.
            ui.textTitle.text = model.title ?: string(R.string.title_intro_title, root)
            ui.textSubtitle.text = model.subtitle ?: string(R.string.title_msa_intro_subtitle, root)
            val image = model.image
            // A null or empty image string skips loading, so the image view keeps what the layout
            // gives it.
            if (image != null && image.length > 0) {
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
                // so repeat views of the same URL avoid a new download.
                Glide.with(requireContext()).load(model.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageView)
            }
        }
    }

    companion object {
        private const val ARG_PAGE = "page"
    }

}
