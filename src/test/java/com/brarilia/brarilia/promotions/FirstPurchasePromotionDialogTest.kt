package com.brarilia.brarilia.promotions

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import android.widget.TextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.promotions.fragment.FirstTimePromoExplainerFragment
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.domain.promotions.entity.PromotionType
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.mapper.FirstPurchasePromotionToModel
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** On the Application's graph: the first-purchase offer's form (a wrong e-mail is pointed out, a good one registers the guest) and the first-time promo's explainer. */
@RunWith(RobolectricTestRunner::class)
class FirstPurchasePromotionDialogTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun emails() = backend.tables.getValue("guests").mapNotNull { it["email"]?.asString }

    @Test
    fun aWrongEmailIsPointedOutAndAGoodOneRegistersTheGuest() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        appGraph(email = null)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val promotion = FirstPurchasePromotionToModel.mapFrom(FirstPurchasePromotionEntity("WELCOME", 0.25, null,
            type = PromotionType.FIRST_TIME_PROMO, inputType = PromoInputType.EMAIL))
        val dialog = FirstPurchasePromotionDialog.newInstance(promotion)
        dialog.show(host.supportFragmentManager, FirstPurchasePromotionDialog.TAG)
        waitFor { dialog.viewBinding != null }
        val form = dialog.viewBinding!!.sectionPromo

        form.textInputEmail.editText!!.setText("pat@example")
        form.buttonDone.tap()
        waitFor { form.textInputEmail.error != null }
        assertEquals(context.getString(R.string.warning_wrong_email), form.textInputEmail.error.toString())
        assertTrue(emails().isEmpty())

        form.textInputEmail.editText!!.setText("pat@example.com")
        form.buttonDone.tap()
        waitFor { !dialog.isAdded }
        assertEquals(listOf("pat@example.com"), emails())
    }

    /** The first-time promo's explainer names the discount of the backend's parameters, which the app keeps from its start. */
    @Test
    fun theExplainerNamesTheBackendsDiscount() {
        val koin = appGraph(email = null)
        whileLooping { koin.get<SimpleUseCase<Boolean>>(named<SynchronizeGlobalParametersUseCase>()).getResult() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val explainer = FirstTimePromoExplainerFragment()
        explainer.show(host.supportFragmentManager, FirstTimePromoExplainerFragment.TAG)
        waitFor { explainer.view?.findViewById<TextView>(R.id.textTitle)?.text?.isNotEmpty() == true }
        assertEquals(host.getString(R.string.title_first_time_promo_explainer, "$0.20"), explainer.requireView().requireViewById<TextView>(R.id.textTitle).text.toString())
    }
}
