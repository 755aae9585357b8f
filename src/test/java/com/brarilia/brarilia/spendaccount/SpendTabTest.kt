package com.brarilia.brarilia.spendaccount

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarilia.brarilia.databinding.AddressFormBinding
import com.brarilia.brarilia.payment.adapter.CashActivityPagingAdapter
import com.google.gson.JsonObject
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.spendaccount.model.UsStates
import com.brarilia.brarilia.spendaccount.onboarding.MsaApplicationSummaryFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaCardShippingFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaDoYouOwnFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerIdentityFragment2
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaTotalOwnersFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaManageOwnersFragment
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.brarilia.brarilia.spendaccount.accountmanager.MsaDocumentsFragment
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerActivity
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerFragment
import com.brarilia.brarilia.spendaccount.accountmanager.MsaStatementsFragment
import com.brarilia.brarilia.spendaccount.accountmanager.StatementsCollectLambda
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.cardmanager.MsaCardManagerActivity
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsActivity
import com.brarilia.brarilia.spendaccount.viewModel.OwnerEventFailure
import com.brarilia.brarilia.spendaccount.viewModel.ToggleUpdateSuccessState
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.spendaccount.onboarding.ApplicationStatusFragment
import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaIntroFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaProductSelectorFragment
import com.brarilia.brarilia.whileLooping
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The main screen's Spend tab, as the shell shows it to a driver whose products include the spend account. */
@RunWith(RobolectricTestRunner::class)
class SpendTabTest {
    private val backend = StandInBackend.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** The main screen opened on the Spend tab for [email], online. */
    private fun spendTab(email: String, password: String): MainNavigationActivity {
        appGraph(email, password)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = MainNavigationActivity.createIntent(app, initialPage = MainNavigationActivity.InitialPage.SPEND)
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        return shell!!.get()
    }

