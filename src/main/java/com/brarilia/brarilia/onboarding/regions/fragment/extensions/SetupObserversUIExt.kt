/*
 * Ties the view model's LiveData to the view's lifecycle: new content fills the adapter, and a
 * finished save moves on to region selection.
 */
package com.brarilia.brarilia.onboarding.regions.fragment.extensions

import androidx.lifecycle.Observer
import com.brarilia.brarilia.onboarding.regions.fragment.DriverTypesFragment

fun DriverTypesFragment.setupObservers() {
    viewModel.driverTypesContentObservable.observe(viewLifecycleOwner, Observer { newData ->
        adapter.setContent(newData)
    })

    viewModel.driverTypeSaveObservable.observe(viewLifecycleOwner, Observer {
        actions?.proceedToRegionsSelector()
    })
}
