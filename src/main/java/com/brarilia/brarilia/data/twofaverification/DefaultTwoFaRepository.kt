/*
 * Implements TwoFaRepository by passing verification calls straight to the remote data source,
 * while keeping four banner flags as StateFlows that start false. getAuthRequirements writes the
 * flags: it recomputes all four from the requirement list on success and clears them on failure.
 * The setters let callers change the profile, reservation and contact-support flags directly
 * afterward. The flags live only in this instance.
 */
package com.brarilia.brarilia.data.twofaverification

import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthCode
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import com.brarilia.brarilia.domain.twofaverification.entity.Task
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState

class DefaultTwoFaRepository(
    private val twoFaRemoteDataSource: TwoFaRemoteDataSource
) : TwoFaRepository {
    /**
     * Each flag pairs a private MutableStateFlow with a read-only StateFlow view. Starting at
     * false keeps banners hidden until requirements load or a setter runs.
     */
    private val mutableShouldShowReservationTwoFaBanner = MutableStateFlow(false)
    override val shouldShowReservationTwoFaBanner: StateFlow<Boolean>
        get() = mutableShouldShowReservationTwoFaBanner
    private val mutableShouldShowReservationContactSupportBanner = MutableStateFlow(false)
    override val shouldShowReservationContactSupportBanner: StateFlow<Boolean>
        get() = mutableShouldShowReservationContactSupportBanner
    private val mutableShouldShowProfileTwoFaBanner = MutableStateFlow(false)
    override val shouldShowProfileTwoFaBanner: StateFlow<Boolean>
        get() = mutableShouldShowProfileTwoFaBanner

    private val mutableShouldShowFlexTwoFaBanner = MutableStateFlow(false)
    override val shouldShowFlexTwoFaBanner: StateFlow<Boolean>
        get() = mutableShouldShowFlexTwoFaBanner
    /**
     * The getter asks the data source on each read, so this repository keeps no copy of the 2FA
     * state.
     */
    override val twoFaFlow: StateFlow<TwoFaState>?
        get() = twoFaRemoteDataSource.getTwoFaFlow()


    /**
     * The result is returned unchanged, and also only updates the flags before handing it back.
     */
    override suspend fun getAuthRequirements(): Result<AuthRequirementsEntity> {
        return twoFaRemoteDataSource.getAuthRequirements().also { result ->
            if (result is Result.Success) {
                val requirements = result.data.authRequirements
                // find gives the first match or null. Only whether a match exists matters, so
                // duplicate requirements change nothing.
                val shouldContactSupport = requirements.find { requirement ->
                    requirement.code == AuthCode.CONTACT_SUPPORT && requirement.task == Task.CREATE_RESERVATION
                }
                val shouldTwoFaCreateReservation = requirements.find { requirement ->
                    requirement.code == AuthCode.TWO_FACTOR_AUTH && requirement.task == Task.CREATE_RESERVATION
                }
                val shouldTwoFaProfile = requirements.find { requirement ->
                    requirement.code == AuthCode.TWO_FACTOR_AUTH && requirement.task == Task.CHANGE_USER_INFORMATION
                }
                val shouldTwoFaFlex = requirements.find { requirement ->
                    requirement.code == AuthCode.TWO_FACTOR_AUTH && requirement.task == Task.FLEX_BANKING
                }
                mutableShouldShowReservationContactSupportBanner.emit(shouldContactSupport != null)
                // Contact support wins: if CREATE_RESERVATION has both CONTACT_SUPPORT and
                // TWO_FACTOR_AUTH, the contact-support banner shows and this banner stays false.
                mutableShouldShowReservationTwoFaBanner.emit(
                    shouldContactSupport == null && shouldTwoFaCreateReservation != null
                )
                mutableShouldShowProfileTwoFaBanner.emit(shouldTwoFaProfile != null)
                mutableShouldShowFlexTwoFaBanner.emit(shouldTwoFaFlex != null)
            } else {
                // On failure, all banner flags are reset.
                mutableShouldShowReservationTwoFaBanner.emit(false)
                // This covers every non-Success result, so banners from an earlier successful load
                // do not stay visible.
                mutableShouldShowProfileTwoFaBanner.emit(false)
                mutableShouldShowReservationContactSupportBanner.emit(false)
                mutableShouldShowFlexTwoFaBanner.emit(false)
            }
        }
    }

    override suspend fun initiateTwoFaVerification(viaCall: Boolean): Result<InitiateTwoFaEntity> {
        return twoFaRemoteDataSource.initiateTwoFaVerification(viaCall)
    }

    override suspend fun verifyTwoFa(params: TwoFaVerificationParams): Result<Boolean> {
        return twoFaRemoteDataSource.verifyTwoFa(params)
    }

    override fun setTwoFaStatus(isCancelled: Boolean) {
        return twoFaRemoteDataSource.setTwoFaStatus(isCancelled)
    }
    /**
     * A setter's value lasts until the next getAuthRequirements call overwrites it. Emitting to a
     * MutableStateFlow does not suspend, and an equal value does not notify collectors.
     */
    override suspend fun setShouldShowProfileTwoFaBanner(shouldShow: Boolean) {
        mutableShouldShowProfileTwoFaBanner.emit(shouldShow)
    }

    override suspend fun setShouldShowReservationTwoFaBanner(shouldShow: Boolean) {
        mutableShouldShowReservationTwoFaBanner.emit(shouldShow)
    }

    override suspend fun setShouldShowReservationContactSupportBanner(shouldShow: Boolean) {
        mutableShouldShowReservationContactSupportBanner.emit(shouldShow)
    }
}
