/*
 * Runs one of three suspend tasks chosen by id, reusing the constructor slots per task. Id 0
 * fetches map popups on the FindFuelViewModel in target. Id 1 emits loading and then a widget URL
 * or error state to a CardDataViewModel's cardDataFlow. Any other id builds 3DS2 authentication
 * parameters and sends them through the authenticator in handler. Each slot must hold the type its
 * task casts to, or the cast throws ClassCastException. invoke returns whatever the chosen task
 * returns, and the card task returns Unit.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.caverock.androidsvg.y1
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.spendaccount.state.CardLoadErrorState
import com.brarilia.brarilia.spendaccount.state.SpendAccountLoadingState
import com.brarilia.brarilia.spendaccount.state.WidgetUrlState
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.Stripe3ds2AuthParams
import com.stripe.android.model.Stripe3ds2Fingerprint
import com.stripe.android.stripe3ds2.transaction.AuthenticationRequestParameters
import com.stripe.android.stripe3ds2.transaction.SdkTransactionId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.security.KeyPair
import java.security.PublicKey
import kotlin.coroutines.CoroutineContext

internal class ViewModelTaskLambda(
    private val id: Int,
    private var handler: Any?,
    private var arg: Any?,
    private var priority: Int,
    private var source: Any?,
    private var target: Any?,
) {
    suspend operator fun invoke(): Any? = when (id) {
        0 -> (target as FindFuelViewModel).fetchMapPopups()
        1 -> runCard(source as CardDataViewModel, target as CardEntity)
        else -> runThreeDs2(
            source as y1,
            target as Stripe3ds2Fingerprint,
            priority,
            handler as com.stripe.android.payments.core.authentication.threeds2.u,
            arg as ApiRequest.Options,
        )
    }

    private suspend fun runCard(viewModel: CardDataViewModel, entity: CardEntity) {
        // Loading is emitted before the request. If the URL comes back null, the error state
        // follows.
        viewModel.cardDataFlow.emit(SpendAccountLoadingState)
        val url = viewModel.getPinChangeUrlUseCase.getResult(entity).dataOrNull as String?
        viewModel.cardDataFlow.emit(url?.let { WidgetUrlState(it) } ?: CardLoadErrorState)
    }

    private suspend fun runThreeDs2(
        ctx: y1,
        fingerprint: Stripe3ds2Fingerprint,
        requestValue: Int,
        authenticator: com.stripe.android.payments.core.authentication.threeds2.u,
        options: ApiRequest.Options,
    ): Any? {
        // The key pair's public key, the transaction id and the two strings and public key from
        // ctx go into the parameter builder, which runs on the CoroutineContext held by transport.
        val transport = ctx.a_3 as com.google.android.datatransport.cct.internal.t
        val keyPair = ctx.f as KeyPair
        val publicKey = keyPair.public
        val sdkTransactionId = ctx.e as SdkTransactionId
        // The compiled suspend block builds the authentication request parameters on the transport's context
        val parameters = withContext(
            transport.i as CoroutineContext,
            com.stripe.android.stripe3ds2.transaction.x(
                sdkTransactionId,
                transport,
                publicKey,
                ctx.d as String,
                ctx.b as String,
                ctx.c as PublicKey,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        ) as AuthenticationRequestParameters
        // The fingerprint value and six values from the built parameters fill the auth params in
        // this order. requestValue, taken from the priority slot, is the int argument, and the
        // last argument is null.
        val params = Stripe3ds2AuthParams(
            fingerprint.a_3,
            parameters.c,
            parameters.d,
            parameters.b.a,
            parameters.a,
            parameters.e_2,
            parameters.f_2,
            requestValue,
            null,
        )
        // The authenticator call's result becomes the value invoke returns for this task.
        return authenticator.r.U(params, options)
    }
}
