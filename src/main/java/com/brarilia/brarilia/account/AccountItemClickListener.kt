/*
 * Routes a list-item click to one of several screens, picked by the integer kind given at
 * construction. Each branch casts host to the screen type its kind expects and looks up the
 * clicked position in that screen's adapter or brand list. Kinds 0, 2 and 3 copy a chosen driver
 * type into an input field and a view model. Kind 1 selects an environment in a dialog, kind 4
 * picks a card brand, and any other kind passes a country item to its host. If host is not the
 * type the kind expects, the cast throws at runtime.
 */
package com.brarilia.brarilia.account

import android.view.View
import android.widget.AdapterView
import com.brarilia.brarilia.admintools.fragment.EnvironmentSelectorDialog
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.login.PartialSignUpActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.stripe.android.view.CardBrandView
import com.stripe.android.view.CountryTextInputLayout
import kotlinx.coroutines.flow.update

/**
 * [AdapterView.OnItemClickListener] for views that display multiple items in lists.
 */
class AccountItemClickListener(
    val host: Any?,
    val kind: Int
) : AdapterView.OnItemClickListener {
    /**
     * Kinds 0 to 4 read the clicked entry with getOrNull, so an out-of-range position skips the
     * update instead of throwing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val that: UpdateAccountActivity = host as UpdateAccountActivity
                val adapter = that.adminToolsAdapter
                if (adapter != null) {
                    val chosenDriverType: DriverTypeEntity? = adapter.items.getOrNull(position) as DriverTypeEntity?
                    if (chosenDriverType != null) {
                        // Passing false as the filter flag sets the dropdown text without
                        // triggering filtering on the entered title.
                        that.binding.driverTypeInput.setText(that.getString(chosenDriverType.titleId), false)
                        val viewModel = that.viewModel
                        viewModel.driverType = chosenDriverType
                        // Validity is recomputed after the driver type is stored so the form
                        // reflects the new choice.
                        viewModel.refreshValidity()
                    }
                }
            }
            1 -> {
                val environmentSelectorDialog: EnvironmentSelectorDialog = host as EnvironmentSelectorDialog
                val environmentUiModel =
                    environmentSelectorDialog.adapter?.items?.getOrNull(position) as EnvironmentUiModel?
                if (environmentUiModel != null) {
                    val viewModel = environmentSelectorDialog.viewModel
                    with(viewModel) {
                        selectedEnvironment = environmentUiModel.entity
                        environmentSelectorDialog.showEnvironment(environmentUiModel)
                    }
                }
            }
            2 -> {
                val driverTypeSelectorActivity: PartialSignUpActivity = host as PartialSignUpActivity
                driverTypeSelectorActivity.adminToolsAdapter?.items?.getOrNull(position)?.let { selectedType ->
                    val item: DriverTypeEntity = selectedType as DriverTypeEntity
                    // The analytics event carries the chosen item's id and is sent before the
                    // field text and view model change.
                    driverTypeSelectorActivity.initLazy.track(GenericEvent(item.id))
                    driverTypeSelectorActivity.viewBinding.footerSection.driverTypeInput.setText(
                        driverTypeSelectorActivity.getString(item.titleId), false
                    )
                    // Unlike kinds 0 and 3, this branch hands the item to the view model in one
                    // call instead of assigning a field and then revalidating.
                    driverTypeSelectorActivity.viewModel.onDriverTypeSelected(item)
                }
            }
            3 -> {
                val signUpActivity: SignUpActivity = host as SignUpActivity
                signUpActivity.adminToolsAdapter?.items?.getOrNull(position)?.let { selectedType ->
                    val item: DriverTypeEntity = selectedType as DriverTypeEntity
                    signUpActivity.analyticsTrackerLazy.track(GenericEvent(item.id))
                    signUpActivity.binding.driverTypeInput.setText(
                        signUpActivity.getString(item.titleId), false
                    )
                    val viewModel = signUpActivity.viewModel
                    viewModel.driverType = item
                    // Same steps as kind 0, except that the form check here is checkFormValidity
                    // and an analytics event is sent first.
                    viewModel.checkFormValidity()
                }
            }
            4 -> {
                val parentBrandView: CardBrandView = host as CardBrandView
                // The first row of the brand list is not a brand
                val offsetIndex = (position - 1)
                parentBrandView.possibleBrands.getOrNull(offsetIndex)?.also { cardBrand ->
                    // Store the chosen brand in the view state
                    parentBrandView.d.update { state ->
                        CardBrandView.State.a(state, false, null, cardBrand, null, null, false, false, 247)
                    }
                    parentBrandView.b()
                }
                // dismiss is called whether or not a brand was found, so a click on the first row
                // still reaches it.
                parentBrandView.c_2.dismiss()
            }
            else -> {
                // Any kind above 4, or a negative kind, lands in this branch.
                val countryPendingResult = host as CountryTextInputLayout
                with(countryPendingResult) {
                    D(W0.getItem(position).a_3)
                }
            }
        }
    }
}
