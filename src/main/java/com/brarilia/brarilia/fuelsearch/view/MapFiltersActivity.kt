/*
 * Lets the user pick amenity filters and returns the chosen list to the caller with RESULT_OK, as
 * a parcelable list under the "filters" key. The filters passed in through the intent go to the
 * view model. Its live data then fill the list, enable the apply button and label it with the
 * count, and toggle the separate Favorites row. Selections go through onFilterSelected to the view
 * model, while the Favorites row's state is kept locally in favoriteItem and shown through
 * updateFavoriteIcon. The quick-filter buttons, apply and reset each finish the screen with a
 * result, except reset when nothing was selected.
 */
package com.brarilia.brarilia.fuelsearch.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ClearFilters
import com.brarilia.brarilia.analytics.ViewFilters
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityMapFiltersBinding
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.adapter.FuelSearchAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.mapfilters.MapFilterItemAction
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MapFiltersActivity : BaseActivity() {

  internal val viewModel: AmenitiesFilterViewModel by viewModel()

  internal lateinit var binding: ActivityMapFiltersBinding

  private val analytics: AnalyticsManager by inject()

  internal lateinit var listAdapter: FuelSearchAdapter

  /** Used to store a reference to the "Favorites" item. */
  internal lateinit var favoriteItem: AmenityItem

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Previously applied filters, or null when the caller passed none; handed to
    // requestFiltersList below.
    val amenityFilterNames =
      intent.extras?.getParcelableArrayList<Parcelable>("filters")
    analytics.track(ViewFilters.INSTANCE)
    setContentViewApplyingSystemBarsInsets(ActivityMapFiltersBinding.inflate(layoutInflater).apply {
      binding = this
    }.root)
    setSupportActionBar(binding.toolbar)
    enableHomeButton()
    // Must be built before the observers and click handlers, which read it through
    // updateFavoriteIcon and would otherwise hit an uninitialized lateinit.
    favoriteItem = AmenityItem(
      AmenityEntity.getFavoritesInstance(
        title = getString(R.string.title_show_favorites)
      ),
      selected = false
    )
    listAdapter = FuelSearchAdapter().apply { items = emptyList() }
    binding.filtersList.apply {
      adapter = listAdapter
      layoutManager = LinearLayoutManager(this@MapFiltersActivity).apply {
        orientation = LinearLayoutManager.VERTICAL
      }
    }
    // The item's own current selected flag is forwarded as the new state to onFilterSelected.
    listAdapter.itemListener = { action -> (action as MapFilterItemAction).item.let { onFilterSelected(it, it.selected) } }
    setDefaultStatusBar()
    viewModel.amenityStates.observe(
      this,
      {
        listAdapter.items = it
        // The item list is replaced as a whole, so the entire list is redrawn.
        listAdapter.notifyDataSetChanged()
      }
    )
    viewModel.filterCount.observe(
      this,
      {
        // Apply stays disabled at zero filters; the count chooses the plural form and also fills
        // its format argument.
        binding.buttonApply.isEnabled = it > 0
        binding.buttonApply.text =
          resources.getQuantityString(R.plurals.button_apply_filters, it, it)
      }
    )
    viewModel.hasFavoritesFilter.observe(
      this,
      {
        updateFavoriteIcon(it)
      }
    )
    viewModel.requestFiltersList(amenityFilterNames)
    binding.buttonApply.setThrottledClick {
      applyFilters()
    }
    binding.itemShowFavorites.root.setThrottledClick {
      // Toggles Favorites by passing the inverse of its current flag.
      onFilterSelected(favoriteItem, !favoriteItem.selected)
    }
    // Quick filters replace the current selection; the Favorites filter stays only while it is
    // selected.
    binding.buttonNewToBrarilia.setThrottledClick {
      applyFilters(
        listOfNotNull(
          AmenityEntity.getNewToBrariliaInstance(
            title = getString(R.string.amenity_new_to_brarilia)
          ),
          favoriteItem.amenity.takeIf { favoriteItem.selected }
        )
      )
    }
    binding.buttonTop10.setThrottledClick {
      applyFilters(
        listOfNotNull(
          AmenityEntity.getTop10Instance(
            title = getString(R.string.amenity_top_10_searches)
          ),
          favoriteItem.amenity.takeIf { favoriteItem.selected }
        )
      )
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.map_filters_actions, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.reset_action -> {
        analytics.track(ClearFilters.clearFilters)
        // Records whether anything was selected before clearing; only in that case does reset
        // return an empty result and close the screen.
        val canceledSelection = viewModel.selectedFilters.isEmpty()
        /* Clear selections. */
        viewModel.selectedFilters.clear()
        // postValue delivers the zero count asynchronously, so the apply button refreshes on a
        // later main-thread pass.
        viewModel.filterCount.postValue(0)
        listAdapter.items
          .forEach { if (it is AmenityItem) it.selected = false }
        listAdapter.notifyDataSetChanged()
        updateFavoriteIcon(false)
        if (!canceledSelection) {
          setResult(
            Activity.RESULT_OK,
            Intent()
              .putParcelableArrayListExtra(
                "filters",
                arrayListOf()
              )
          )
          this@MapFiltersActivity.finish()
        }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onSupportNavigateUp(): Boolean {
    triggerBackPress()
    return super.onSupportNavigateUp()
  }

  private fun onFilterSelected(item: AmenityItem, isSelected: Boolean) {
    viewModel.selectFilter(item, isSelected)
    // Amenities are compared with ==, so a list entry equal to the Favorites amenity also updates
    // the Favorites checkbox.
    if (item.amenity == favoriteItem.amenity) {
      updateFavoriteIcon(isSelected)
    }
  }

  private fun applyFilters(filterNames: List<Parcelable>? = null) {
    // Null means the view model's current selection is applied; the quick-filter buttons pass
    // their own list instead.
    val filtersToApply =
      filterNames ?: viewModel.selectedFilters
    setResult(
      Activity.RESULT_OK,
      Intent()
        .putParcelableArrayListExtra("filters", ArrayList(filtersToApply))
    )
    finish()
  }

  /**
   * Updates the Favorites item check icon appropriately to its selection state.
   */
  internal fun updateFavoriteIcon(selected: Boolean) {
    // The flag is stored on favoriteItem first, so the next toggle reads the new state.
    favoriteItem.selected = selected
    binding.itemShowFavorites.checkIcon.setImageDrawable(
      ContextCompat.getDrawable(
        this@MapFiltersActivity,
        if (favoriteItem.selected) R.drawable.ic_checkbox_checked
        else R.drawable.ic_checkbox_unchecked
      )
    )
  }

  companion object
}
