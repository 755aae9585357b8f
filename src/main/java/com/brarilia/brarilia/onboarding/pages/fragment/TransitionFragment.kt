/*
 * Base fragment for onboarding pages that slide in from the right when they enter.
 */
package com.brarilia.brarilia.onboarding.pages.fragment

import android.os.Bundle
import androidx.transition.TransitionInflater
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment

abstract class TransitionFragment : BaseFragment() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The transition is set in onCreate, before any view exists, so it applies to the first
		// entrance.
		setEnterTransition(
				TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_right))
	}

}
