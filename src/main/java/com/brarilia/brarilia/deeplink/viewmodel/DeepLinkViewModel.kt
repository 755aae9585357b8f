/*
 * Turns a parsed app link into one navigation destination and publishes it on a shared flow.
 * handleAppLink first refreshes the session and global parameters, then maps the link kind to a
 * destination. Along the way it may load a truck stop or weigh station, convert route stops, or
 * log in with a magic-link token. Links that need a signed-in user pass through session and
 * onboarding checks that come from SplashDestinationResolver. Lookups that fail fall back to main
 * navigation with a not-found reason, or to the expired-link screen.
 */
package com.brarilia.brarilia.deeplink.viewmodel

import com.brarilia.brarilia.base.LauncherViewModelDependencies
import com.brarilia.brarilia.base.SplashDestinationResolver
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.deeplink.viewmodel.dependencies.AppLinksViewModelDependencies
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.domain.applinks.AppLinkRouteStop
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.FuelTankLevelEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.onboarding.state.AppLinkNotFoundReason
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.event.SignInEvent
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

class DeepLinkViewModel(
    private val appLinksDependencies: AppLinksViewModelDependencies,
    launcherDependencies: LauncherViewModelDependencies
) : SplashDestinationResolver(launcherDependencies) {

    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the value. A destination emitted while nothing is collecting is dropped and is not delivered
     * later.
     */
    val destinations = MutableSharedFlow<AppLinkDestination>()

    /**
     * Syncing runs before the when block so the session checks below see fresh state. A null link
     * skips syncing and reaches the else branch, which yields the onboarding destination.
     */
    suspend fun handleAppLink(appLink: AppLinkEntity?) {
        syncAfterAppLink(appLink)

        val result: AppLinkDestination = when (appLink) {
            is AppLinkEntity.Dashboard -> AppLinkDestination.Dashboard
            is AppLinkEntity.Navigation -> AppLinkDestination.Navigation
            is AppLinkEntity.RoutePlanner -> AppLinkDestination.RoutePlanner
            is AppLinkEntity.RouteSearch -> buildRouteSearchDestination(appLink)
            is AppLinkEntity.FindFuel -> AppLinkDestination.FindFuel
            is AppLinkEntity.NavigationPreview -> AppLinkDestination.NavigationPreview(appLink.stops?.toRouteStops())
            is AppLinkEntity.WeighStation -> {
                // A null id and a failed lookup are handled the same way: both give MainNavigation
                // with WEIGH_STATION_NOT_FOUND.
                val station = appLink.id?.let { loadWeighStation(it) }
                if (station != null)
                    AppLinkDestination.WeighStationDetails(station)
                else
                    AppLinkDestination.MainNavigation(AppLinkNotFoundReason.WEIGH_STATION_NOT_FOUND)
            }
            is AppLinkEntity.TruckStop -> {
                val truckStop = appLink.id?.let { loadTruckStop(it) }
                if (truckStop != null)
                    // TruckStop and TruckStopParking run the same lookup and share the same
                    // fallback. The only difference is the boolean passed to TruckStopPage, false
                    // here and true for the parking link.
                    AppLinkDestination.TruckStopPage(truckStop, false)
                else
                    AppLinkDestination.MainNavigation(AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND)
            }
            is AppLinkEntity.TruckStopParking -> {
                val truckStop = appLink.id?.let { loadTruckStop(it) }
                if (truckStop != null)
                    AppLinkDestination.TruckStopPage(truckStop, true)
                else
                    AppLinkDestination.MainNavigation(AppLinkNotFoundReason.TRUCK_STOP_NOT_FOUND)
            }
            is AppLinkEntity.Purchases -> AppLinkDestination.Purchases
            is AppLinkEntity.Notifications -> runIfOnboarded {
                AppLinkDestination.NotificationSettings
            }
            AppLinkEntity.AddFunds -> runIfOnboarded {
                AppLinkDestination.AddFunds
            }
            AppLinkEntity.SpendTab -> runIfOnboarded {
                AppLinkDestination.SpendTab
            }
            is AppLinkEntity.AddPayment -> runIfOnboarded {
                AppLinkDestination.PaymentManager
            }
            is AppLinkEntity.Rewards -> runIfOnboarded {
                AppLinkDestination.Rewards
            }
            is AppLinkEntity.Receipt -> runIfOnboarded {
                // A missing id or an unknown transaction falls back to the main screen.
                ReceiptLookupLambda(appLink, this)
            }
            is AppLinkEntity.Plaid -> resolvePlaidDestination {
                AppLinkDestination.Plaid
            }
            is AppLinkEntity.GetReport -> AppLinkDestination.GetReport
            AppLinkEntity.HowItWorks -> AppLinkDestination.HowItWorks
            is AppLinkEntity.RecentMapDrawerTab -> runIfOnboarded {
                AppLinkDestination.RecentMapDrawerTab
            }
            is AppLinkEntity.NearbyMapDrawerTab -> runIfOnboarded {
                AppLinkDestination.NearbyMapDrawerTab
            }
            is AppLinkEntity.PopularMapDrawerTab -> runIfOnboarded {
                AppLinkDestination.PopularMapDrawerTab
            }
            is AppLinkEntity.Intercom -> AppLinkDestination.Intercom
            is AppLinkEntity.MagicLink -> {
                // Connectivity is checked before the token. When offline, the result is always
                // NoInternet, even if the token is null.
                val state = appLinksDependencies.networkConnectivityChecker.getCurrentState()
                if (state is NetworkConnectivityChecker.ConnectionState.Connected) {
                    val token = appLink.token
                    if (token == null) {
                        AppLinkDestination.ExpiredLink
                    } else {
                        // A null token gives ExpiredLink without any network call. A login or save
                        // failure also gives ExpiredLink.
                        if (loginWithMagicLink(token)) {
                            AppLinkDestination.MagicLink(token)
                        } else {
                            AppLinkDestination.ExpiredLink
                        }
                    }
                } else {
                    AppLinkDestination.NoInternet
                }
            }
            is AppLinkEntity.ChatSupport -> AppLinkDestination.ChatSupportScreen
            is AppLinkEntity.Routes -> AppLinkDestination.Routes
            is AppLinkEntity.InviteFriends -> AppLinkDestination.InviteFriends
            is AppLinkEntity.ForgotPassword -> AppLinkDestination.ForgotPassword(appLink.token)
            is AppLinkEntity.More -> AppLinkDestination.More
            else -> resolveOnboardingDestination()
        }

        // Exactly one destination is emitted for each call, including every fallback case.
        destinations.emit(result)
    }

    private suspend fun loadTruckStop(truckStopId: String): TruckStopMinimalUiModel? {
        val result = appLinksDependencies.getTruckStopByIdUseCase.getResult(truckStopId)
        // A failed use-case result has no data, so the function returns null and the caller picks
        // the not-found fallback.
        return result.dataOrNull?.let { TruckStopMinimalEntityToUiModel.mapFrom(it) }
    }

    private suspend fun buildRouteSearchDestination(
        appLink: AppLinkEntity.RouteSearch
    ): AppLinkDestination {
        // Stops with an unrecognised category are dropped by toRouteStops. For example, a link
        // with one CITY stop and one stop of another category still proceeds with a single stop.
        // If the list is null, or every stop is dropped, the link is treated as expired.
        val stops = appLink.stops?.toRouteStops()
        return if (!stops.isNullOrEmpty()) {
            // An unknown tank level is ignored rather than failing the whole link
            val tankLevel = appLink.tankLevel?.let {
                try {
                    // Uppercasing uses Locale.ROOT, so a lowercase value matches the enum name the
                    // same way on every device locale. Locale-specific casing rules, such as
                    // Turkish dotted i, cannot break the match.
                    FuelTankLevelEntity.valueOf(it.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            }
            // The arguments are positional, so their order must match the RoutePreferencesEntity
            // constructor.
            val preferences = RoutePreferencesEntity(
                appLink.tankSize,
                appLink.truckMpg,
                appLink.hoursOfService,
                tankLevel,
                appLink.amenities,
                appLink.brands,
            )
            val routeSettings = RouteSettings(preferences = preferences, stops = stops)
            AppLinkDestination.RouteSearch(routeSettings)
        } else {
            AppLinkDestination.ExpiredLink
        }
    }

    private suspend fun syncAfterAppLink(appLink: AppLinkEntity?) {
        if (appLink == null) return
        // The results of these sync calls are not checked. A failed refresh does not stop the link
        // from being resolved.
        appLinksDependencies.updateUserSessionUseCase.getResult()
        appLinksDependencies.syncGlobalParameters.getResult()
        if (appLink.needsToSyncDriverInvitations()) {
            // Driver invitations are fetched from the remote source, and only for links that
            // report they need it.
            appLinksDependencies.syncDriverInvitations.getResult(DataSourceType.Remote)
        }
    }

    private suspend fun loginWithMagicLink(magicId: String): Boolean {
        // Login succeeds only if both the magic-link login and saving the returned user succeed.
        return when (val result = appLinksDependencies.magicLinkLoginUseCase.getResult(magicId)) {
            is Result.Success -> {
                when (appLinksDependencies.saveUserUseCase.getResult(result.data)) {
                    is Result.Success -> {
                        // These events are posted only after the user has been saved, so listeners
                        // see the stored user.
                        SettingsDefaultEvent.INSTANCE.postEvent(RegistrationCompleteEvent)
                        LogInEventProvider.postEvent(SignInEvent.LogInEvent())
                        true
                    }
                    is Result.Failure -> false
                }
            }
            is Result.Failure -> false
        }
    }

    private suspend fun resolvePlaidDestination(
        onAuthorized: suspend () -> AppLinkDestination
    ): AppLinkDestination {
        val splashState = resolveSplashState()
        // The branch order differs from runIfOnboarded. A signed-in user who cannot link bank
        // accounts, and who has finished onboarding, is sent to SignUp.
        return if (splashState is UserSplashState && splashState.user.entity.canLinkBankAccounts()) {
            onAuthorized()
        } else if (!isOnboardingCompleted()) {
            AppLinkDestination.OnBoardingFlow
        } else {
            AppLinkDestination.SignUp
        }
    }

    // Runs the action for a valid session, otherwise sends the user to sign up or onboarding
    private suspend fun runIfOnboarded(
        action: suspend () -> AppLinkDestination
    ): AppLinkDestination {
        // Onboarding status is consulted only when the session is invalid. A valid session always
        // runs the action.
        return if (isSessionValid()) {
            action()
        } else if (isOnboardingCompleted()) {
            AppLinkDestination.SignUp
        } else {
            AppLinkDestination.OnBoardingFlow
        }
    }

    /**
     * Returns the mapped purchase, or null when the search result carries no data.
     */
    internal suspend fun findTransaction(id: String) =
        appLinksDependencies.searchTransactionByIdUseCase.getResult(id).dataOrNull?.let { FuelPurchaseToUIModel.mapFrom(it) }

    private suspend fun loadWeighStation(weighStationId: String): WeighStationUiModel? {
        // Follows the same null-on-failure pattern as loadTruckStop, which the WeighStation branch
        // relies on for its fallback.
        return appLinksDependencies.getWeighStationByIdUseCase.getResult(weighStationId)
            .dataOrNull
            ?.let { WeighStationUiMapper.mapFrom(it) }
    }

    companion object {
        /**
         * Keeps only TRUCK_STOP and CITY stops, in input order; any other category maps to null
         * and is removed by mapNotNull. A truck stop is built as a minimal entity from id, name
         * and coordinates, then mapped to its UI model. A city becomes a PlaceEntity located at
         * the stop's point. The result can therefore be shorter than the input, or empty.
         */
        fun List<AppLinkRouteStop>.toRouteStops(): ArrayList<RouteStopModel> {
            return ArrayList(
                this.mapNotNull { stop ->
                    val point = PointEntity(
                        latitude = stop.latitude,
                        longitude = stop.longitude,
                    )
                    when (stop.category) {
                        AppLinkRouteStop.Category.TRUCK_STOP -> {
                            RouteStopModel.TruckStop(
                                truckStop = TruckStopMinimalEntityToUiModel.mapFrom(
                                    TruckStopMinimalEntity(
                                        id = stop.id,
                                        name = stop.name,
                                        latitude = stop.latitude,
                                        longitude = stop.longitude,
                                    )
                                )
                            )
                        }

                        AppLinkRouteStop.Category.CITY -> {
                            RouteStopModel.Place(
                                place = PlaceEntity(
                                    id = stop.id,
                                    name = stop.name,
                                    location = point,
                                )
                            )
                        }
                        else -> null
                    }
                }
            )
        }
    }
}
