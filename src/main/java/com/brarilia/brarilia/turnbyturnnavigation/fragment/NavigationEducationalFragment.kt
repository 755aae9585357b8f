package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.e3
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.onboarding.OnboardingLazyProvider

/**
 * Class that serves as an educational page for navigation.
 */
class NavigationEducationalFragment : BaseFragment() {

    /**
     * Created on first access and shared by all threads. The lazy lock makes sure only one
     * instance is ever built.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, OnboardingLazyProvider(this, 14))

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        com.facebook.appevents.iap.u.T(viewLifecycleOwner, EducationalAction(this, 0))

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(e3.a_3)
            // The educational screen content is a (Composer, Int) function.
            val content = EducationalContent(this@NavigationEducationalFragment, 0)
            // The content is built once per created view, outside setContent, so every
            // recomposition reuses the same instance.
            setContent {
                content(currentComposer, 0)
            }
        }
    }

}
