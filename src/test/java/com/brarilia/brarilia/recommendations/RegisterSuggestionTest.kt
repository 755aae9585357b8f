package com.brarilia.brarilia.recommendations

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import com.brarilia.brarilia.recommendations.viewmodel.RegisterSuggestionViewModel
import com.brarilia.brarilia.rewards.waitFor
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J122: suggesting a truck stop; a contact that is neither an e-mail nor a phone number is pointed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterSuggestionTest {
    private val sent = mutableListOf<CreateSuggestionParams>()

    @After
    fun stop() = stopKoin()

    @Test
    fun aWrongContactIsPointedOutAndAGoodOneIsSuggested() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            modules(module {
                viewModel {
                    RegisterSuggestionViewModel(
                        object : ComplexUseCase<CreateSuggestionParams, Boolean> {
                            override suspend fun getResult(params: CreateSuggestionParams) = Result.Success(true).also { sent += params }
                        },
                        object : SimpleUseCase<String> {
                            override suspend fun getResult() = Result.Success("")
                        },
                        object : ComplexUseCase<String, Boolean> {
                            override suspend fun getResult(params: String) = Result.Success(true)
                        },
                        BaseErrorHandler(context),
                    )
                }
            })
        }
        val screen = Robolectric.buildActivity(RegisterSuggestionDialogActivity::class.java,
            Intent(context, RegisterSuggestionDialogActivity::class.java)).setup().get()
        val input = screen.requireViewById<TextInputLayout>(R.id.text_input_email)
        // "Notify me" checks the location settings first; the system's location dialog answers with OK.
        val locationTurnedOn = {
            shadowOf(screen).callOnActivityResult(RegisterSuggestionDialogActivity.REGISTER_SUGGESTION_REQUEST_CODE, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }

        input.editText!!.setText("pat@")
        locationTurnedOn()
        waitFor { input.error != null }
        assertEquals(context.getString(R.string.title_type_valid_email_or_phone), input.error.toString())

        input.editText!!.setText("pat@example.com")
        locationTurnedOn()
        waitFor { sent.isNotEmpty() }
        assertEquals("pat@example.com", sent.single().email)
        waitFor { screen.requireViewById<View>(R.id.section_success).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.section_success).visibility)
    }
}