    private inline fun <reified T : Fragment> MainNavigationActivity.shown(): T? {
        var found: T? = null
        idleUntil {
            found = spendAccountFragment?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.isResumed }
            found != null
        }
        return found
    }

    /** A driver offered the account sees the application; once it is sent the tab shows it under review. */
    @Test
    fun theTabFollowsTheApplicationFromApplyToUnderReview() {
        val activity = spendTab("applicant@example.com", "diesel-2024")
        val application = activity.shown<SpendAccountApplicationFragment>()!!
        assertTrue(application.childFragmentManager.findFragmentById(R.id.msa_nav_host_fragment)!!
            .childFragmentManager.fragments.single() is MsaIntroFragment)
        assertEquals("Avery", application.viewModel.application.primaryAuthorizedPerson.name?.givenName)

        whileLooping { application.viewModel.run { loadExistingApplications(); sendApplication() } }
        shell!!.pause().resume()
        val status = activity.shown<ApplicationStatusFragment>()!!
        assertEquals(app.getString(R.string.title_application_under_review),
            status.requireView().findViewById<TextView>(R.id.text_title)!!.text.toString())
    }

    /** The tab's application: its intro leads to the product choice; a three-digit SSN is refused, the checked identity opens the account. */
    @Test
    fun anApplicationWithTheIdentityCheckedOpensTheAccount() {
        val activity = spendTab("applicant@example.com", "diesel-2024")
        val application = activity.shown<SpendAccountApplicationFragment>()!!
        val screens = application.childFragmentManager.findFragmentById(R.id.msa_nav_host_fragment)!!.childFragmentManager
        tap((screens.fragments.single() as MsaIntroFragment).binding.sectionMsaWelcome.buttonGetStarted)
        idleUntil { screens.fragments.lastOrNull() is MsaProductSelectorFragment }
        assertTrue(screens.fragments.last() is MsaProductSelectorFragment)

        val model = application.viewModel
        model.application.primaryAuthorizedPerson.updateAddress("100 Main St", null, "Joliet", "IL", "60431")
        // Three digits for the last four of the SSN: the check refuses them.
        whileLooping { model.loadExistingApplications(); model.collectOwnerIdentity("678", "1980-04-02", null) }
        idleUntil { model.submitResultLiveData.value == OwnerEventFailure }
        assertEquals(OwnerEventFailure, model.submitResultLiveData.value)
        whileLooping { model.collectOwnerIdentity("6789", "1980-04-02", null); model.sendApplication() }
        shell!!.pause().resume()
        assertTrue(activity.shown<SpendAccountDashboardFragment>() != null)
    }

    /** The application filled in from the tab: business, its address, the owner's details, address and identity, the owners list, the card's shipping, the summary; sent, it is under review, then (the identity checked) the account opens. */
    @Test
    fun theApplicationIsFilledInFromTheTabAndOpensTheAccount() {
        val activity = spendTab("applicant@example.com", "diesel-2024")
        val application = activity.shown<SpendAccountApplicationFragment>()!!
        val screens = application.childFragmentManager.findFragmentById(R.id.msa_nav_host_fragment)!!.childFragmentManager
        tap((screens.fragments.single() as MsaIntroFragment).binding.sectionMsaWelcome.buttonGetStarted)
        tap(screens.next<MsaProductSelectorFragment>().binding.flexProduct)
        val form = screens.next<MsaBusinessInfoFragment>().binding
        // The form is ready once the driver's application is found or made (its progress goes).
        idleUntil { application.viewModel.ssnResultLiveData.value == com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState }
        idleUntil { form.lRecentlyAddedFundsProgress.root.visibility != View.VISIBLE }
        tap(form.buttonNext)
        assertEquals(app.getString(R.string.error_msg_valid_legal_name), form.inputLegalName.error.toString())
        form.inputLegalName.editText!!.setText("Prairie Haulers LLC")
        form.dropdownCompanyType.setText(app.getString(R.string.title_company_type_llc), false)
        form.inputEmail.editText!!.setText("office@prairiehaulers.com")
        form.inputBusinessPhone.editText!!.setText("3125550142")
        form.inputEin.editText!!.setText("12-3456789")
        form.inputAnnualRevenue.editText!!.setText("250000")
        tap(form.buttonNext)

        screens.next<MsaBusinessAddressFragment>().binding.run { addressForm.fill("200 Depot Rd"); tap(buttonNext) }
        screens.next<MsaOwnerInfoFragment>().binding.run {
            inputPhone.editText!!.setText("8155550199"); inputEmail.editText!!.setText("avery@example.com"); tap(buttonNext)
        }
        screens.next<MsaOwnerAddressFragment>().binding.run { section.fill("100 Main St"); tap(buttonNext) }
        val identity = screens.next<MsaOwnerIdentityFragment2>()
        identity.dateOfBirth = java.time.Instant.parse("1980-04-02T00:00:00Z")
        identity.binding.run { inputDateOfBirth.editText!!.setText("1980-04-02"); inputSsn4.editText!!.setText("6789"); tap(buttonNext) }
        tap(screens.next<MsaDoYouOwnFragment>().binding.buttonYes)
        tap(screens.next<MsaTotalOwnersFragment>().binding.buttonYes)
        // The owners list shows the driver, now a beneficial owner; done leads to the card's shipping.
        val owners = screens.next<MsaManageOwnersFragment>().binding
        idleUntil { owners.recyclerOwners.adapter?.itemCount == 1 }
        tap(owners.buttonDone)
        val shipping = screens.next<MsaCardShippingFragment>().binding
        tap(shipping.recyclerView.rowAt(0).findViewById<View>(R.id.text_title)!!)
        tap(shipping.buttonNext)
        // The summary: the business, then the driver; next sends the application.
        val summary = screens.next<MsaApplicationSummaryFragment>().binding
        idleUntil { summary.rvSummary.adapter?.itemCount == 2 }
        assertEquals("Prairie Haulers LLC", summary.rvSummary.rowAt(0).findViewById<TextView>(R.id.text_name)!!.text.toString())
        tap(summary.buttonNext)
        // Sent, the tab shows it under review; the identity was checked, so the backend approved it and the account opens.
        assertTrue(activity.shown<ApplicationStatusFragment>() != null)
        shell!!.pause().resume()
        assertTrue(activity.shown<SpendAccountDashboardFragment>() != null)
        val saved = backend.users.getValue("applicant@example.com").getAsJsonArray("card_applications").toString()
        assertTrue(saved, saved.contains("Prairie Haulers LLC") && saved.contains("approved"))
    }

    /** A business that is no sole proprietorship is held at its form until it gives its EIN. */
    @Test
    fun aBusinessWithoutItsEinIsHeldAtTheForm() {
        val application = spendTab("applicant@example.com", "diesel-2024").shown<SpendAccountApplicationFragment>()!!
        val screens = application.childFragmentManager.findFragmentById(R.id.msa_nav_host_fragment)!!.childFragmentManager
        tap((screens.fragments.single() as MsaIntroFragment).binding.sectionMsaWelcome.buttonGetStarted)
        tap(screens.next<MsaProductSelectorFragment>().binding.flexProduct)
        val form = screens.next<MsaBusinessInfoFragment>().binding
        idleUntil { application.viewModel.ssnResultLiveData.value == com.brarilia.brarilia.spendaccount.viewModel.SpendAccountReadyState }
        idleUntil { form.lRecentlyAddedFundsProgress.root.visibility != View.VISIBLE }
        form.inputLegalName.editText!!.setText("Prairie Haulers LLC")
        form.dropdownCompanyType.setText(app.getString(R.string.title_company_type_llc), false)
        form.inputEmail.editText!!.setText("office@prairiehaulers.com")
        form.inputBusinessPhone.editText!!.setText("3125550142")
        form.inputAnnualRevenue.editText!!.setText("250000")
        tap(form.buttonNext)
        assertEquals(app.getString(R.string.error_msg_valid_ein), form.inputEin.error.toString())
        assertTrue(screens.fragments.last() is MsaBusinessInfoFragment)
    }

    /** An application has four beneficial owners at most: the driver and three listed take no more, two listed do. */
    @Test
    fun fourBeneficialOwnersTakeNoFifth() {
        fun owner() = MsaOwnerModel().apply { setAsBeneficialOwner() }
        val application = MsaApplicationModel(primaryAuthorizedPerson = owner())
        repeat(3) { application.businessProfile.ultimateBeneficialOwners += owner() }
        assertFalse(application.acceptsMoreOwners())
        application.businessProfile.ultimateBeneficialOwners.removeAt(0)
        assertTrue(application.acceptsMoreOwners())
    }

    /** The screen of the application's graph that [T] shows, once resumed. */
    private inline fun <reified T : Fragment> FragmentManager.next(): T {
        idleUntil { (fragments.lastOrNull() as? T)?.isResumed == true }
        return fragments.last() as T
    }

    private fun RecyclerView.rowAt(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Fills an address form in Joliet, IL, the state picked from its list as a tap does. */
    private fun AddressFormBinding.fill(street: String) {
        inputAddressLine1.editText!!.setText(street)
        inputCity.editText!!.setText("Joliet")
        inputZipcode.editText!!.setText("60431")
        val illinois = UsStates.states.indexOfFirst { it.code == "IL" }
        dropdownStates.setText(app.getString(R.string.state_illinois), false)
        dropdownStates.onItemClickListener.onItemClick(null, null, illinois, 0)
    }

    /** The owner's approved account opens on its dashboard, with the statement's payment due and its latest activity. */
    @Test
    fun anApprovedOwnerSeesTheAccountDashboard() {
        val dashboard = ownersDashboard()
        assertEquals(R.id.option_dynamic_feature, (dashboard.requireActivity() as MainNavigationActivity).binding.navigationMainMenu.selectedItemId)
        assertEquals("acct-1", dashboard.spendAccountViewModel.account?.id)
        assertTrue(dashboard.requireView().findViewById<View>(R.id.group_manual_pay)!!.visibility == View.VISIBLE)
        val activities = dashboard.requireView().findViewById<RecyclerView>(R.id.list_activities)!!
        idleUntil { activities.adapter?.itemCount == 2 }
        assertEquals(2, activities.adapter!!.itemCount)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ownersDashboard(): SpendAccountDashboardFragment {
        val dashboard = spendTab("owner@example.com", "fleet-2024").shown<SpendAccountDashboardFragment>()!!
        idleUntil { dashboard.spendAccountViewModel.account != null }
        return dashboard
    }

    /** The card manager from the dashboard's card section shows the card and turns auto-pay on. */
    @Test
    fun theCardManagerShowsTheCardAndTurnsAutoPayOn() {
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.section_card_info)!!)
        val intent = shadowOf(dashboard.requireActivity()).nextStartedActivity
        val controller = Robolectric.buildActivity(MsaCardManagerActivity::class.java, intent).setup()
        val manager = controller.get()
        idleUntil { manager.binding.buttonCardLast4.getValue() == "5512" }
        assertEquals("12/29", manager.binding.buttonExpDate.getValue())

        tap(manager.binding.buttonAutoPay)
        manager.supportFragmentManager.executePendingTransactions()
        val autoPay = manager.supportFragmentManager.findFragmentByTag("AutoPayFragment") as AutoPayFragment
        val events = mutableListOf<Any>()
        autoPay.lifecycleScope.launch { autoPay.viewModel.value.events.collect { events += it } }
        autoPay.requireView().findViewById<CompoundButton>(R.id.switch_auto_pay)!!.isChecked = true
        idleUntil { ToggleUpdateSuccessState(true) in events }
        autoPay.dismiss()
        idleUntil { manager.viewModel.carrierAccount?.autoPay == true }
        assertTrue(manager.viewModel.carrierAccount!!.autoPay)
        controller.pause().stop().destroy()
    }

    /** The statement's manual payment is declined until the bank lets it through; then nothing is due. */
    @Test
    fun aManualPaymentIsDeclinedThenPaysTheStatement() {
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.button_manual_pay)!!)
        dashboard.childFragmentManager.executePendingTransactions()
        val pay = dashboard.childFragmentManager.findFragmentByTag("ManualPayFragment") as ManualPayFragment
        assertEquals("120.00", pay.binding.textPaymentAmount.text.toString())
        tap(pay.binding.buttonNext)
        val message = app.getString(R.string.message_try_again_or_call_support)
        idleUntil { message in texts(pay.dialog!!.window!!.decorView) }
        assertTrue(message in texts(pay.dialog!!.window!!.decorView))
        assertTrue(pay.isAdded)

        backend.approvePayments("acct-1")
        tap(pay.binding.buttonNext)
        idleUntil { !pay.isAdded && dashboard.spendAccountViewModel.manualPayAccount.value == null && dashboard.spendAccountViewModel.account?.needsPayment == false }
        assertEquals(false, dashboard.spendAccountViewModel.account?.needsPayment)
    }

    /** The account manager from the dashboard shows the account's numbers and fetches a deposit statement. */
    @Test
    fun theAccountManagerShowsTheNumbersAndFetchesAStatement() {
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.button_manage_account)!!)
        val controller = Robolectric.buildActivity(MsaManagerActivity::class.java, shadowOf(dashboard.requireActivity()).nextStartedActivity).setup()
        val screens = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val manager = screens.fragments.single() as MsaManagerFragment
        idleUntil { manager.binding.buttonRoutingNumber.getValue() == "011000015" }

        tap(manager.binding.buttonStatementsAndTaxForms)
        idleUntil { screens.fragments.lastOrNull() is MsaDocumentsFragment }
        tap(screens.fragments.last().requireView().findViewById(R.id.text_deposit_statements)!!)
        idleUntil { (screens.fragments.lastOrNull() as? MsaStatementsFragment)?.binding?.listStatements?.adapter?.itemCount == 1 }
        val list = (screens.fragments.last() as MsaStatementsFragment).binding.listStatements
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 1000); list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val file = java.io.File(app.cacheDir, StatementsCollectLambda.STATEMENT_FILE)
        idleUntil { file.exists() }
        assertTrue(file.readText().contains("Statement 2026-11-01 to 2026-12-01"))
        controller.pause().stop().destroy()
    }

    /** A long press on the routing number offers to copy it. */
    @Test
    fun aLongPressOnTheRoutingNumberOffersItsCopy() {
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.button_manage_account)!!)
        val controller = Robolectric.buildActivity(MsaManagerActivity::class.java, shadowOf(dashboard.requireActivity()).nextStartedActivity).setup()
        val manager = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single() as MsaManagerFragment
        idleUntil { manager.binding.buttonRoutingNumber.getValue() == "011000015" }
        assertTrue(manager.binding.buttonRoutingNumber.performLongClick())
        controller.pause().stop().destroy()
    }

    /** The dashboard's "view all" opens the account's activity, listed page by page from the backend. */
    @Test
    fun theTransactionsScreenListsTheAccountsActivity() {
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.button_view_all_transactions)!!)
        val controller = Robolectric.buildActivity(MsaTransactionsActivity::class.java, shadowOf(dashboard.requireActivity()).nextStartedActivity).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.list_activities)!!
        idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }

    /** Fifty activities are listed page after page, each once. */
    @Test
    fun theTransactionsScreenListsEachActivityOnce() {
        val log = backend.table("accounts").single { it["id"].asString == "acct-1" }.getAsJsonArray("activities")
        repeat(48) { i ->
            log.add(JsonObject().apply {
                addProperty("id", "${9100 + i}"); addProperty("description", "Fuel $i"); addProperty("amount", "-10.00")
                addProperty("date", "2026-11-20T08:%02d:00.000Z".format(i)); addProperty("status", "COMPLETED")
            })
        }
        val dashboard = ownersDashboard()
        tap(dashboard.requireView().findViewById(R.id.button_view_all_transactions)!!)
        val controller = Robolectric.buildActivity(MsaTransactionsActivity::class.java, shadowOf(dashboard.requireActivity()).nextStartedActivity).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.list_activities)!!
        val adapter = list.adapter as CashActivityPagingAdapter
        idleUntil { adapter.itemCount > 0 }
        while (adapter.itemCount < 50) {
            val shown = adapter.itemCount
            list.scrollToPosition(shown - 1); list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            idleUntil { adapter.itemCount > shown }
            if (adapter.itemCount == shown) break
        }
        assertEquals(50, adapter.snapshot().items.map { it.id }.distinct().size)
        assertEquals(50, adapter.itemCount)
        controller.pause().stop().destroy()
    }
}
