/*
 * Declares two suspend POST endpoints for creating and redeeming magic tokens. Each returns the
 * raw Response with a Gson JsonObject body.
 */
package com.brarilia.brarilia.data.magictokens.datasource.remote

import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MagicTokensApi {
  @POST("v1/magic_tokens")
  suspend fun createMagicToken(
    @Body
    info: LoginLinkParams
  ): Response<JsonObject>

  /**
   * The token travels as a URL query parameter, not in a body.
   */
  @POST("v1/magic_tokens/redeem")
  suspend fun redeemMagicToken(
    @Query("token")
    token: String
  ): Response<JsonObject>
}
