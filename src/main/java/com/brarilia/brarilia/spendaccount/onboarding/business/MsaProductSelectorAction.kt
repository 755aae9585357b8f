/*
 * Runs one of three click actions on the product selector screen, chosen by the kind given at
 * construction: 0 navigates to the business flow, 1 opens the fuel card application URL through an
 * ACTION_VIEW intent, and any other value opens the product comparison page in CustomWebActivity.
 * The instance is itself a no-argument function, so it can be passed wherever a click callback is
 * expected.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.NavigateToFuelCardApplication
import com.brarilia.brarilia.analytics.ViewCompareProductsEvent
import com.brarilia.brarilia.spendaccount.viewModel.RedirectingToState
import com.brarilia.brarilia.spendaccount.viewModel.LoadingAction
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MsaProductSelectorAction(
    private val kind: Int,
    private val fragment: MsaProductSelectorFragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_card_to_business, null)
            1 -> {
                fragment.analyticsTracker.track(NavigateToFuelCardApplication.INSTANCE)
                // The redirecting message is shown first, so the user sees it during the 3000 ms
                // pause before the URL opens.
                fragment.viewModel.setState(
                    RedirectingToState(fragment.getString(R.string.title_redirecting_to_fuel_card))
                )
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if that
                // lifecycle ends during the pause and the intent is never started.
                fragment.lifecycleScope.launch {
                    delay(3000)
                    fragment.viewModel.setState(LoadingAction)
                    val primaryAuthorizedPerson =
                        fragment.viewModel.application.primaryAuthorizedPerson
                    // Email and phone number are URI-encoded before being formatted into the URL
                    // template, so reserved characters cannot break the query.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                fragment.getString(
                                    R.string.fleet_card_on_boarding_url,
                                    Uri.encode(primaryAuthorizedPerson.email),
                                    Uri.encode(primaryAuthorizedPerson.phoneNumber?.number)
                                )
                            )
                        )
                    )
                }
            }
            else -> {
                // The event is tracked before the web screen is started.
                fragment.analyticsTracker.track(ViewCompareProductsEvent.VIEW_COMPARE_PRODUCTS)
                fragment.startActivity(
                    CustomWebActivity.createIntent(
                        context = fragment.requireActivity(),
                        page = fragment.getString(R.string.faq_product_comparison_url),
                    )
                )
            }
        }
    }
}
