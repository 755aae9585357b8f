/*
 * Turns the given string into a reservation in two steps. It first looks up the truck stop and
 * uses its id as the reservation id, then fetches the full reservation from the remote source. A
 * failed lookup and a success with null data both become a BusinessLogicError carrying
 * TruckStopNotFound. A successful remote result is saved with saveBrariliaPay before it is
 * returned, while a remote failure is passed on unchanged.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.ErrorState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class GetReservationByStopUseCase(
    private val reservationsRepository: ReservationsRepository,
) : ComplexUseCase<String, ReservationEntity> {

    /**
     * TruckStopNotFound is the only error state this use case creates itself; remote failures keep
     * their own error.
     */
    sealed class ErrorStates : ErrorState {
        data object TruckStopNotFound : ErrorStates()
    }

    override suspend fun getResult(params: String): Result<ReservationEntity> {
        val truckStopResult = reservationsRepository.getByTruckStop(params)

        // Extracting the ID of the "truck_stop", which is the reservation id...
        val reservationId = when (truckStopResult) {
            is Result.Success -> truckStopResult.data?.id ?: return Result.Failure(
                Error.BusinessLogicError(ErrorStates.TruckStopNotFound)
            )
            else -> {
                // in this case there is no TRUCK_STOP/RESERVATION to use!
                return Result.Failure(
                    Error.BusinessLogicError(ErrorStates.TruckStopNotFound)
                )
            }
        }

        // Now we fetch the full reservation from the remote source...
        val result = reservationsRepository.getRemote(reservationId)

        if (result is Result.Success) {
            reservationsRepository.saveBrariliaPay(result.data)
        }

        return result
    }

}
