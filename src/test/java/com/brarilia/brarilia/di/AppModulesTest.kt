package com.brarilia.brarilia.di

import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitReminderViewModel
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountSuccessfulViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardConfirmationViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardOptInViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUpsellViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUserFormViewModel
import com.brarilia.brarilia.promotions.viewmodel.FirstPurchasePromotionViewModel
import com.brarilia.brarilia.promotions.viewmodel.FirstTimePromoExplainerViewModel
import com.brarilia.brarilia.recommendations.viewmodel.RegisterSuggestionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The graph that the start loads: no definition twice, and every definition it declares builds. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheGraphBuilds() {
        // The graph that BrariliaApplication started
        val koin = GlobalContext.get()

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failing = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: ${rootCause(it)}" }
        }
        assertEquals(emptyList<String>(), failing)
    }

    /** The view models that the screens resolve and the graph once lacked are defined by it and build. */
    @Test
    fun theScreensViewModelsAreDefined() {
        val koin = GlobalContext.get()
        val missing = listOf(
            FirstPurchasePromotionViewModel::class, FirstTimePromoExplainerViewModel::class, RegisterSuggestionViewModel::class,
            LinkBankAccountSuccessfulViewModel::class, DirectDebitReminderViewModel::class, BrariliaCardOptInViewModel::class,
            BrariliaCardUpsellViewModel::class, BrariliaCardUserFormViewModel::class, BrariliaCardConfirmationViewModel::class,
        ).filter { runCatching { koin.get<Any>(it) }.isFailure }
        assertEquals(emptyList<Any>(), missing)
    }

    private fun rootCause(error: Throwable): Throwable = error.cause?.takeIf { it !== error }?.let(::rootCause) ?: error
}
