/*
 * Shows the outcome of an application: onViewCreated reads the "param" argument and sets an icon,
 * title and description for a denied or under-review status, and each resume recolors the status
 * bar. onCreateView must set binding before onViewCreated reads it.
 */
package com.brarilia.brarilia.spendaccount.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaApplicationStatusBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme

class ApplicationStatusFragment : BaseFragment() {
    private var binding: FragmentMsaApplicationStatusBinding by com.facebook.appevents.codeless.i.i0(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to container to the fragment manager.
        binding = FragmentMsaApplicationStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any status other than DENIED or UNDER_REVIEW matches no branch, so these views keep
        // their layout values.
        val titleText = binding.textTitle
        val subtitleText = binding.textDescription
        val iconView = binding.imageView

        // Status defaults to under review when no argument is given
        when (arguments?.getString("param") ?: "UNDER_REVIEW") {
            "DENIED" -> {
                iconView.setImageResource(R.drawable.ic_alert_with_bg)
                titleText.setText(R.string.title_application_declined)
                subtitleText.setText(R.string.description_application_denied)
            }

            "UNDER_REVIEW" -> {
                iconView.setImageResource(R.drawable.ic_registration)
                titleText.setText(R.string.title_application_under_review)
                subtitleText.setText(R.string.description_application_under_review)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing changes while context is null; repeating this on every resume restores the color
        // on return.
        context?.let { changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary)) }
    }

    companion object
}
