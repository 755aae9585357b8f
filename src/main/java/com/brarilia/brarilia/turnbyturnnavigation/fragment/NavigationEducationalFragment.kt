package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.fragment.BaseFragment
import org.koin.android.ext.android.inject

/**
 * Class that serves as an educational page for navigation.
 */
class NavigationEducationalFragment : BaseFragment() {

    /**
     * Created on first access and shared by all threads. The lazy lock makes sure only one
     * instance is ever built.
     */
    @JvmField
    val analyticsManager: Lazy<AnalyticsManager> = inject()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each created view counts as one showing of the screen.
        EducationalCallback(this, 0).invoke()

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The educational screen content is a (Composer, Int) function.
            val content = EducationComposable(this@NavigationEducationalFragment, 0)
            // The content is built once per created view, outside setContent, so every
            // recomposition reuses the same instance.
            setContent {
                content(currentComposer, 0)
            }
        }
    }

}
