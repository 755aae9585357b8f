/*
 * Feeds one value into LoadBoardFragment according to kind, so a single class can back several
 * one-argument callbacks. Kinds 0 and 1 take chosen Instants, 2 and 3 forward list items, 4 fills
 * the search form, 5 opens the results screen, 6 and 7 render the bookings and quotes lists, and
 * every other kind toggles the call-us banner. Each branch casts value to the type it expects, so
 * pairing a kind with the wrong value type throws ClassCastException. The fragment's viewModel,
 * binding, adapters and pickUpDate and dropOffDate fields are shared state that these branches
 * read and write.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import androidx.work.impl.model.f
import com.facebook.appevents.internal.d
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import com.brarilia.brarilia.loadboard.FindLoadResultsActivity
import com.brarilia.brarilia.loadboard.adapter.BaseListItem
import com.brarilia.brarilia.loadboard.model.LoadBoardSearchSettings
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.BookingsErrorState
import com.brarilia.brarilia.loadboard.state.BookingsLoadedState
import com.brarilia.brarilia.loadboard.state.EmptyBookingsState
import com.brarilia.brarilia.loadboard.state.EmptyState
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// Handles the date picker, adapter and view model callbacks of LoadBoardFragment, selected by kind.
class LoadBoardBindingHandler(
    private val fragment: LoadBoardFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val date = value as Instant
                fragment.viewModel.updateFromDate(date)
                fragment.pickUpDate = date
                fragment.showPickUpDatePicker()

                // Keeps the range ordered: if drop-off now falls before the new pick-up, both the
                // field and the view model are moved to the pick-up instant, e.g. pick-up set to
                // day 10 while drop-off was day 5 leaves both on day 10.
                if (fragment.dropOffDate.isBefore(fragment.pickUpDate)) {
                    fragment.dropOffDate = fragment.pickUpDate
                    fragment.viewModel.updateToDate(fragment.pickUpDate)
                    // Formats in UTC as abbreviated month, two-digit day and four-digit year; a
                    // formatting failure is printed and yields null, which is still handed on
                    // below.
                    val formattedDate = try {
                        DateTimeFormatter.ofPattern("MMM dd, yyyy").withZone(ZoneOffset.UTC).format(fragment.dropOffDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    f.L(fragment.binding.includeFindLoad.inputDropOffDate, formattedDate)
                }
                // Runs whether or not the drop-off was adjusted above.
                fragment.showDropOffDatePicker()
            }

            // Unlike kind 0, a new drop-off is stored without any check against the pick-up date.
            1 -> {
                val date = value as Instant
                fragment.viewModel.updateToDate(date)
                fragment.dropOffDate = date
                fragment.showDropOffDatePicker()
            }

            // Kinds 2 and 3 do the same thing: the item goes straight to handleAdapterEvent.
            2 -> {
                val item = value as BaseListItem
                fragment.handleAdapterEvent(item)
            }

            3 -> {
                val item = value as BaseListItem
                fragment.handleAdapterEvent(item)
            }

            // Restores the search form from saved settings; the two-argument setText with false is
            // the AutoCompleteTextView form that sets text without running its filter.
            4 -> {
                val settings = value as LoadBoardSearchSettings
                fragment.binding.includeFindLoad.let { layout ->
                    layout.editPickUp.setText(settings.pickUpLocation.getTitle(fragment.requireContext()))
                    layout.editDropOff.setText(settings.dropOffLocation.getTitle(fragment.requireContext()))
                    val radiusText = layout.editRadius.context.getString(
                        R.string.title_miles_distance,
                        settings.radius.radius.toString()
                    )
                    layout.editRadius.setText(radiusText, false)
                }
            }

            5 -> {
                // The model travels under the "find-load-params-model" extra, and the results
                // activity is started through thirdResultLauncher so its result comes back to the
                // fragment.
                val searchParams = value as LoadSearchModel
                val intent = Intent(fragment.requireContext(), FindLoadResultsActivity::class.java)
                    .putExtra("find-load-params-model", searchParams)

                fragment.thirdResultLauncher.launch(intent)
            }

            6 -> {
                val adapter = fragment.bookingsAdapter
                // Loading only shows the progress bar and leaves the list and empty view as they
                // were.
                when (val newState = value as EmptyState) {
                    BookingLoadingState -> {
                        fragment.binding.progressFindLoads.setVisible()

                    }

                    is BookingsLoadedState -> {
                        fragment.hideProgress()
                        val newItems = newState.bookings.map { booking ->
                            LoadUiModel(booking)
                        }
                        // The diff must compare the adapter's current items before setItems
                        // replaces them, and it is dispatched only after setItems so the notified
                        // positions index into the new list.
                        val result: DiffUtil.DiffResult =
                            DiffUtil.calculateDiff(ListDiffCallback(adapter.value.items, ArrayList<Any?>(newItems), 3))

                        adapter.value.setItems(newItems)
                        fragment.binding.let { binding ->
                            binding.emptyStateBookingsAndQuotes.root.setGone()
                            binding.listBookings.setVisible()
                        }

                        result.dispatchUpdatesTo(adapter.value)
                        d.X(fragment.binding.listBookings)
                    }

                    // Empty result swaps visibility the other way: the empty view shows and the
                    // bookings list is gone.
                    EmptyBookingsState -> {
                        fragment.hideProgress()
                        fragment.binding.let {
                            it.emptyStateBookingsAndQuotes.root.setVisible()
                            it.listBookings.setGone()
                        }
                    }

                    is BookingsErrorState -> {
                        fragment.hideProgress()
                    }
                }
            }

            7 -> {
                // Same flow as kind 6, but for quotes, using quotesAdapter, listQuotes and
                // emptyStateBookings.
                val adapter = fragment.quotesAdapter
                when (val newState = value as EmptyState) {

                    BookingLoadingState -> {
                        fragment.binding.progressFindLoads.setVisible()
                    }

                    is BookingsLoadedState -> {
                        fragment.hideProgress()
                        val newItems = newState.bookings.map { booking ->
                            LoadUiModel(booking)
                        }
                        // As for bookings, the diff is taken against the old items before setItems
                        // and dispatched after it.
                        val result = DiffUtil.calculateDiff(ListDiffCallback(adapter.value.items, ArrayList<Any?>(newItems), 3))

                        adapter.value.setItems(newItems)
                        fragment.binding.let { binding ->
                            binding.emptyStateBookings.root.setGone()
                            binding.listQuotes.setVisible()
                        }

                        result.dispatchUpdatesTo(adapter.value)
                        d.X(fragment.binding.listQuotes)
                    }

                    EmptyBookingsState -> {
                        fragment.hideProgress()
                        fragment.binding.let {
                            it.emptyStateBookings.root.setVisible()
                            it.listQuotes.setGone()
                        }
                    }

                    is BookingsErrorState -> {
                        fragment.hideProgress()
                    }
                }
            }

            else -> {
                // Reached for any kind outside 0 to 7; the Boolean decides whether the call-us
                // banner is shown.
                val shouldShow = value as Boolean
                fragment.binding.includeCallUs.let { layout ->
                    layout.descriptionText.text =
                        fragment.getString(R.string.title_prefer_to_talk_on_phone)

                    layout.root.setVisibilityFlag(shouldShow)
                    // The click handler is attached on every call, including when the banner is
                    // being hidden.
                    layout.root.setDebouncedClick {
                        fragment.handleCall()
                    }
                }
            }
        }
    }
}
