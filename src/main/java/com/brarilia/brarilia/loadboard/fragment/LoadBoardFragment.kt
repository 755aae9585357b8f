/*
 * Runs the load board screen: a form of pick-up, drop-off, date and radius fields above two tabbed
 * lists of bookings and quotes. onViewCreated wires everything in a fixed order. It gives both
 * lists their adapters, sends clicks to LoadBoardFragmentInvoker by an integer kind, observes the
 * view model through LoadBoardBindingHandler, seeds the view model with the default dates, and
 * then launches four named background loads. pickUpDate and dropOffDate are shared by the pickers,
 * the view model updates and the form text. List items come back through handleAdapterEvent, which
 * opens a load, switches tab or shows the booking setup dialog.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapContinueSetupRequiredToBookEvent
import com.brarilia.brarilia.base.`fragment`.BaseFragment
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.FragmentLoadBoardBinding
import com.brarilia.brarilia.extensions.widget.attachDatePicker
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.loadboard.LoadDetailsActivity
import com.brarilia.brarilia.loadboard.adapter.BaseListItem
import com.brarilia.brarilia.loadboard.adapter.EmptyListItem
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.adapter.LoadSelectedItem
import com.brarilia.brarilia.loadboard.dialog.BookingSetupDialog
import com.brarilia.brarilia.loadboard.model.RadiusOptions
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
import com.brarilia.brarilia.loadboard.viewmodel.loadBookedIntentsCoroutine
import com.brarilia.brarilia.loadboard.viewmodel.loadCurrentLocation
import com.brarilia.brarilia.loadboard.viewmodel.loadQuotedIntentsCoroutine
import com.brarilia.brarilia.widget.recyclerview.decoration.EdgeSpacingDecoration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadBoardFragment : BaseFragment() {
    /**
     * It is assigned in onCreateView and read by every later method, so those methods must only
     * run once the view exists.
     */
    var binding: FragmentLoadBoardBinding by com.facebook.appevents.codeless.i.i0(this)

    val analytics: AnalyticsManager by inject()

    /**
     * Today's local calendar day taken as 00:00 UTC. The zone comes from LocalDate.now() but the
     * instant is pinned to UTC.
     */
    var pickUpDate: Instant =
        LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
    /**
     * Defaults to the pick-up instant plus 5 days, which is exactly 120 hours later at 00:00 UTC.
     */
    var dropOffDate: Instant =
        LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC).plus(5, ChronoUnit.DAYS)

    /**
     * Built once, when the fragment is constructed. The earliest allowed pick-up day is the UTC
     * day at construction, not at the moment the picker opens.
     */
    val pickUpConstraints: CalendarConstraints =
        CalendarConstraints.Builder().setValidator(
            DateValidatorPointForward.from(
                MaterialDatePicker.todayInUtcMilliseconds()
            )
        ).build()

    /**
     * The view model is obtained through Koin and scoped to this fragment. The background jobs
     * below run in its viewModelScope.
     */
    val viewModel: LoadBoardSearchViewModel by viewModel()

    /**
     * Kind 0 builds the bookings list's adapter; a kind past the screen's actions (9) the quotes
     * list's. Both hand their items to handleAdapterEvent.
     */
    val bookingsAdapter: Lazy<LoadListAdapter> = lazy { LoadBoardFragmentInvoker(this, 0).invoke() as LoadListAdapter }
    /**
     * Both adapters are lazy and are first created in onViewCreated when the lists are given their
     * adapters.
     */
    val quotesAdapter: Lazy<LoadListAdapter> = lazy { LoadBoardFragmentInvoker(this, 9).invoke() as LoadListAdapter }

    /**
     * Activity result launchers have to be registered before the fragment is created, which is why
     * all three are field initializers. Each one gives LoadBoardResultCallback its own kind (0, 1,
     * 2).
     */
    val firstResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoadBoardResultCallback(this, 0)
        )

    val secondResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoadBoardResultCallback(this, 1)
        )

    /**
     * The load results screen: a booking or quote made there comes back and reloads its list.
     */
    val thirdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoadBoardResultCallback(this, 2)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoadBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Index 0 is listBookings and gets bookingsAdapter; index 1 is listQuotes and gets
            // quotesAdapter. The rest of the setup is identical for both lists.
            listOf(listBookings, listQuotes).forEachIndexed { index, list ->
                list.apply {
                    // With no item animator, updates to the list items redraw in place without
                    // change animations.
                    itemAnimator = null
                    adapter = if (index == 0) bookingsAdapter.value else quotesAdapter.value
                    layoutManager = LinearLayoutManager(context)

                    // The spacing_xl dimension is converted to whole pixels and used as the
                    // decoration's spacing, with excludeEdges set to false.
                    val thickness = resources.getDimensionPixelSize(R.dimen.spacing_xl)

                    addItemDecoration(
                        EdgeSpacingDecoration(
                            spacing = thickness,
                            excludeEdges = false
                        )
                    )
                }
            }

            buttonBack.setDebouncedClick {
                LoadBoardFragmentInvoker(this@LoadBoardFragment, 1).invoke()
            }

            sectionTabs.addOnTabSelectedListener(
                com.google.android.material.tabs.k(this@LoadBoardFragment, 3)
            )

            includeFindLoad.apply {
                // Pick-up offers the current location as its shortcut, drop-off "anywhere".
                editPickUp.setDebouncedClick {
                    LoadBoardFragmentInvoker(this@LoadBoardFragment, 7).invoke()
                }

                editDropOff.setDebouncedClick {
                    LoadBoardFragmentInvoker(this@LoadBoardFragment, 8).invoke()
                }

                // Both pickers are attached once here. The drop-off picker's lower bound is read
                // from pickUpDate at this moment. Choosing a later pick-up date does not move that
                // bound unless showDropOffDatePicker runs again.
                showPickUpDatePicker()
                showDropOffDatePicker()

                editRadius.apply {
                    // The trailing 1 is passed to OptionAdapter as given, alongside the
                    // RadiusOptions.OPTIONS list.
                    setAdapter(
                        OptionAdapter(
                            requireContext(),
                            RadiusOptions.OPTIONS,
                            1
                        )
                    )
                    // The adapter is given the same RadiusOptions.OPTIONS list, so the clicked
                    // position's item is the radius.
                    onItemClickListener = LoadBoardItemClickListener(0, this, this@LoadBoardFragment)
                }

                // Tracks the tap and opens the results for the form as it stands.
                buttonFindLoads.setDebouncedClick {
                    LoadBoardFragmentInvoker(this@LoadBoardFragment, 2).invoke()
                }
            }

            // The truck's load board defaults (equipment, fuel economy).
            notificationIcon.setDebouncedClick {
                LoadBoardFragmentInvoker(this@LoadBoardFragment, 3).invoke()
            }

            emptyStateBookingsAndQuotes.buttonBrowseLoads.setDebouncedClick {
                LoadBoardFragmentInvoker(this@LoadBoardFragment, 4).invoke()
            }

            emptyStateBookings.buttonBrowseLoads.setDebouncedClick {
                LoadBoardFragmentInvoker(this@LoadBoardFragment, 5).invoke()
            }

            viewModel.apply {
                // The places and radius the form starts from.
                searchResults.observe(viewLifecycleOwner, Observer(LoadBoardBindingHandler(this@LoadBoardFragment, 4)))
                // The search model that opens the results screen.
                navigationEvent.observe(viewLifecycleOwner, Observer(LoadBoardBindingHandler(this@LoadBoardFragment, 5)))
                // The booked list's states, then the quoted list's.
                errorMessage.observe(viewLifecycleOwner, Observer(LoadBoardBindingHandler(this@LoadBoardFragment, 6)))
                filterState.observe(viewLifecycleOwner, Observer(LoadBoardBindingHandler(this@LoadBoardFragment, 7)))
                // Whether the "talk to us" banner shows.
                aiBannerState.observe(viewLifecycleOwner, Observer(LoadBoardBindingHandler(this@LoadBoardFragment, 8)))
            }

            // The find-loads group is made visible explicitly when the view is set up.
            groupFindLoads.setVisible()

            includeFindLoad.apply {
                // The view model is given the same default dates the fields display, so a search
                // made without opening either picker uses those defaults.
                viewModel.updateFromDate(pickUpDate)

                val pickUpText =
                    AppUtils.formatInstant(pickUpDate)

                androidx.work.impl.model.f.L(inputPickUpDate, pickUpText)

                viewModel.updateToDate(dropOffDate)

                val dropOffText =
                    AppUtils.formatInstant(dropOffDate)

                androidx.work.impl.model.f.L(inputDropOffDate, dropOffText)
            }

            // Each load runs on Dispatchers.IO in viewModelScope and is stored under a name
            // through registerJob. The four jobs start concurrently with no order among them.
            // Being in viewModelScope, they run on past view recreation and end only when the view
            // model is cleared.
            viewModel.registerJob(
                "loadInitialLocations",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadCurrentLocation() }
            )
            viewModel.registerJob(
                "checkShowAiBanner",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadAiBannerState() }
            )

            viewModel.registerJob(
                "getBookings",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadBookedIntentsCoroutine() }
            )
            viewModel.registerJob(
                "getQuotes",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadQuotedIntentsCoroutine() }
            )
        }
    }

    /**
     * This only hides the progress indicator; nothing in this class shows it again.
     */
    fun hideProgress() {
        binding.progressFindLoads.setGone()
    }

    /**
     * Item types other than the three matched here are ignored, because the when is a statement
     * with no else branch.
     */
    fun handleAdapterEvent(event: BaseListItem) {
        when (event) {
            is LoadOpenedItem -> {
                // If the fragment is not attached to an activity, the tap does nothing. Otherwise
                // the load is sent to LoadDetailsActivity under the "load-model" extra.
                activity?.let {
                    val intent = Intent(requireContext(), LoadDetailsActivity::class.java)
                    intent.putExtra("load-model", event.load)
                    it.startActivity(intent)
                }
            }

            is EmptyListItem -> {
                // An empty-list item switches to the first tab.
                selectTab(0)
            }

            is LoadSelectedItem -> {
                // The tap is tracked before the booking intent is checked, so it is recorded even
                // when no dialog follows.
                analytics.track(TapContinueSetupRequiredToBookEvent.tapContinueSetupRequiredToBook)

                // A null bookingIntents list and an empty one both give null here, and then no
                // dialog is shown.
                val bookingIntent = event.load.entity.bookingIntents?.firstOrNull()

                if (bookingIntent != null) {
                    val model = BookingSetupDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("model", bookingIntent)
                        }
                    }

                    // The dialog is shown on childFragmentManager, so it belongs to this fragment
                    // rather than to the activity.
                    model.show(childFragmentManager, "SetupRequiredToBookDialog")
                }
            }
        }
    }

    fun selectTab(index: Int) {
        binding.apply {
            // getTabAt returns null for an index outside the tabs. The true argument asks
            // TabLayout to move its indicator to the selected tab as well.
            sectionTabs.selectTab(sectionTabs.getTabAt(index), true)
        }
    }

    /**
     * The "talk to us" banner: tracks the tap and offers the call.
     */
    fun handleCall() {
        // The work is delegated to LoadBoardFragmentInvoker with kind 6.
        LoadBoardFragmentInvoker(this, 6).invoke()
    }

    /**
     * The picker hands the picked day on as an Instant (DatePickerFocusListener), which the
     * binding handler's date kinds read; the field shows it as "MMM dd, yyyy".
     */
    fun showPickUpDatePicker() {
        // If the text input has no EditText, the safe call skips this and no picker is attached.
        // The pick-up and drop-off pickers share the same fragment tag.
        binding.includeFindLoad.inputPickUpDate.editText?.attachDatePicker(
            fragmentManager = childFragmentManager,
            constraints = pickUpConstraints,
            title = resources.getString(R.string.title_pick_up_date),
            defaultUiFormat = "MMM dd, yyyy",
            fragmentTag = "date-picker-tag",
            date = pickUpDate,
            action = LoadBoardBindingHandler(this, 0)
        )
    }

    /**
     * The validator is rebuilt on every call from the current pickUpDate. For example, with
     * pick-up at 00:00 UTC on some day, every day from that one forward can be chosen.
     */
    fun showDropOffDatePicker() {
        binding.includeFindLoad.inputDropOffDate.editText?.attachDatePicker(
            fragmentManager = childFragmentManager,
            // Drop-off can't be earlier than the chosen pick-up date.
            constraints = CalendarConstraints.Builder().setValidator(
                DateValidatorPointForward.from(
                    pickUpDate.toEpochMilli()
                )
            ).build(),
            title = resources.getString(R.string.title_drop_off_date),
            defaultUiFormat = "MMM dd, yyyy",
            fragmentTag = "date-picker-tag",
            date = dropOffDate,
            action = LoadBoardBindingHandler(this, 1)
        )
    }
}
