/*
 * Decides whether onboarding couch marks may be shown and which truck stop they point to. It
 * returns the stop as a Success, or an InternalError Failure that names the reason. The checks run
 * in order: no logged-in user, an eligible guest who has not seen the marks, the coach_mark_status
 * parameter switched on, and then a stop lookup. The stop is the one nearest the current location,
 * or else the stop whose id is set in parameters.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.parameters.entity.GenericParameterEntity
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams

class GetCouchMarksAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
    private val truckStopsRepository: TruckStopsRepository,
    private val geoServicesRepository: GeoServicesRepository
) : SimpleUseCase<TruckStopEntity?> {

    override suspend fun getResult(): Result<TruckStopEntity?> {
        val user = sessionRepository.getUser()

        // Any Success from getUser, even one holding null data, counts as a logged-in user and
        // ends the check here.
        if (user is Result.Success<*>) {
            return Result.Failure(
                Error.InternalError(message = "There's a user already logged in")
            )
        } else {
            val guestUser = sessionRepository.getGuestUser()
            // Stays true when the guest user cannot be read, so a missing guest record does not
            // block the marks.
            var isGuestAccount = true

            if (guestUser is Result.Success<*>) {
                val currentType = (guestUser.data as GuestUserEntity).onboardingType
                // A guest with no onboarding type, or with a region type, is not eligible; for
                // example, a null onboardingType gives false and the check below fails.
                isGuestAccount = currentType != null && !currentType.isRegion()
            }

            val hasSeenCouchMarks = sessionRepository.hasSeenCouchMarks()

            // A failed or null read of the seen flag counts as not seen; only a Success holding
            // true blocks.
            if ((hasSeenCouchMarks as? Result.Success)?.data == true || !isGuestAccount) {
                return Result.Failure(
                    Error.InternalError(message = "User has already seen couch marks")
                )
            }
        }

        // A failed read, a missing parameter or a null boolean value all fall back to false, which
        // disables the marks.
        val couchMarksStatus =
            (parametersRepository.getByCode("coach_mark_status") as? Result.Success<ParameterEntity?>)
                ?.data
                ?.valueAsBoolean
                ?: false

        if (!couchMarksStatus) {
            return Result.Failure(
                Error.InternalError(message = "Couch marks are disabled")
            )
        }

        val currentLocation =
            (geoServicesRepository.getCurrentLocationCoordinates() as? Result.Success<PointEntity?>)?.data

        // Only look for a nearby stop when the location is known
        val nearestStop =
            (if(currentLocation != null) truckStopsRepository.getNearestStopFrom(currentLocation, 200)
            else null)
                // Only a Success from the nearby lookup counts; an unknown location or any other
                // result leaves nearestStop null.
                as? Result.Success<TruckStopEntity?>

        // The configured stop is used only when the nearby lookup is not a Success. A Success
        // holding null data keeps null and skips this fallback.
        val truckStop = if (nearestStop != null) nearestStop.data else getTruckStopFromParams(currentLocation)

        // A null stop from either path becomes the "Truck stop not found" failure.
        return truckStop?.let {
            Result.Success(it)
        } ?: Result.Failure(Error.InternalError(message = "Truck stop not found")
        )
    }

    /**
     * Reads the configured stop id from parameters. Blank ids are skipped, the stop is read only
     * from local storage, and a stop that is not a Brarilia stop gives null.
     */
    private suspend fun getTruckStopFromParams(location: PointEntity?) =
        (parametersRepository.getByCodeAndType(
            "coach_mark_stop",
            TruckStopEntity::class.java
        ) as? Result.Success<GenericParameterEntity<TruckStopEntity>?>)?.data?.value
            ?.id?.takeIf { it.isNotBlank() }?.let { truckStopId ->
                (truckStopsRepository.getById(
                    GetStopByIdParams(
                        id = truckStopId,
                        from = location
                    ),
                    source = StorageSource.LocalStorage
                ) as? Result.Success<TruckStopEntity?>)?.data?.let { truckStop ->
                    if (truckStop.isBrarilia) truckStop else null
                }
            }
}
