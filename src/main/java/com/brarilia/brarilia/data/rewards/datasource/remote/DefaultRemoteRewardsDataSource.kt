/*
 * Fetches rewards data over the network and turns each raw response into a domain Result. Every
 * method asks the Retrofit service provider for the API service on each call, invokes one
 * endpoint, and hands the raw response to the matching JsonResponseTo mapper. No state is shared
 * between calls. Any Exception thrown while getting the service, making the request or mapping the
 * response is caught. It comes back as a Failure carrying an InternalError, so callers receive a
 * Result rather than an exception.
 */
package com.brarilia.brarilia.data.rewards.datasource.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToMonthlyGoal
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToPaginatedRewardsList
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToRedemptionOptionsProgram
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToRewardsMemberships
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToRewardsPoints
import com.brarilia.brarilia.data.rewards.datasource.remote.mapper.JsonResponseToRewardsProgram
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

class DefaultRemoteRewardsDataSource(
    private val serviceProvider: RetrofitServiceProvider<RewardsApi>
) : RemoteRewardsDataSource {

    /**
     * Only page and perPage are read from the search params and sent to the endpoint.
     */
    override suspend fun getAllRewards(rewardsSearchParams: RewardsSearchParams): Result<PaginatedResults<RewardEntity>> =
        try {
            // A new mapper instance is built for each call, while most other methods use a single
            // mapper object.
            JsonResponseToPaginatedRewardsList().mapFrom(
                serviceProvider.getService().getAllRewards(
                    rewardsSearchParams.page,
                    rewardsSearchParams.perPage
                )
            )
        } catch (exception: Exception) {
            // The exception is kept as the cause of the InternalError, so the network or parse
            // error can still be inspected upstream.
            Result.Failure(Error.InternalError(cause = exception))
        }

    override suspend fun getRedemptionOptions(programId: Int): Result<List<RedemptionOption>>  =
        try {
            JsonResponseToRedemptionOptionsProgram.mapFrom(
                serviceProvider.getService().getRedemptionOptions(programId)
            )
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }

    override suspend fun getRewardPoints(id: Int): Result<PointsEntity> =
        try {
            // The same id selects the endpoint's record and is also given to the mapper's
            // constructor, so mapping can use the requested id alongside the response.
            JsonResponseToRewardsPoints(id).mapFrom(
                serviceProvider.getService().getRewardPointsData(id)
            )
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }

    override suspend fun getRewardProgramMemberships(): Result<List<RewardProgramMembership>> =
        try {
            JsonResponseToRewardsMemberships.mapFrom(
                serviceProvider.getService().getRewardProgramMemberships()
            )
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }

    override suspend fun getRewards(): Result<RewardsProgramEntity> =
        try {
            JsonResponseToRewardsProgram.mapFrom(
                serviceProvider.getService().getRewardsProgramData()
            )
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }

    /**
     * Returns the Boolean that JsonResponseToBoolean derives from the redeem response, or a
     * Failure if the call throws.
     */
    override suspend fun redeemPointsRewards(params: RedeemParams): Result<Boolean> =
        try {
            // The request body is a map of three fields: driver id, point count and a redemption
            // type that is always fuel_credits, whatever the params hold.
            JsonResponseToBoolean.mapFrom(
                serviceProvider.getService().redeemPoints(
                    params.programId,
                    hashMapOf(
                        "driver_id" to params.driverId,
                        "points" to params.points,
                        "redemption_type" to "fuel_credits"
                    )
                )
            )
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }

    override suspend fun getGoals(access: String): Result<List<GoalEntity>> =
        try {
            // The access string is forwarded unchanged to the goals endpoint; nothing here checks
            // it for being empty.
            JsonResponseToMonthlyGoal.mapFrom(serviceProvider.getService().getGoals(access))
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }
}

