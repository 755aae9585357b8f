package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.WelcomeScreenVariantEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Returns a random welcome screen variant type
 */
class GetWelcomeScreenVariantsUseCase(
    private val accountRepository: AccountRepository
) : SimpleUseCase<WelcomeScreenVariantEntity> {

    /**
     * The repository call runs on the IO dispatcher, off the caller's thread.
     */
    override suspend fun getResult(): Result<WelcomeScreenVariantEntity> = withContext(Dispatchers.IO) {
        val result = accountRepository.getWelcomeScreenVariantTypes()
        val variantTypes = result.dataOrNull.orEmpty()
        // A failure is passed on, and an empty list gives one: there is no variant to draw.
        if (variantTypes.isEmpty()) return@withContext result as? Result.Failure ?: Result.Failure(Error.InternalError(message = "No welcome screen variant"))
        // Any index from 0 until size is equally likely, so each listed variant has the same
        // chance.
        val randomVariantTypeIndex = Random.nextInt(variantTypes.size)
        Result.Success(variantTypes[randomVariantTypeIndex])
    }
}
