/*
 * Builds the "more" settings screen and keeps it in step with SettingsViewModel. onCreateView
 * inflates R.layout.fragment_more, checks that each required child view exists, and stores them in
 * a FragmentMoreBinding. onViewCreated then reads that binding, observes view model LiveData and a
 * shared settings event, and wires click handlers. onResume starts session and fleet-info
 * refreshes on the IO dispatcher. The view model, analytics and settings objects are each created
 * lazily on first read.
 */
package com.brarilia.brarilia.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import androidx.viewbinding.ViewBindings
import com.facebook.appevents.codeless.i
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.FragmentMoreBinding
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.databinding.TwoFaBannerBinding
import com.brarilia.brarilia.extensions.widget.ConsumeInsetsListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.navigation.ObserverAdapter
import com.brarilia.brarilia.payment.fragment.KoinViewModelFactory
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.widget.textview.SquareTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each provider and handler gets the fragment itself plus a number, so one class serves several
 * members here.
 */
@Suppress("SpellCheckingInspection")
class MoreFragment : Fragment() {

    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first read must come from one thread.
     * onResume reads viewModel into a local before launching its coroutines, so the IO coroutines
     * never touch this lazy.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, KoinViewModelFactory(8, this, SettingsFragmentProvider(this, 2)))
    /**
     * SYNCHRONIZED runs the provider at most once, even if two threads read analytics at the same
     * time.
     */
    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsFragmentProvider(this, 0))

    /**
     * This is assigned only in onCreateView, so onViewCreated and later callbacks see the views
     * bound there.
     */
    var binding: FragmentMoreBinding by i.i0(this)
        private set

    /**
     * This is created on first read under a lock, like analyticsLazy.
     */
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsFragmentProvider(this, 1))

    /**
     * The `as` cast throws ClassCastException if the provider's value is not an AnalyticsManager.
     */
    val analytics: AnalyticsManager
        get() = analyticsLazy.value as AnalyticsManager

    /**
     * This cast has the same rule: a value that is not a SettingsViewModel throws
     * ClassCastException.
     */
    val viewModel: SettingsViewModel
        get() = viewModelLazy.value as SettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_more, container, false)

        // Looks up a child view the layout must contain; fails with its resource name when it is missing.
        fun <T : View> findRequired(id: Int): T {
            // The lookup returns null when no descendant has the id. T is erased, so the view's
            // class is not checked inside this function.
            val found: T? = ViewBindings.findChildViewById(rootView, id)
            if (found != null) {
                return found
            }
            // The name is looked up only on failure, giving a message such as "Missing required
            // view with ID: com.brarilia.brarilia:id/toolbar".
            val resourceName = rootView.resources.getResourceName(id)
            // Throwing here aborts onCreateView at the first missing view, so views looked up
            // after it are never checked.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The result is discarded, but the call still makes the screen fail early if the layout
        // lacks this view.
        findRequired<AppCompatTextView>(R.id.badge_new)
        findRequired<Barrier>(R.id.banner_loads_barrier)
        findRequired<Barrier>(R.id.barrier_user_options)
        val buttonSignIn: MaterialButton = findRequired(R.id.button_sign_in)
        val buttonSignOut: MaterialButton = findRequired(R.id.button_sign_out)
        val buttonSignUp: MaterialButton = findRequired(R.id.button_sign_up)
        val contactDivider: View = findRequired(R.id.contact_divider)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val container = rootView as ConstraintLayout
        val divider: View = findRequired(R.id.divider)
        val groupLoadBoard: Group = findRequired(R.id.group_load_board)
        // The loading_progress view is wrapped in its own generated binding, so its children come
        // through that object.
        val loadingProgress: GuidelineProgressBinding = GuidelineProgressBinding.bind(
            findRequired<View>(R.id.loading_progress)
        )
        val loadsDivider: View = findRequired(R.id.loads_divider)
        val sectionGuestOptions: LinearLayoutCompat = findRequired(R.id.section_guest_options)
        val sectionUserDetails: ConstraintLayout = findRequired(R.id.section_user_details)
        val sectionUserOptions: ConstraintLayout = findRequired(R.id.section_user_options)
        val textAdminTools: AppCompatTextView = findRequired(R.id.text_admin_tools)
        findRequired<AppCompatTextView>(R.id.text_and)
        val textAskQuestion: AppCompatTextView = findRequired(R.id.text_ask_question)
        val textChangePassword: AppCompatTextView = findRequired(R.id.text_change_password)
        findRequired<AppCompatTextView>(R.id.text_contact_us)
        val textDisplayName: AppCompatTextView = findRequired(R.id.text_display_name)
        val textDriverType: AppCompatTextView = findRequired(R.id.text_driver_type)
        val textEarnFuel: AppCompatTextView = findRequired(R.id.text_earn_fuel)
        val textEarnsAmount: AppCompatTextView = findRequired(R.id.text_earns_amount)
        val textEmail: AppCompatTextView = findRequired(R.id.text_email)
        val textFindAnswers: AppCompatTextView = findRequired(R.id.text_find_answers)
        val textLoadBoard: AppCompatTextView = findRequired(R.id.text_load_board)
        findRequired<AppCompatTextView>(R.id.text_manage)
        val textName: AppCompatTextView = findRequired(R.id.text_name)
        val textNameInitials: SquareTextView = findRequired(R.id.text_name_initials)
        val textNotifications: AppCompatTextView = findRequired(R.id.text_notifications)
        val textPaymentMethods: AppCompatTextView = findRequired(R.id.text_payment_methods)
        val textPrivacyPolicy: AppCompatTextView = findRequired(R.id.text_privacy_policy)
        val textRewards: AppCompatTextView = findRequired(R.id.text_rewards)
        val textTelephone: AppCompatTextView = findRequired(R.id.text_telephone)
        val textTermsOfUse: AppCompatTextView = findRequired(R.id.text_terms_of_use)
        val textVersion: AppCompatTextView = findRequired(R.id.text_version)
        val textViewAccount: AppCompatTextView = findRequired(R.id.text_view_account)
        val thirdDivider: View = findRequired(R.id.third_divider)
        findRequired<Toolbar>(R.id.toolbar)
        // The 2FA banner is bound the same way. Its closeButton and confirmMyAccountText are wired
        // in onViewCreated.
        val twoFaBanner: TwoFaBannerBinding = TwoFaBannerBinding.bind(findRequired<View>(R.id.two_fa_banner))
        val userDivider: View = findRequired(R.id.user_divider)

        // The constructor takes views by position, so this order must match FragmentMoreBinding's
        // parameters. The same ConstraintLayout goes in both the first and the sixth slot.
        binding = FragmentMoreBinding(
            container,
            buttonSignIn,
            buttonSignOut,
            buttonSignUp,
            contactDivider,
            container,
            divider,
            groupLoadBoard,
            loadingProgress,
            loadsDivider,
            sectionGuestOptions,
            sectionUserDetails,
            sectionUserOptions,
            textAdminTools,
            textAskQuestion,
            textChangePassword,
            textDisplayName,
            textDriverType,
            textEarnFuel,
            textEarnsAmount,
            textEmail,
            textFindAnswers,
            textLoadBoard,
            textName,
            textNameInitials,
            textNotifications,
            textPaymentMethods,
            textPrivacyPolicy,
            textRewards,
            textTelephone,
            textTermsOfUse,
            textVersion,
            textViewAccount,
            thirdDivider,
            twoFaBanner,
            userDivider
        )

        return binding.root
    }

    /**
     * This runs on every resume, so returning to the screen starts the refreshes again.
     */
    override fun onResume() {
        super.onResume()
        val settingsViewModel = viewModel
        // Only the updateUserSession job is passed to registerJob under a name. The loadFleetInfo
        // job started below is not.
        settingsViewModel.registerJob(
            "updateUserSession",
            settingsViewModel.viewModelScope.launch(Dispatchers.IO) {
                settingsViewModel.updateUserSession()
            }
        )
        settingsViewModel.viewModelScope.launch(Dispatchers.IO) {
            settingsViewModel.loadFleetInfo()
        }
        // launch returns at once, so this runs on the main thread without waiting for either
        // refresh to finish.
        viewModel.openReferralScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner. They are removed when the view is
        // destroyed and added afresh for each new view, so a view brought back from the back stack
        // does not get duplicates. Each source gets its own SettingsStateObserver, numbered 0
        // through 6.
        SettingsDefaultEvent.INSTANCE.observable.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 0), 13))
        viewModel.appVersion.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 1), 13))
        viewModel.profileState.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 2), 13))
        viewModel.settingsState.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 3), 13))
        viewModel.firstPaymentState.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 4), 13))
        viewModel.fleetInfoState.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 5), 13))
        viewModel.adminToolsState.observe(viewLifecycleOwner, ObserverAdapter(SettingsStateObserver(this, 6), 13))

        // Inside apply, `this` is the binding, so the fragment is passed as this@MoreFragment.
        binding.apply {
            textRewards.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 19))
            textPaymentMethods.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 7))
            textChangePassword.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 8))
            textNotifications.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 9))
            textAdminTools.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 10))
            sectionUserDetails.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 11))
            textViewAccount.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 12))
            textLoadBoard.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 13))
            textAskQuestion.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 14))
            textEmail.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 15))
            textTermsOfUse.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 0))
            textFindAnswers.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 1))
            textPrivacyPolicy.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 2))
            textTelephone.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 3))
            buttonSignOut.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 4))
            buttonSignIn.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 5))
            buttonSignUp.setDebouncedClick(SettingsActionHandler(this@MoreFragment, 6))
            container.setOnApplyWindowInsetsListener(ConsumeInsetsListener())
            // The banner's two targets use setThrottledClick, while every other target in this
            // block uses setDebouncedClick.
            twoFaBanner.closeButton.setThrottledClick(
                SettingsActionHandler(this@MoreFragment, 17)
            )
            twoFaBanner.confirmMyAccountText.setThrottledClick(
                SettingsActionHandler(this@MoreFragment, 18)
            )
        }
        // The cast to a suspend lambda type cannot be fully checked at runtime, which is why the
        // warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        val block = SettingsFlowCollector(this, 1) as suspend CoroutineScope.() -> Unit
        // This is launched in the view's lifecycleScope. It is cancelled when the view is
        // destroyed, and each new view launches its own.
        viewLifecycleOwner.lifecycleScope.launch(block = block)
        // This runs after all observers and click handlers are attached.
        viewModel.navigateHome()
    }
}
