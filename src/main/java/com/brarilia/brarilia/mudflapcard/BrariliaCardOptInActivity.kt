/*
 * Runs the card opt-in flow as fragments that are added one at a time to one container and found
 * again by tag. On creation it restores the last step, observes the view model's registration
 * status and asks it to load: Initial opens the info step, and WaitListed jumps straight to
 * confirmation. Fragments move the flow on through Actions callbacks wired in onAttachFragment,
 * from info to user form to confirmation and then to finish. viewState holds the last step shown
 * and governs how back is handled.
 */
package com.brarilia.brarilia.mudflapcard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.changeStatusBarColor
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardConfirmationFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardInfoFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUserFormFragment
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardOptInViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardRegistrationStatusState
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activity responsible of presenting the user with the brarilia card Opt in flow.
 */
class BrariliaCardOptInActivity : AppCompatActivity(),
    BrariliaCardInfoFragment.Actions, BrariliaCardUserFormFragment.Actions,
    BrariliaCardConfirmationFragment.Actions {

    private val viewModel: BrariliaCardOptInViewModel by viewModel()

    /**
     * Stays uninitialized until showState first runs or it is restored from saved state;
     * onBackPressed checks isInitialized before reading it.
     */
    lateinit var viewState: ViewState

    /**
     * Constants are saved by name in the instance-state bundle, so renaming one makes valueOf
     * throw when an older saved state is restored.
     */
    enum class ViewState {
        SHOWING_INFO, SHOWING_USER_FORM, SHOWING_CARD_FORM,
    }

    companion object {
        private const val KEY_VIEW_STATE = "viewState"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brarilia_card_opt_in)
        changeStatusBarColor(ContextCompat.getColor(this, R.color.white))
        // Restored before the observers run so back handling works at once after recreation; the
        // fragments themselves come back through the fragment manager.
        savedInstanceState?.getString(KEY_VIEW_STATE)?.let { viewState = ViewState.valueOf(it) }
        setupObservers()
        viewModel.loadBrariliaCardRegistrationStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::viewState.isInitialized) outState.putString(KEY_VIEW_STATE, viewState.name)
    }

    /**
     * This also runs for fragments the manager recreates, so restored steps get their callbacks
     * again.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is BrariliaCardInfoFragment -> fragment.actions = this
            is BrariliaCardUserFormFragment -> fragment.actions = this
            is BrariliaCardConfirmationFragment -> fragment.actions = this
        }

    }

    override fun onBackPressed() {
        // Back is ignored before any state is shown and once the card form is reached.
        if (::viewState.isInitialized
            && viewState != ViewState.SHOWING_CARD_FORM) {
            // With more than one fragment, back pops the latest transaction to reveal the previous
            // step; with only one, it closes the flow.
            if (supportFragmentManager.fragments.size > 1) {
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }

    override fun onDescriptionSeen() {
        showState(ViewState.SHOWING_USER_FORM)
    }

    override fun onUserInfoRegistered() {
        showState(ViewState.SHOWING_CARD_FORM)
    }

    override fun onBrariliaCardConfirmed() {
        finish()
    }

    private fun setupObservers() {
        // States other than Initial and WaitListed leave the screen as it is.
        viewModel.brariliaCardRegistrationState.observe(this) {
            when (it) {
                BrariliaCardRegistrationStatusState.Initial -> {
                    showState(ViewState.SHOWING_INFO)
                }
                BrariliaCardRegistrationStatusState.WaitListed -> {
                    showState(ViewState.SHOWING_CARD_FORM)
                }
                else -> {}
            }
        }
    }

    private fun showState(state: ViewState) {
        val tag = when (state) {
            ViewState.SHOWING_INFO -> BrariliaCardInfoFragment.TAG
            ViewState.SHOWING_USER_FORM -> BrariliaCardUserFormFragment.TAG
            ViewState.SHOWING_CARD_FORM -> BrariliaCardConfirmationFragment.TAG
        }
        // Skips the add when the step's fragment already exists and leaves viewState unchanged.
        // For example, after recreation with SHOWING_USER_FORM restored, a re-sent Initial finds
        // the info fragment and returns here.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        when (state) {
            ViewState.SHOWING_INFO -> addFragment(BrariliaCardInfoFragment(),
                BrariliaCardInfoFragment.TAG)
            ViewState.SHOWING_USER_FORM -> addFragment(BrariliaCardUserFormFragment(),
                BrariliaCardUserFormFragment.TAG)
            ViewState.SHOWING_CARD_FORM -> addFragment(BrariliaCardConfirmationFragment(),
                BrariliaCardConfirmationFragment.TAG)
        }
        this.viewState = state
    }

    /**
     * Fragments are added rather than replaced, so earlier steps stay underneath, and each add is
     * a back-stack entry that back can pop.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(R.id.containerFragment, fragment, tag)
            .addToBackStack(BrariliaCardInfoFragment.TAG)
            .commit()
    }
}
