package com.brarilia.brarilia.admintools

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.admintools.viewmodel.AdminToolsViewModel
import com.brarilia.brarilia.admintools.viewmodel.LoadEnvironmentDataCoroutine
import com.brarilia.brarilia.admintools.viewmodel.mapper.FeatureFlagUiMapper
import com.brarilia.brarilia.base.EnvironmentConfig
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetAllExperimentVariantsUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.login.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The admin screen shows the selected backend environment and the experiments' variants. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminToolsTest {

    @Test
    fun showsTheSelectedEnvironmentAndEachExperimentsVariant() = runBlocking<Unit> {
        val custom = EnvironmentConfig.CUSTOM.copyFrom("127.0.0.1:8443", "stand-in")
        val viewModel = AdminToolsViewModel(
            GetSelectedEnvironmentUseCase(fake<EnvironmentManager>("getCurrentEnvironment" to { custom })),
            GetAllExperimentVariantsUseCase(fake<ExperimentsRepository>("fetchAllVariants" to {
                Result.Success(listOf(FeatureFlagEntity("android-load-board-ai", value = "on"), FeatureFlagEntity("zendesk-messaging")))
            })),
            FeatureFlagUiMapper(ApplicationProvider.getApplicationContext())
        )
        LoadEnvironmentDataCoroutine(viewModel, 1).load()
        LoadEnvironmentDataCoroutine(viewModel, 0).load()

        assertEquals("Custom (stand-in)", viewModel.selectedEnvironmentLiveData.await()!!.entireName)
        // A flag without a value shows as "None".
        assertEquals(listOf("on", "None"), viewModel.featureFlagsLiveData.await()!!.map { it.variantName })
    }

    /** With the flag on, the admin tools are for the company's own e-mail domain, not another that begins with its name. */
    @Test
    fun onlyTheCompanysOwnDomainGetsTheAdminTools() = runBlocking<Unit> {
        suspend fun available(email: String) = GetAdminToolsAvailabilityUseCase(
            fake<SessionRepository>("getUser" to { Result.Success(user().copy(email = email)) }),
            fake<ExperimentsRepository>("fetchFeatureFlagValue" to { Result.Success(FeatureFlagEntity("android-admin-tools", enabled = true)) })
        ).getResult().dataOrNull
        assertEquals(true, available("fleet@company.example"))
        assertEquals(false, available("fleet@company.example.org"))
    }
}
