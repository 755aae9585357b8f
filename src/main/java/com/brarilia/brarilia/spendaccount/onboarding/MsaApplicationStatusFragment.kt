/*
 * Shows the outcome of a spend-account application, picking an icon, title and description from a
 * state string in the fragment arguments. onCreateView inflates the binding, onViewCreated fills
 * it in, and onResume recolors the activity's status bar each time the screen returns to the
 * foreground.
 */
package com.brarilia.brarilia.spendaccount.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaApplicationStatusBinding

class MsaApplicationStatusFragment : BaseFragment() {
    companion object {
        /**
         * Argument key read in onViewCreated for the state string.
         */
        const val PARAM_APPLICATION_STATE = "param"
    }

    private var binding: FragmentMsaApplicationStatusBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsaApplicationStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no context is attached; the color goes on the host activity's window rather
        // than on this fragment's views.
        context?.let { scope ->
            requireActivity().window.statusBarColor = scope.getColor(R.color.colors_background_default_primary)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
                // Missing arguments or a missing key fall back to UNDER_REVIEW; any other string
                // matches no branch, so the layout keeps its inflated image and texts.
                val state = arguments?.getString(PARAM_APPLICATION_STATE) ?: "UNDER_REVIEW"

                when(state) {
                    "DENIED" -> {
                        imageView.setImageResource(R.drawable.ic_alert_with_bg)
                        textTitle.setText(R.string.title_application_declined)
                        textDescription.setText(R.string.description_application_denied)
                    }

                    "UNDER_REVIEW" -> {
                        imageView.setImageResource(R.drawable.ic_registration)
                        textTitle.setText(R.string.title_application_under_review)
                        textDescription.setText(R.string.description_application_under_review)
                    }
                }
            }
        }
    }
