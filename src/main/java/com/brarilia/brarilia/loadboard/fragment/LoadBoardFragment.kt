package com.brarilia.brarilia.loadboard.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.brarilia.brarilia.loadboard.LocationSearchActivity
import com.brarilia.brarilia.loadboard.adapter.BaseListItem
import com.brarilia.brarilia.loadboard.adapter.EmptyListItem
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.adapter.LoadSelectedItem
import com.brarilia.brarilia.loadboard.dialog.BookingSetupDialog
import com.brarilia.brarilia.loadboard.model.RadiusOptions
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardSearchViewModel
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
    private var binding: FragmentLoadBoardBinding by com.facebook.appevents.codeless.i.i0(this)

    private val analytics: AnalyticsManager by inject()

    /**
     * Dates are kept as UTC midnight instants so they line up with the UTC millis that
     * MaterialDatePicker returns. With a pick-up of day N at 00:00Z, the default drop-off is day
     * N+5 at 00:00Z. Neither value is saved in the instance state, so a recreated fragment starts
     * again from these defaults.
     */
    var pickUpDate: Instant =
        LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
    var dropOffDate: Instant =
        LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC).plus(5, ChronoUnit.DAYS)

    /**
     * This is built once, so pick-up can't be earlier than the UTC "today" at the moment the
     * fragment was constructed.
     */
    val pickUpConstraints: CalendarConstraints =
        CalendarConstraints.Builder().setValidator(
            DateValidatorPointForward.from(
                MaterialDatePicker.todayInUtcMilliseconds()
            )
        ).build()

    private val viewModel: LoadBoardSearchViewModel by viewModel()

    val bookingsAdapter: LoadListAdapter by lazy { LoadListAdapter(::handleAdapterEvent) }
    val quotesAdapter: LoadListAdapter by lazy { LoadListAdapter(::handleAdapterEvent) }

    /**
     * Both launchers are registered as property initializers so registration happens before the
     * fragment reaches STARTED, which registerForActivityResult requires. A result other than
     * RESULT_OK leaves the stored location unchanged.
     */
    val firstResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updatePickUpLocation(result.data)
            }
        }

    val secondResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updateDropOffLocation(result.data)
            }
        }

    /**
     * This launcher hides the progress indicator whatever result code comes back, including a
     * cancel.
     */
    val thirdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            hideProgress()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The list order decides the adapter: index 0 gets bookings and every other index gets
            // quotes.
            listOf(listBookings, listQuotes).forEachIndexed { index, list ->
                list.apply {
                    itemAnimator = null
                    adapter = if (index == 0) bookingsAdapter else quotesAdapter
                    layoutManager = LinearLayoutManager(context)

                    val thickness = resources.getDimensionPixelSize(R.dimen.spacing_xl)

                    addItemDecoration(
                        EdgeSpacingDecoration(
                            thickness = thickness,
                            vertical = true
                        )
                    )
                }
            }

            buttonBack setDebouncedClick {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            sectionTabs.addOnTabSelectedListener(
                com.google.android.material.tabs.k(this@LoadBoardFragment, 3)
            )

            sectionFindLoads.apply {
                inputPickUpLocationName setDebouncedClick {
                    firstResultLauncher.launch(Intent(requireContext(), LocationSearchActivity::class.java))
                }

                inputDropOffLocationName setDebouncedClick {
                    secondResultLauncher.launch(Intent(requireContext(), LocationSearchActivity::class.java))
                }

                showPickUpDatePicker()
                showDropOffDatePicker()

                inputPickUpRadiusText.apply {
                    setAdapter(
                        OptionAdapter(
                            requireContext(),
                            RadiusOptions.OPTIONS,
                            1
                        )
                    )
                    // The adapter is given the same RadiusOptions.OPTIONS list, so the clicked
                    // position indexes into it directly.
                    setOnItemClickListener { _, _, position, _ ->
                        clearFocus()
                        viewModel.updateRadius(RadiusOptions.OPTIONS[position])
                    }
                }

                // The indicator is shown before the search starts. It is hidden when searchResults
                // or errorMessage emits, or when isLoading turns false.
                buttonFindLoads setDebouncedClick {
                    progressFindLoads.setVisible()
                    viewModel.findLoads()
                }
            }

            notificationIcon setDebouncedClick {
                viewModel.openNotifications()
            }

            sectionBookingsEmptyState.buttonBrowseLoads setDebouncedClick {
                selectTab(0)
            }

            sectionQuotesEmptyState.buttonBrowseLoads setDebouncedClick {
                selectTab(0)
            }

            viewModel.apply {
                searchResults.observe(viewLifecycleOwner) { hideProgress() }
                // A null loading value counts as not loading.
                isLoading.observe(viewLifecycleOwner) { loading ->
                    if (loading == true) progressFindLoads.setVisible() else hideProgress()
                }
                errorMessage.observe(viewLifecycleOwner) { hideProgress() }
                // The drop-off constraint is captured when the picker is attached. Re-attaching
                // both pickers here makes it reflect the pickUpDate current at this emission.
                filterState.observe(viewLifecycleOwner) {
                    showPickUpDatePicker()
                    showDropOffDatePicker()
                }
                navigationEvent.observe(viewLifecycleOwner) { intent ->
                    thirdResultLauncher.launch(intent)
                }
            }

            groupFindLoads.setVisible()

            sectionFindLoads.apply {
                // The fragment's current dates are pushed on every view creation. Values chosen
                // earlier survive a view rebuild because they live on the fragment.
                viewModel.updateFromDate(pickUpDate)

                val pickUpText =
                    AppUtils.formatInstant(pickUpDate, ZoneOffset.UTC)

                androidx.work.impl.model.f.L(inputPickUpDate, pickUpText)

                viewModel.updateToDate(dropOffDate)

                val dropOffText =
                    AppUtils.formatInstant(dropOffDate, ZoneOffset.UTC)

                androidx.work.impl.model.f.L(inputDropOffDate, dropOffText)
            }

            // These jobs run on viewModelScope, not the view lifecycle, so they keep running if
            // the view is destroyed. They are launched again on each onViewCreated.
            viewModel.registerJob(
                "loadInitialLocations",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchInitialLocations() }
            )
            viewModel.registerJob(
                "checkShowAiBanner",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchAiBannerState() }
            )

            viewModel.registerJob(
                "getBookings",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchBookings() }
            )
            viewModel.registerJob(
                "getQuotes",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchQuotes() }
            )
        }
    }

    fun hideProgress() {
        binding.progressFindLoads.setGone()
    }

    fun handleAdapterEvent(event: BaseListItem) {
        when (event) {
            is LoadOpenedItem -> {
                // If the fragment is no longer attached to an activity, opening the load is
                // skipped.
                activity?.let {
                    val intent = Intent(requireContext(), LoadDetailsActivity::class.java)
                    intent.putExtra("load-model", event.load)
                    it.startActivity(intent)
                }
            }

            is EmptyListItem -> {
                // Tab 0 is the browse target here, the same as for both empty-state buttons.
                selectTab(0)
            }

            is LoadSelectedItem -> {
                // This event is tracked before the booking-intent check, so it fires even when no
                // dialog is shown.
                analytics.track(TapContinueSetupRequiredToBookEvent)

                // Only the first booking intent is used. A null or empty list shows nothing.
                val bookingIntent = event.load.entity.bookingIntents?.firstOrNull()

                if (bookingIntent != null) {
                    val model = BookingSetupDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("model", bookingIntent)
                        }
                    }

                    model.show(childFragmentManager, "SetupRequiredToBookDialog")
                }
            }
        }
    }

    fun selectTab(index: Int) {
        binding.apply {
            sectionTabs.selectTab(sectionTabs.getTabAt(index), true)
        }
    }

    fun showPickUpDatePicker() {
        binding.sectionFindLoads.inputPickUpDate.editText?.let {
            attachDatePicker(
                anchorView = it,
                fragmentManager = childFragmentManager,
                constraints = pickUpConstraints,
                title = resources.getString(R.string.title_pick_up_date),
                pattern = "MMM dd, yyyy",
                "date-picker-tag",
                pickUpDate
            ) { date ->
                pickUpDate = Instant.ofEpochMilli(date)
                // The picker supplies epoch millis, so the stored value stays a UTC instant.
                viewModel.updateFromDate(pickUpDate)
            }
        }
    }

    fun showDropOffDatePicker() {
        binding.sectionFindLoads.inputDropOffDate.editText?.let {
            attachDatePicker(
                anchorView = it,
                fragmentManager = childFragmentManager,
                // Drop-off can't be earlier than the chosen pick-up date.
                constraints = CalendarConstraints.Builder().setValidator(
                    DateValidatorPointForward.from(
                        pickUpDate.toEpochMilli()
                    )
                ).build(),
                title = resources.getString(R.string.title_drop_off_date),
                pattern = "MMM dd, yyyy",
                "date-picker-tag",
                dropOffDate
            ) { date ->
                dropOffDate = Instant.ofEpochMilli(date)
                viewModel.updateToDate(dropOffDate)
            }
        }
    }
}
