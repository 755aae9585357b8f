/*
 * Shows one onboarding carousel page. onCreateView inflates the card binding and stores it, then
 * onViewCreated reads the "page" argument and fills in the title, the subtitle and, when present,
 * the image, so the binding must be set before onViewCreated reads it.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaContentCardBinding
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.extensions.widget.string

class MsaCarouselPageFragment : BaseFragment() {

    companion object

    var binding: FragmentMsaContentCardBinding by com.amplitude.android.internal.webview.a.Z(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bund: Bundle?
    ): View {
        binding = FragmentMsaContentCardBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val b = binding
        // Without a "page" argument the method returns here and the layout keeps its default
        // content.
        val page = arguments?.getParcelable<MsaLandingPageUiModel>("page") ?: return
        // A null title or subtitle falls back to the bundled intro strings.
        b.textTitle.text = page.title ?: string(R.string.title_intro_title, b.root)
        b.textSubtitle.text = page.subtitle ?: string(R.string.title_msa_intro_subtitle, b.root)
        // A null or empty image skips loading, and DiskCacheStrategy.ALL lets Glide keep the
        // fetched image on disk.
        if (page.image?.isNotEmpty() == true) {
            Glide.with(requireContext())
                .load(page.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView)
        }
    }
}
