package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.databinding.BottomSheetDestinationReachedBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.turnbyturnnavigation.FavoriteChoice
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Arrival sheet that lets the user rate the route. routeState stays null until the owner sets it.
 * While it is null, like and dislike still record the choice and dismiss, but nothing is stored.
 */
fun interface FavoriteRouteStore {
    /** Keeps (true) or drops the navigated route among the driver's favourites. */
    fun saveRouteAsFavorite(isFavorite: Boolean)

    fun removeFavoriteRoute() = saveRouteAsFavorite(false)
}

class BottomSheetDestinationReachedFragment : Fragment(), KoinComponent {

    companion object {
        private const val EXTRA_DESTINATION_NAME = "destination-name"
    }

    var routeState: FavoriteRouteStore? = null

    /** Closes the sheet (the navigation screen ends with it). */
    var onClose: (() -> Unit)? = null
    private var viewBinding: BottomSheetDestinationReachedBinding by com.facebook.appevents.codeless.i.i0(this)
    private val analyticsViewModel by inject<AnalyticsManager>()
    // Hold on to user's fav/non-fave choice in case they decide to change their mind
    private var routeOpinion: FavoriteChoice = FavoriteChoice.NO_OPINION

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetDestinationReachedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Populate destination name
        val destinationName = arguments?.getString(EXTRA_DESTINATION_NAME)
            ?: getString(R.string.title_destination)
        viewBinding.textDestinationName.text = destinationName
        // Show hidden views
        viewBinding.textRateRoute.setVisible()
        viewBinding.btnLike.setVisible()
        viewBinding.btnDislike.setVisible()

        viewBinding.btnEndNavigation.setDebouncedClick {
            onClose?.invoke()
        }

        // Both buttons are disabled before anything else, so a second tap cannot store or remove
        // again while the sheet closes. Dismissal only happens when the parent is a
        // BottomSheetFragment. Under any other parent the sheet stays open with both buttons
        // disabled.
        viewBinding.btnLike.setDebouncedClick {
            // Disable next clicks
            viewBinding.btnLike.isEnabled = false
            viewBinding.btnDislike.isEnabled = false

            // Like after dislike or no choice saves the route; like after like removes it.
            // routeOpinion is set to LIKE afterwards either way.
            when (routeOpinion) {
                // Route is not stored as favorite, save it
                FavoriteChoice.DISLIKE, FavoriteChoice.NO_OPINION -> {
                    routeState?.saveRouteAsFavorite(isFavorite = true)
                    // Track analytics
                    analyticsViewModel.trackEvent(TooltipEvent(
                        null,
                        "Clicked favorite route card",
                        mapOf(
                            "component" to "favorite_route_card",
                            "action" to "clicked like"
                        )
                    ))
                }

                // Route is already fav, remove when 'like' is clicked.
                // So clicking the same choice twice in a row make the route
                // fav and remove it alternatively.
                FavoriteChoice.LIKE -> {
                    routeState?.removeFavoriteRoute()
                    // Track analytics
                    analyticsViewModel.trackEvent(TooltipEvent(
                        null,
                        "Clicked favorite route card",
                        mapOf(
                            "component" to "favorite_route_card",
                            "action" to "clicked like (unlike)"
                        )
                    ))
                }
            }

            // Update user's current choice
            routeOpinion = FavoriteChoice.LIKE

            // Dismiss container that hold this ui
            onClose?.invoke()
        }

        viewBinding.btnDislike.setDebouncedClick {
            // Disable next clicks
            viewBinding.btnLike.isEnabled = false
            viewBinding.btnDislike.isEnabled = false

            // Dislike after like or no choice removes the favorite. Dislike after dislike calls
            // saveRouteAsFavorite(isFavorite = true).
            when (routeOpinion) {
                // Route should be stored as NOT favorite, remove when 'dislike' is clicked
                FavoriteChoice.LIKE, FavoriteChoice.NO_OPINION -> {
                    routeState?.removeFavoriteRoute()
                    // Track analytics
                    analyticsViewModel.trackEvent(TooltipEvent(
                        null,
                        "Clicked favorite route card",
                        mapOf(
                            "component" to "favorite_route_card",
                            "action" to "clicked dislike"
                        )
                    ))
                }

                // Mark route as not fav, set it to fav when 'dislike' is clicked.
                // So clicking the same choice twice in a row make the route
                // fav and remove it alternatively.
                FavoriteChoice.DISLIKE -> {
                    routeState?.saveRouteAsFavorite(isFavorite = true)
                    // Track analytics
                    analyticsViewModel.trackEvent(TooltipEvent(
                        null,
                        "Clicked favorite route card",
                        mapOf(
                            "component" to "favorite_route_card",
                            "action" to "clicked dislike (undislike)"
                        )
                    ))
                }
            }

            // Update user's current choice
            routeOpinion = FavoriteChoice.DISLIKE

            // Dismiss container that hold this ui
            onClose?.invoke()
        }
    }
}
