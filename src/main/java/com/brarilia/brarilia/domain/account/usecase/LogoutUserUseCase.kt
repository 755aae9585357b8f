/*
 * Logs a user out through the account repository, then deletes the session user. Only when that
 * deletion succeeds does it wipe the user data held locally by the session, truck stop,
 * reservation, invitation, purchase, favorites, place search and route repositories. After the
 * wipe it refetches parameters, replaces the stored set and may reset the selected environment,
 * all in one fixed sequence inside getResult. The caller only learns the outcome of the session
 * deletion, because the results of the other calls are not checked.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.routes.RouteRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase

/**
 * Use case for logging out the user. It deletes the user from the session and clears
 * the locally stored user data.
 */

class LogoutUserUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository,
    private val fuelPurchaseRepository: TransactionsRepository,
    private val reservationsRepository: ReservationsRepository,
    private val parametersRepository: ParametersRepository,
    private val invitationsRepository: InvitationsRepository,
    private val truckStopsRepository: TruckStopsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val environmentManager: EnvironmentManager,
    private val authRequirementsUseCase: AuthRequirementsUseCase,
    private val geoServicesRepository: GeoServicesRepository,
    private val routeRepository: RouteRepository
) : ComplexUseCase<LogoutParams, Boolean> {

    /**
     * Steps run strictly in sequence, and a failed deleteUser skips every cleanup step below,
     * leaving all local user data in place.
     */
    override suspend fun getResult(params: LogoutParams): Result<Boolean> {
        // Its return value is ignored, so the flow continues to deleteUser whatever this call
        // yields.
        accountRepository.logOut()
        val result = sessionRepository.deleteUser()
        // Only the Success case goes on to the cleanup, and any other Result is returned unchanged
        // at the end.
        if (result is Result.Success) {
            // These flags are set to false rather than deleted, so later reads see an explicit
            // false value.
            sessionRepository.setFirstPaymentMethodAdded(false)
            sessionRepository.deleteUserCredentials()
            sessionRepository.deleteReferralExplainerDismissalDate()
            sessionRepository.deletePhoneVerificationState()
            sessionRepository.deletePaymentMethods()
            sessionRepository.deleteCompleteProfileUpsellDismissalDate()
            sessionRepository.deleteCompleteProfileUpsellDismissed()
            sessionRepository.setReferralTrackerDismissed(false)
            sessionRepository.deleteCurrentProgressiveSignupStep()
            sessionRepository.deleteDalratixUUID()
            sessionRepository.deleteDriverType()
            sessionRepository.deleteGooglePayOptInState()

            // Delete price reports
            truckStopsRepository.deleteAllPriceReports()
            truckStopsRepository.deleteAllRecentVisited()
            truckStopsRepository.deleteAllRecentlyViewed()

            //Clear BrariliaPay Refill
            reservationsRepository.deleteAllBrariliaPay()

            //Clear invitations
            invitationsRepository.deleteAll()

            //Clear fuel purchases
            fuelPurchaseRepository.deleteAll()

            //Clear reservations
            reservationsRepository.deleteAll()

            // Clear favorites
            favoritesRepository.deleteAllFavorites()

            // Clear verification banners
            authRequirementsUseCase.removeAllBanners()

            //Clear recent place searches and routes
            geoServicesRepository.deleteAllPlaceSearches()
            // These clearing calls have no result checks, so a failure in one of them does not
            // stop the ones after it or change the returned value.
            routeRepository.deleteRecentSearches()

            // Fetches all parameters and updates the database
            val parametersResult = parametersRepository.getAll(GetParametersParams())
            // Stored parameters are replaced only when the fetch succeeds, and on failure the
            // existing ones are kept untouched.
            if (parametersResult is Result.Success) {
                // Deleting before saving means entries missing from the fresh fetch do not survive
                // alongside the new set.
                parametersRepository.deleteAll()
                parametersRepository.saveAll(parametersResult.data)
            }

            // reset selected environment
            if(params.resetDefaultEnvironment) {
                // This runs only when the caller sets resetDefaultEnvironment in LogoutParams, and
                // otherwise the selected environment carries over past logout.
                val defaultEnvironment = environmentManager.defaultEnvironment
                sessionRepository.setSelectedEnvironment(defaultEnvironment)
            }

            // This rewraps deleteUser's data, so the caller gets the session deletion's Boolean
            // and not a summary of the cleanup steps.
            return Result.Success(result.data)
        }
        // Reached only when deleteUser did not succeed.
        return result
    }
}
