/*
 * Offers to link a bank account for direct debit, either as a full screen with a back button or as
 * a modal upsell with a cancel button, depending on an intent extra. Tapping the link button logs
 * an analytics event and asks the view model for a link token. The token observer then opens the
 * Plaid link screen inherited from PlaidActivity, and that screen's callback hands the public
 * token and account id back to the view model. A second observer reacts to the linking result by
 * opening the success screen or showing a toast. While either request is loading, every button
 * stops taking clicks, and system back is blocked.
 */
package com.brarilia.brarilia.directdebit

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountViewModel
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkTokenLoadState
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.plaid.PlaidActivity
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class LinkBankAccountActivity : PlaidActivity() {

    /**
     * Supplied by Koin and scoped to this activity; its two LiveData states drive everything shown
     * after the link button is tapped.
     */
    private val viewModel: LinkBankAccountViewModel by viewModel()
    private val eventsManager: AnalyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_link_bank_account_info)

        setupHeader()
        setupActions()
        setupObservers()
    }

    /**
     * System back finishes the screen only when the back button is clickable, which is false while
     * loading, and the screen is not modal; in modal mode back is always ignored, so the user
     * leaves through cancel or a successful link.
     */
    override fun onBackPressed() {
        val btnBack = findViewById<AppCompatImageButton>(R.id.button_back)!!
        if (btnBack.isClickable && !isModal()) {
            super.onBackPressed()
        }
    }

    private fun setupHeader() {
        findViewById<AppCompatImageButton>(R.id.button_back)!!.apply {
            // Copies the top system window inset into the back button's top margin so it sits
            // below the status bar; the margin changes only for ConstraintLayout params, and the
            // insets are returned unconsumed for other views.
            setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                    val layoutParams = this@LinkBankAccountActivity.findViewById<AppCompatImageButton>(R.id.button_back)!!.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.topMargin = insets.systemWindowInsetTop
                    }
                    // Reassigning the params object requests a new layout, so the changed margin
                    // takes effect.
                    this@LinkBankAccountActivity.findViewById<AppCompatImageButton>(R.id.button_back)!!.layoutParams = layoutParams
                    return insets
                }
            })
        }
    }

    private fun setupActions() {
        findViewById<AppCompatImageButton>(R.id.button_back)!!.setDebouncedVibratedClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.button_link_bank_account)!!.setDebouncedVibratedClickListener {
            eventsManager.registerEvent(
                AnalyticEvent.ChooseToSetupDirectDebit(
                    from = if (isModal()) {
                        AnalyticEvent.ChooseToSetupDirectDebit.From.ModalUpsell
                    } else {
                        AnalyticEvent.ChooseToSetupDirectDebit.From.DashboardUpsell
                    },
                )
            )
            // The result arrives later through the linkTokenState observer, not as a return value
            // here.
            viewModel.loadLinkToken()
        }
        findViewById<MaterialButton>(R.id.button_see_example)!!.setDebouncedVibratedClickListener {
            startActivity(BankAccountComparisonPriceActivity::class.java)
        }
        // Modal mode hides the back button and shows cancel; cancel reports the skipped upsell to
        // the view model before finishing, and that order keeps the report from being dropped by
        // the finish.
        if (isModal()) {
            findViewById<AppCompatImageButton>(R.id.button_back)!!.visibility = View.GONE
            findViewById<MaterialButton>(R.id.button_cancel)!!.apply {
                setDebouncedVibratedClickListener {
                    viewModel.skipUpsell()
                    finish()
                }
            }
            findViewById<MaterialButton>(R.id.button_cancel)!!.visibility = View.VISIBLE
        }
    }

    private fun setupObservers() {
        viewModel.linkTokenState.observe(this, object : Observer<LinkTokenLoadState?> {
            override fun onChanged(state: LinkTokenLoadState?) {
                when (state) {
                    is LinkTokenLoadState.Loading -> showLoadingState()
                    is LinkTokenLoadState.Success -> {
                        hideLoadingState()
                        // The Plaid callback checks its values: if the public token or the account
                        // id is null or blank, only an error toast appears and nothing is sent;
                        // otherwise all three values, including a possibly null institution name,
                        // go to the view model.
                        showPlaidLinkAccountScreen(state.token, { publicToken, accountId, institutionName ->
                            if (publicToken.isNullOrBlank() || accountId.isNullOrBlank()) {
                                val errorMessage = getString(R.string.title_linking_bank_account_error)
                                showToast(errorMessage)
                            } else {
                                viewModel.linkBankAccount(publicToken, accountId, institutionName)
                            }
                        })
                    }
                    is LinkTokenLoadState.Failure -> {
                        // Controls are restored before the toast so the user can retry.
                        hideLoadingState()
                        showToast(state.message)
                    }
                    else -> Unit
                }
            }
        })
        viewModel.linkBankAccountState.observe(this, object : Observer<LinkedBankAccountState?> {
            override fun onChanged(state: LinkedBankAccountState?) {
                when (state) {
                    is LinkedBankAccountState.Loading -> showLoadingState()
                    is LinkedBankAccountState.Success -> {
                        eventsManager.registerEvent(AnalyticEvent.AddDirectDebitSuccessfullyFirstTime)
                        hideLoadingState()
                        // The success screen receives IS_MODAL taken from this screen's
                        // SHOW_FIND_FUEL extra, not from its own IS_MODAL; with no extra it gets
                        // false.
                        startActivity(
                            activity = LinkBankAccountSuccessfulActivity::class.java,
                            extras = Bundle().apply {
                                putBoolean(BundleParams.IS_MODAL, showFindFuel())
                            },
                        )
                        // Finishing removes this screen so back from the success screen does not
                        // return to it.
                        finish()
                    }
                    is LinkedBankAccountState.Failure -> {
                        hideLoadingState()
                        // A null failure message falls back to a generic string.
                        showToast(state.message ?: getString(R.string.title_something_went_wrong))
                    }
                    null -> Unit
                }
            }
        })
    }

    /**
     * Disables clicks on all four buttons and blanks the link button's label while the progress
     * bar is visible; the disabled back button also makes onBackPressed ignore system back.
     */
    private fun showLoadingState() {
        findViewById<AppCompatImageButton>(R.id.button_back)!!.isClickable = false
        findViewById<MaterialButton>(R.id.button_link_bank_account)!!.isClickable = false
        findViewById<MaterialButton>(R.id.button_see_example)!!.isClickable = false
        findViewById<MaterialButton>(R.id.button_cancel)!!.isClickable = false
        findViewById<MaterialButton>(R.id.button_link_bank_account)!!.text = ""
        findViewById<ContentLoadingProgressBar>(R.id.progress_action)!!.visibility = View.VISIBLE
    }

    private fun hideLoadingState() {
        findViewById<AppCompatImageButton>(R.id.button_back)!!.isClickable = true
        findViewById<MaterialButton>(R.id.button_link_bank_account)!!.isClickable = true
        findViewById<MaterialButton>(R.id.button_see_example)!!.isClickable = true
        findViewById<MaterialButton>(R.id.button_cancel)!!.isClickable = true
        // The label is set to the continue string, not to whatever text the layout first gave it.
        findViewById<MaterialButton>(R.id.button_link_bank_account)!!.text = getString(R.string.title_continue)
        findViewById<ContentLoadingProgressBar>(R.id.progress_action)!!.visibility = View.GONE
    }

    /**
     * Read from the intent on every call; missing extras or a missing key give false.
     */
    private fun isModal(): Boolean {
        return intent.extras?.getBoolean(BundleParams.IS_MODAL) ?: false
    }

    private fun showFindFuel(): Boolean {
        return intent.extras?.getBoolean(BundleParams.SHOW_FIND_FUEL) ?: false
    }

    /**
     * Keys for boolean intent extras; IS_MODAL is both read by this screen and written for the
     * success screen.
     */
    object BundleParams {
        const val IS_MODAL = "is-modal"
        const val SHOW_FIND_FUEL = "show-find-fuel"
    }
}
