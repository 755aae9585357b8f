/*
 * Sets a new voucher code and pay status on a copy of a reservation found in memory by id, saves
 * that copy and returns it.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.params.UpdateReservationParams

class UpdateReservationUseCase(
	private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<UpdateReservationParams, ReservationEntity> {

	/**
	 * Both a failed lookup and a save with no data become a generic InternalError, so the
	 * repository's own error is not passed on.
	 */
	override suspend fun getResult(params: UpdateReservationParams): Result<ReservationEntity> {

		// get reservation to modify
		val reservation: ReservationEntity = reservationsRepository
			.getFromMemory(params.reservationId)
			.dataOrNull ?: return Result.Failure(Error.InternalError())

		// modify and save reservation
		val updatedReservation = reservation.copy(
			voucherCode = params.voucherCode,
			easyPayStatus = params.easyPayStatus
		)
		// Only a null result counts as failure here, so a Success holding false still lets the
		// updated copy be returned; the in-memory original is untouched because copy was used.
		reservationsRepository.saveBrariliaPay(updatedReservation)
			.dataOrNull ?: return Result.Failure(Error.InternalError())

		// output updated reservation
		return Result.Success(updatedReservation)
	}
}
