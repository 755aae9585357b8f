package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.loadboard.adapter.EquipmentPreferenceAdapter
import com.brarilia.brarilia.loadboard.adapter.holder.LoadViewHolder
import com.brarilia.brarilia.databinding.FragmentLoadBoardOnboardingBinding
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.loadboard.fragment.LoadBoardBindingHandler
import com.brarilia.brarilia.loadboard.fragment.LoadBoardFragment
import com.brarilia.brarilia.loadboard.fragment.LoadBoardNavFragment
import com.brarilia.brarilia.loadboard.fragment.LoadBoardOnboardingFragment
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The load board as the More tab's "Loads" row opens it, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoadBoardScreensTest {
    private val backend = StandInBackend.start()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private inline fun <reified F : Fragment> shown(board: LoadBoardWrapperActivity): F {
        val nav = board.supportFragmentManager.findFragmentByTag("LoadBoardNavFragment") as LoadBoardNavFragment
        waitFor { nav.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return nav.childFragmentManager.fragments.first { it is F } as F
    }

    /** A driver without truck defaults picks equipment and mpg; saving opens the search. */
    @Test
    fun theTruckOnboardingSavesTheDefaultsAndOpensTheSearch() {
        val koin = appGraph()
        val board = open(LoadBoardWrapperActivity::class.java)
        val onboarding = shown<LoadBoardOnboardingFragment>(board)
        val form = FragmentLoadBoardOnboardingBinding.bind(onboarding.requireView())
        val equipment = form.sectionDefaults.equipmentList
        waitFor { equipment.childCount > 0 }
        equipment.getChildAt(0).tap()
        // The form takes what the driver types into the focused field.
        form.sectionDefaults.inputMpgEditText.apply { requestFocus(); setText("6.5") }
        val save = form.buttonSave
        waitFor { save.isEnabled }
        assertTrue(save.isEnabled)
        save.performClick()

        shown<LoadBoardFragment>(board)
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        waitFor { backend.users["driver@example.com"]!!.has("current_vehicle") }
        assertEquals(6.5, backend.users["driver@example.com"]!!.getAsJsonObject("current_vehicle")["mpg"].asDouble, 0.01)
        assertTrue(whileLooping { session.getTruckEquipmentList() }.dataOrNull!!.equipmentList.isNotEmpty())
    }

    /** A driver whose truck's mpg is saved, but no equipment, picks two kinds; Save stays on for the second. */
    @Test
    fun aSecondEquipmentPickKeepsSaveOn() {
        backend.users["driver@example.com"]!!.add("current_vehicle", com.google.gson.JsonParser.parseString("""{"mpg": 6.5}"""))
        appGraph()
        val form = FragmentLoadBoardOnboardingBinding.bind(shown<LoadBoardOnboardingFragment>(open(LoadBoardWrapperActivity::class.java)).requireView())
        val equipment = form.sectionDefaults.equipmentList
        waitFor { equipment.childCount > 1 }
        equipment.getChildAt(0).tap()
        equipment.getChildAt(1).tap()
        waitFor { (equipment.adapter as EquipmentPreferenceAdapter).currentList.count { it.isSelected } == 2 }
        assertTrue(form.buttonSave.isEnabled)
    }

    /** Picking a pick-up place and dates and tapping "Find loads" lists the backend's loads near it. */
    @Test
    fun findLoadsListsTheLoadsNearThePickUp() {
        // The truck's mpg is the driver's vehicle on the backend; its equipment is kept on the phone.
        backend.users["driver@example.com"]!!.add("current_vehicle", com.google.gson.JsonParser.parseString("""{"mpg": 6.5}"""))
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setTruckEquipmentList(TruckEquipmentListEntity(listOf("van"))) }
        val board = open(LoadBoardWrapperActivity::class.java)
        val search = shown<LoadBoardFragment>(board)
        // The pick-up place from the place search (near Joliet, IL), the dates from the pickers.
        search.binding.includeFindLoad.editPickUp.tap()
        val placeSearch = shadowOf(board).nextStartedActivityForResult
        shadowOf(board).nextStartedActivity
        val joliet = LocationSearchResult.MyLocation(LocationEntity(PointEntity(41.52, -88.08)))
        shadowOf(board).receiveResult(placeSearch.intent, Activity.RESULT_OK, Intent().putExtra("location-selection-result", joliet))
        LoadBoardBindingHandler(search, 0)(Instant.parse("2026-12-19T00:00:00Z"))
        LoadBoardBindingHandler(search, 1)(Instant.parse("2026-12-22T00:00:00Z"))
        search.binding.includeFindLoad.buttonFindLoads.tap()
        waitFor { shadowOf(board).peekNextStartedActivity() != null }
        val resultsIntent = shadowOf(board).nextStartedActivity
        assertEquals(FindLoadResultsActivity::class.java.name, resultsIntent.component!!.className)

        val results = open(FindLoadResultsActivity::class.java, resultsIntent)
        waitFor { results.adapter.items.isNotEmpty() }
        assertEquals(listOf("LD-1201"), results.adapter.items.map { (it as LoadUiModel).entity.loadReferenceId })
        assertEquals("1 Load found", results.viewBinding.textResults.text.toString())
    }

    /** Focusing the pick-up date opens its date picker; confirming it writes the day into the field. */
    @Test
    fun thePickUpDateFieldOpensItsDatePicker() {
        backend.users["driver@example.com"]!!.add("current_vehicle", com.google.gson.JsonParser.parseString("""{"mpg": 6.5}"""))
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setTruckEquipmentList(TruckEquipmentListEntity(listOf("van"))) }
        val search = shown<LoadBoardFragment>(open(LoadBoardWrapperActivity::class.java))
        val field = search.binding.includeFindLoad.inputPickUpDate.editText!!
        field.requestFocus()
        val picker = { search.childFragmentManager.findFragmentByTag("date-picker-tag") as MaterialDatePicker<*>? }
        waitFor { picker()?.isResumed == true }
        picker()!!.requireDialog().requireViewById<View>(com.google.android.material.R.id.confirm_button).tap()
        assertEquals(DateTimeFormatter.ofPattern("MMM dd, yyyy").withZone(ZoneOffset.UTC).format(search.pickUpDate), field.text.toString())
    }

    /** A booking whose broker asks for its carrier setup: the Bookings tab's card offers "Continue setup", whose Continue opens the broker's site. */
    @Test
    fun aBookingAwaitingSetupContinuesOnTheBrokersSite() {
        backend.users["driver@example.com"]!!.add("current_vehicle", com.google.gson.JsonParser.parseString("""{"mpg": 6.5}"""))
        val koin = appGraph()
        whileLooping { koin.get<SessionRepository>(named<DefaultSessionRepository>()).setTruckEquipmentList(TruckEquipmentListEntity(listOf("van"))) }
        whileLooping { koin.get<LoadBoardRepository>(named<DefaultLoadBoardRepository>()).createBookingIntent(CreateBookingParams(1203, Nature.BOOKING, 0.0)) }
        val board = open(LoadBoardWrapperActivity::class.java)
        val loads = shown<LoadBoardFragment>(board)
        loads.selectTab(1)
        val list = loads.binding.listBookings
        waitFor { list.childCount > 0 }
        val setup = (list.getChildViewHolder(list.getChildAt(0)) as LoadViewHolder).binding.headerSection.button
        assertEquals("Continue setup", setup.text.toString())
        setup.tap()
        waitFor { loads.childFragmentManager.findFragmentByTag("SetupRequiredToBookDialog")?.view != null }
        loads.childFragmentManager.findFragmentByTag("SetupRequiredToBookDialog")!!.requireView().requireViewById<android.view.View>(R.id.buttonConfirm).tap()
        assertEquals("https://ridgeline.example/carrier-setup", shadowOf(board).nextStartedActivity.dataString)
    }

    /** The board recreated from its saved state (a rotation) holds one navigation fragment, the restored one. */
    @Test
    fun aRecreatedBoardHoldsOneNavigationFragment() {
        appGraph()
        val board = Robolectric.buildActivity(LoadBoardWrapperActivity::class.java).also { opened += it }.setup().recreate().get()
        assertEquals(1, board.supportFragmentManager.fragments.count { it is LoadBoardNavFragment })
    }
}


/** The results' filters (a lighter weight limit; the button reads Apply) come back to the results, which search again with them. */
@RunWith(RobolectricTestRunner::class)
class LoadFiltersTest {
    private val backend = StandInBackend.start()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    private lateinit var filtersIntent: Intent

    /** The results near Joliet, and the filters screen their quantity button opens. */
    private fun openFilters(): Pair<FindLoadResultsActivity, LoadBoardFiltersActivity> {
        appGraph()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val search = LoadSearchModel(
            pickUpDate = "2026-12-19", pickUpLocation = LocationSearchResult.MyLocation(LocationEntity(PointEntity(41.52, -88.08))),
            dropOffDate = "2026-12-22", equipmentList = listOf("van"), originalDropOffDate = "2026-12-22", defaultEquipmentList = listOf("van")
        )
        val resultsController = Robolectric.buildActivity(FindLoadResultsActivity::class.java,
            Intent(app, FindLoadResultsActivity::class.java).putExtra("find-load-params-model", search)).also { opened += it }.setup()
        val results = resultsController.get()
        waitFor { results.adapter.items.isNotEmpty() }

        results.viewBinding.quantityView.tap()
        filtersIntent = shadowOf(results).nextStartedActivityForResult.intent
        return results to Robolectric.buildActivity(LoadBoardFiltersActivity::class.java, filtersIntent).also { opened += it }.setup().get()
    }

    @Test
    fun aWeightLimitFromTheFiltersNarrowsTheResults() {
        val (results, filters) = openFilters()
        assertEquals("Apply", filters.binding.actionButton.text.toString())
        val weights = filters.binding.header.listWeight
        waitFor { weights.childCount == 4 }
        weights.getChildAt(0).tap()
        filters.binding.actionButton.tap()
        assertTrue(filters.isFinishing)

        val filtered = shadowOf(filters).resultIntent
        assertEquals(LoadWeightUiModel.LIGHT, filtered.getParcelableExtra<LoadSearchModel>("load-filters-result")!!.weight)
        shadowOf(results).receiveResult(filtersIntent, Activity.RESULT_OK, filtered)
        waitFor { results.viewBinding.layoutPlaceholder.root.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, results.viewBinding.layoutPlaceholder.root.visibility)
    }

    /** A filter of 1 intermediate stop (as the cards count them, between pick-up and drop-off) keeps the direct load. */
    @Test
    fun oneIntermediateStopKeepsTheDirectLoad() {
        val (results, filters) = openFilters()
        val stops = filters.binding.header.listIntermediateStops
        waitFor { stops.childCount == 5 }
        stops.getChildAt(1).tap()
        filters.binding.actionButton.tap()
        val before = results.viewModel.loadState.value
        shadowOf(results).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
        waitFor { results.viewModel.loadState.value.let { it !== before && it !is LoadingState } }
        assertTrue(results.viewBinding.listLoads.isShown)
        assertEquals(listOf("LD-1201"), results.adapter.items.map { (it as LoadUiModel).entity.loadReferenceId })
    }
}
