/*
 * Builds the dashboard screen by inflating its layout and then looking up every section's child
 * views one by one, wrapping them in hand-built binding objects that end up in one root binding.
 * Once the view exists, onViewCreated creates the section helpers and wires the refresh, bell and
 * support buttons. It also subscribes DashboardStateObserver instances, each with its own integer,
 * to the view model's live data, to app-wide event observables and to the account session.
 * onResume starts a content reload on an IO coroutine and attaches a fresh content-cards observer
 * to the view lifecycle, which onPause detaches. The remaining methods answer section clicks by
 * starting other screens, some after an analytics event, or by running unlock work on the view
 * model's scope.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.braze.models.cards.Card
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.StartActivateCardFromDashboard
import com.brarilia.brarilia.analytics.ViewSavings
import com.brarilia.brarilia.analytics.ViewTransactions
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.dashboard.CardsFeedActivity
import com.brarilia.brarilia.fleet.MoreTransactionsActivity
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.savings.SavingsActivity
import com.brarilia.brarilia.savings.model.SavingsGraphModel
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewDashboardScreenEvent
import com.brarilia.brarilia.braze.BrazeDynamicContentWidget
import com.brarilia.brarilia.card.event.CardEventSignal
import com.brarilia.brarilia.card.fragment.CardFragmentListener
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.contentcard.ContentCardsObserver
import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardCardSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardStateBinder
import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardStateRenderer
import com.brarilia.brarilia.dashboard.fragment.viewsection.MarketingSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.MonthlyDiscountSectionRenderer
import com.brarilia.brarilia.dashboard.fragment.viewsection.ReferralBonusSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.SavingsSection
import com.brarilia.brarilia.dashboard.viewmodel.AccountViewModel
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.databinding.FragmentDashboardBinding
import com.brarilia.brarilia.databinding.SectionAccountLockedBinding
import com.brarilia.brarilia.databinding.SectionBonusEarnedBinding
import com.brarilia.brarilia.databinding.ContactSupportBannerBinding
import com.brarilia.brarilia.databinding.SectionCreditsBinding
import com.brarilia.brarilia.databinding.SectionEarningStepsBinding
import com.brarilia.brarilia.databinding.SectionEarningsBinding
import com.brarilia.brarilia.databinding.SectionFleetCardStatusBinding
import com.brarilia.brarilia.databinding.SectionFleetHeaderBinding
import com.brarilia.brarilia.databinding.SectionFleetTransactionsBinding
import com.brarilia.brarilia.databinding.SectionFooterBinding
import com.brarilia.brarilia.databinding.SectionHeaderBinding
import com.brarilia.brarilia.databinding.SectionMarketingCarouselBinding
import com.brarilia.brarilia.databinding.RewardsCardBinding
import com.brarilia.brarilia.databinding.SectionBrariliaCardFaqBinding
import com.brarilia.brarilia.databinding.SectionReferralBinding
import com.brarilia.brarilia.databinding.SectionReferralBonusTrackerBinding
import com.brarilia.brarilia.databinding.PointsBinding
import com.brarilia.brarilia.databinding.SectionSavingsChartBinding
import com.brarilia.brarilia.databinding.SectionSignupBinding
import com.brarilia.brarilia.databinding.PartialSupportOptionsBinding
import com.brarilia.brarilia.databinding.TwoFaBannerBinding
import com.brarilia.brarilia.dashboard.fragment.viewsection.ViewSectionClickAction
import com.brarilia.brarilia.extensions.callSupport
import com.brarilia.brarilia.extensions.widget.ConsumeInsetsListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.widget.textview.SquareTextView
import com.brarilia.brarilia.dashboard.viewmodel.CardUnlockLambda
import com.brarilia.brarilia.dashboard.viewmodel.FleetCardLoadLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * onClose, onRetry and onSyncFleetInfo, which come from these interfaces, all end in the same
 * viewModel.syncFleetInfo call, so any of them only asks for fresh fleet info.
 */
class DashboardFragment : Fragment(), CardFragmentListener, DashboardCallbacks, DashboardActionListener {
    /**
     * Assigned once in onCreateView. onViewCreated, the section helpers and the click handlers all
     * reach views through it, so they may only run after onCreateView has returned.
     */
    var binding: FragmentDashboardBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Koin creates this lazily on first access and scopes it to the fragment. The coroutines
     * launched on its viewModelScope therefore outlive the fragment's view.
     */
    val viewModel: DashboardViewModel by viewModel()

    /** The driver's session: a guest or a signed-in driver, which the sections show (DashboardStateObserver's last kind). */
    val accountViewModel: AccountViewModel by viewModel()

    /**
     * Injected lazily by Koin. It is used by onResume and by the click handlers that start other
     * screens.
     */
    val analytics: AnalyticsManager by inject()

    /**
     * The section helpers below are created in onViewCreated with this fragment and are set back
     * to null in onDestroyView. A destroyed view is therefore not kept alive through them while
     * the fragment instance waits on the back stack.
     */
    var dashboardSection: DashboardStateBinder? = null
    var cardStatusSection: ReferralBonusSection? = null
    var fleetSection: DashboardCardSection? = null
    var transactionsSection: SavingsSection? = null
    var creditsSection: MonthlyDiscountSectionRenderer? = null
    /**
     * referralSection and savingsSection share one class and differ only in the integer they are
     * constructed with: 0 and 1 in onViewCreated.
     */
    var referralSection: DashboardStateRenderer? = null
    var savingsSection: DashboardStateRenderer? = null
    /**
     * Its carouselAdapter is cleared in onDestroyView before the section itself is dropped.
     */
    var marketingSection: MarketingSection? = null

    /**
     * Replaced with a new instance on every onResume. onPause checks isInitialized before removing
     * it from the view lifecycle.
     */
    lateinit var brazeContentCardManager: ContentCardsObserver
    /**
     * Read by onResume as the forceReload flag and then reset to false. A true value therefore
     * affects only the next reload.
     */
    var pendingReload = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // The layout's root must be a ConstraintLayout, otherwise this cast throws. The same
        // object is later passed as both the binding root and its container.
        val rootLayout = view as ConstraintLayout

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> View.requireChild(id: Int): T {
            // Searches the receiver's descendants rather than the whole screen. That is why the
            // section lookups below run on the section view: ids such as image_chevron and
            // text_title occur in more than one section.
            val found: View? = ViewBindings.findChildViewById(this, id)
            // T is erased at runtime, so this cast checks nothing. A view of the wrong type only
            // fails with ClassCastException where the caller uses it at its declared type.
            @Suppress("UNCHECKED_CAST")
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        // The fourteen dividers are only collected here. They go into the root binding in the same
        // order as its constructor parameters.
        val divider = view.requireChild<View>(R.id.divider)
        val dividerContactSupport = view.requireChild<View>(R.id.divider_contact_support)
        val dividerFleetCardStatus = view.requireChild<View>(R.id.divider_fleet_card_status)
        val dividerFleetHeader = view.requireChild<View>(R.id.divider_fleet_header)
        val dividerFleetTransactions = view.requireChild<View>(R.id.divider_fleet_transactions)
        val dividerHeader = view.requireChild<View>(R.id.divider_header)
        val dividerMarketingCard = view.requireChild<View>(R.id.divider_marketing_card)
        val dividerMarketingCarousel = view.requireChild<View>(R.id.divider_marketing_carousel)
        val dividerMonthlyDiscount = view.requireChild<View>(R.id.divider_monthly_discount)
        val dividerPunchCard = view.requireChild<View>(R.id.divider_punch_card)
        val dividerReferral = view.requireChild<View>(R.id.divider_referral)
        val dividerReferralBonusTracker = view.requireChild<View>(R.id.divider_referral_bonus_tracker)
        val dividerSavingsChart = view.requireChild<View>(R.id.divider_savings_chart)
        val dividerTwoFa = view.requireChild<View>(R.id.divider_two_fa)
        // The result is discarded, but the lookup still throws if the view is missing. The same
        // pattern recurs below for views that the bindings do not keep.
        view.requireChild<NestedScrollView>(R.id.list_content)
        val notificationIcon = view.requireChild<AppCompatImageView>(R.id.notification_icon)
        // The generated bind does its own child lookups on the banner view, unlike the hand-built
        // bindings around it.
        val sectionContactSupport = ContactSupportBannerBinding.bind(view.requireChild(R.id.section_contact_support))

        val fleetCardStatusView = view.requireChild<View>(R.id.section_fleet_card_status)
        // Only the views passed to SectionFleetCardStatusBinding are kept. The preparing-stage
        // images and the texts are checked for presence and then dropped.
        fleetCardStatusView.requireChild<AppCompatImageView>(R.id.background_preparing)
        val backgroundReady = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.background_ready)
        val backgroundShipped = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.background_shipped)
        val buttonActivateCard = fleetCardStatusView.requireChild<MaterialButton>(R.id.button_activate_card)
        fleetCardStatusView.requireChild<AppCompatImageView>(R.id.checkmark_preparing)
        val checkmarkReady = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.checkmark_ready)
        val checkmarkShipped = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.checkmark_shipped)
        fleetCardStatusView.requireChild<AppCompatImageView>(R.id.image_preparing)
        fleetCardStatusView.requireChild<AppCompatImageView>(R.id.image_ready)
        fleetCardStatusView.requireChild<AppCompatImageView>(R.id.image_shipped)
        val progressReady = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.progress_ready)
        val progressShipped = fleetCardStatusView.requireChild<AppCompatImageView>(R.id.progress_shipped)
        fleetCardStatusView.requireChild<AppCompatTextView>(R.id.text_brarilia_card_status)
        fleetCardStatusView.requireChild<AppCompatTextView>(R.id.text_preparing)
        fleetCardStatusView.requireChild<AppCompatTextView>(R.id.text_ready)
        fleetCardStatusView.requireChild<AppCompatTextView>(R.id.text_shipped)
        // The positional arguments must follow the constructor's parameter order. Two
        // AppCompatImageView arguments swapped here would still compile and silently bind the
        // wrong views.
        val sectionFleetCardStatus = SectionFleetCardStatusBinding(
            fleetCardStatusView as ConstraintLayout,
            backgroundReady,
            backgroundShipped,
            buttonActivateCard,
            checkmarkReady,
            checkmarkShipped,
            progressReady,
            progressShipped,
        )

        // The fleet header's root is a FrameLayout, unlike most sections, and the cast below
        // depends on that.
        val fleetHeaderView = view.requireChild<View>(R.id.section_fleet_header)
        val assignedCardLayout = fleetHeaderView.requireChild<ConstraintLayout>(R.id.assigned_card_layout)
        val buttonFleetAction = fleetHeaderView.requireChild<MaterialButton>(R.id.button_fleet_action)
        val buttonFleetActionReLock = fleetHeaderView.requireChild<MaterialButton>(R.id.button_fleet_action_re_lock)
        val buttonUnlockNewCard = fleetHeaderView.requireChild<MaterialButton>(R.id.button_unlock_new_card)
        fleetHeaderView.requireChild<FrameLayout>(R.id.fleet_buttons)
        fleetHeaderView.requireChild<AppCompatImageView>(R.id.image_credit_card)
        // The account-locked block sits inside the fleet header, so its children are looked up
        // from accountLockedView. Its binding keeps only the root and the title text.
        val accountLockedView = fleetHeaderView.requireChild<View>(R.id.section_account_locked)
        accountLockedView.requireChild<AppCompatImageView>(R.id.image_icon)
        accountLockedView.requireChild<FrameLayout>(R.id.section_background)
        accountLockedView.requireChild<AppCompatTextView>(R.id.text_contact_manager)
        val textLockedTitle = accountLockedView.requireChild<AppCompatTextView>(R.id.text_locked_title)
        val sectionAccountLocked = SectionAccountLockedBinding(accountLockedView as ConstraintLayout, textLockedTitle)
        fleetHeaderView.requireChild<LinearLayoutCompat>(R.id.section_dots)
        fleetHeaderView.requireChild<LinearLayoutCompat>(R.id.section_info)
        val sectionMainFleetInfo = fleetHeaderView.requireChild<ConstraintLayout>(R.id.section_main_fleet_info)
        val textEndDigits = fleetHeaderView.requireChild<AppCompatTextView>(R.id.text_end_digits)
        fleetHeaderView.requireChild<AppCompatTextView>(R.id.text_fleet_locked_message)
        val textFleetPrimaryMessage = fleetHeaderView.requireChild<AppCompatTextView>(R.id.text_fleet_primary_message)
        val textFleetSecondaryMessage = fleetHeaderView.requireChild<AppCompatTextView>(R.id.text_fleet_secondary_message)
        fleetHeaderView.requireChild<AppCompatTextView>(R.id.text_last_used_card)
        val sectionFleetHeader = SectionFleetHeaderBinding(
            fleetHeaderView as FrameLayout,
            assignedCardLayout,
            buttonFleetAction,
            buttonFleetActionReLock,
            buttonUnlockNewCard,
            sectionAccountLocked,
            sectionMainFleetInfo,
            textEndDigits,
            textFleetPrimaryMessage,
            textFleetSecondaryMessage,
        )

        // The transactions list, its button and its divider are kept for the section helpers. The
        // section title is only checked.
        val fleetTransactionsView = view.requireChild<View>(R.id.section_fleet_transactions)
        val buttonViewTransactions = fleetTransactionsView.requireChild<MaterialButton>(R.id.button_view_transactions)
        val dividerTransactions = fleetTransactionsView.requireChild<View>(R.id.divider_transactions)
        val listTransactions = fleetTransactionsView.requireChild<RecyclerView>(R.id.list_transactions)
        fleetTransactionsView.requireChild<AppCompatTextView>(R.id.text_transactions)
        val sectionFleetTransactions = SectionFleetTransactionsBinding(
            fleetTransactionsView as ConstraintLayout,
            buttonViewTransactions,
            dividerTransactions,
            listTransactions,
        )

        val footerView = view.requireChild<View>(R.id.section_footer)
        // sectionSupport is the footer's support options. onViewCreated later wires its call and
        // chat buttons.
        val sectionSupport = PartialSupportOptionsBinding.bind(footerView.requireChild(R.id.sectionSupport))
        val sectionFooter = SectionFooterBinding(footerView as ConstraintLayout, sectionSupport)

        // The header nests three sub-sections: credits, card FAQ and sign-up. Each is bound from
        // its own root before the header binding is built from them.
        val headerView = view.requireChild<View>(R.id.section_header)
        val creditsView = headerView.requireChild<View>(R.id.section_credits)
        creditsView.requireChild<AppCompatImageView>(R.id.image_chevron)
        creditsView.requireChild<AppCompatTextView>(R.id.text_credits)
        val textCreditsAmount = creditsView.requireChild<AppCompatTextView>(R.id.text_credits_amount)
        val sectionCredits = SectionCreditsBinding(creditsView as ConstraintLayout, textCreditsAmount)
        val cardFaqView = headerView.requireChild<View>(R.id.section_brarilia_card_faq)
        // This image_chevron is searched inside cardFaqView, so it is the FAQ's own chevron and
        // not the credits one looked up above.
        cardFaqView.requireChild<AppCompatImageView>(R.id.image_chevron)
        cardFaqView.requireChild<AppCompatTextView>(R.id.text_title)
        val sectionBrariliaCardFaq = SectionBrariliaCardFaqBinding(cardFaqView as ConstraintLayout)
        val signupView = headerView.requireChild<View>(R.id.section_signup)
        val buttonLogin = signupView.requireChild<MaterialButton>(R.id.button_login)
        val buttonSignUp = signupView.requireChild<MaterialButton>(R.id.button_sign_up)
        signupView.requireChild<AppCompatTextView>(R.id.text_signup_to_save)
        val sectionSignup = SectionSignupBinding(signupView as ConstraintLayout, buttonLogin, buttonSignUp)
        val textGreeting = headerView.requireChild<AppCompatTextView>(R.id.text_greeting)
        val sectionHeader = SectionHeaderBinding(
            headerView as ConstraintLayout,
            sectionCredits,
            sectionBrariliaCardFaq,
            sectionSignup,
            textGreeting,
        )

        // The marketing card and the punch card are BrazeDynamicContentWidget views kept directly
        // in the root binding, without a wrapper binding.
        val sectionMarketingCard = view.requireChild<BrazeDynamicContentWidget>(R.id.section_marketing_card)
        val marketingCarouselView = view.requireChild<View>(R.id.section_marketing_carousel)
        val carouselRecyclerView = marketingCarouselView.requireChild<RecyclerView>(R.id.carousal_recycler_view)
        val sectionMarketingCarousel = SectionMarketingCarouselBinding(
            marketingCarouselView as ConstraintLayout,
            carouselRecyclerView,
        )
        // Bound through the generated bind, which performs its own lookups on the monthly-discount
        // view.
        val sectionMonthlyDiscount = RewardsCardBinding.bind(view.requireChild(R.id.section_monthly_discount))
        val sectionPunchCard = view.requireChild<BrazeDynamicContentWidget>(R.id.section_punch_card)

        val referralView = view.requireChild<View>(R.id.section_referral)
        val buttonCopy = referralView.requireChild<MaterialButton>(R.id.button_copy)
        val buttonMoreInfo = referralView.requireChild<MaterialButton>(R.id.button_more_info)
        val imageBackground = referralView.requireChild<ShapeableImageView>(R.id.image_background)
        val textReferralCode = referralView.requireChild<AppCompatTextView>(R.id.text_referral_code)
        // text_title also exists in the FAQ section and at the root. Searching inside referralView
        // checks this section's own copy.
        referralView.requireChild<AppCompatTextView>(R.id.text_title)
        val sectionReferral = SectionReferralBinding(
            referralView as ConstraintLayout,
            buttonCopy,
            buttonMoreInfo,
            imageBackground,
            textReferralCode,
        )

        // The tracker nests three levels: tracker, then sectionEarningSteps, then sectionEarnings.
        // The bindings are built innermost first because each outer one takes the inner one as an
        // argument.
        val bonusTrackerView = view.requireChild<View>(R.id.section_referral_bonus_tracker)
        bonusTrackerView.requireChild<Barrier>(R.id.barrierBottom)
        val buttonInviteFriend = bonusTrackerView.requireChild<MaterialButton>(R.id.buttonInviteFriend)
        val dividerTop = bonusTrackerView.requireChild<View>(R.id.divider_top)
        val sectionBackground = bonusTrackerView.requireChild<View>(R.id.sectionBackground)
        val bonusEarnedView = bonusTrackerView.requireChild<View>(R.id.sectionBonusEarned)
        val textContinueEarningTitle = bonusEarnedView.requireChild<AppCompatTextView>(R.id.textContinueEarningTitle)
        val textYouEarnedTitle = bonusEarnedView.requireChild<AppCompatTextView>(R.id.textYouEarnedTitle)
        val sectionBonusEarned = SectionBonusEarnedBinding(
            bonusEarnedView as LinearLayout,
            textContinueEarningTitle,
            textYouEarnedTitle,
        )
        // sectionEarnings is looked up from earningStepsView, not from the tracker, since it is a
        // child of the earning steps block.
        val earningStepsView = bonusTrackerView.requireChild<View>(R.id.sectionEarningSteps)
        val earningsView = earningStepsView.requireChild<View>(R.id.sectionEarnings)
        val imageFirstDone = earningsView.requireChild<AppCompatImageView>(R.id.imageFirstDone)
        val imageFourthDone = earningsView.requireChild<AppCompatImageView>(R.id.imageFourthDone)
        val imageSecondDone = earningsView.requireChild<AppCompatImageView>(R.id.imageSecondDone)
        val imageThirdDone = earningsView.requireChild<AppCompatImageView>(R.id.imageThirdDone)
        val sectionDivider = earningsView.requireChild<View>(R.id.section_divider)
        earningsView.requireChild<FlexboxLayout>(R.id.sectionItems)
        val textFirst = earningsView.requireChild<SquareTextView>(R.id.textFirst)
        val textFirstValue = earningsView.requireChild<AppCompatTextView>(R.id.textFirstValue)
        val textFourth = earningsView.requireChild<SquareTextView>(R.id.textFourth)
        val textFourthValue = earningsView.requireChild<AppCompatTextView>(R.id.textFourthValue)
        val textRemaining = earningsView.requireChild<AppCompatTextView>(R.id.textRemaining)
        val textSecond = earningsView.requireChild<SquareTextView>(R.id.textSecond)
        val textSecondValue = earningsView.requireChild<AppCompatTextView>(R.id.textSecondValue)
        val textThird = earningsView.requireChild<SquareTextView>(R.id.textThird)
        val textThirdValue = earningsView.requireChild<AppCompatTextView>(R.id.textThirdValue)
        // Holds the four step rows, each with a done image, a SquareTextView and a value text,
        // plus the remaining-count text and the divider. The arguments are positional and several
        // share a type, so their order must match the constructor.
        val sectionEarnings = SectionEarningsBinding(
            earningsView as LinearLayout,
            imageFirstDone,
            imageFourthDone,
            imageSecondDone,
            imageThirdDone,
            sectionDivider,
            textFirst,
            textFirstValue,
            textFourth,
            textFourthValue,
            textRemaining,
            textSecond,
            textSecondValue,
            textThird,
            textThirdValue,
        )
        earningStepsView.requireChild<AppCompatTextView>(R.id.textEarnsTitle)
        val sectionEarningSteps = SectionEarningStepsBinding(earningStepsView as LinearLayout, sectionEarnings)
        val sectionReferralBonusTracker = SectionReferralBonusTrackerBinding(
            bonusTrackerView as ConstraintLayout,
            buttonInviteFriend,
            dividerTop,
            sectionBackground,
            sectionBonusEarned,
            sectionEarningSteps,
        )

        // The reward points view is bound through its generated bind.
        val sectionRewardPoints = PointsBinding.bind(view.requireChild(R.id.section_reward_points))

        val savingsChartView = view.requireChild<View>(R.id.section_savings_chart)
        val buttonViewSavings = savingsChartView.requireChild<MaterialButton>(R.id.button_view_savings)
        val savingsChart = savingsChartView.requireChild<BarChart>(R.id.savings_chart)
        savingsChartView.requireChild<AppCompatTextView>(R.id.text_chart_title)
        val textSavingsTitle = savingsChartView.requireChild<AppCompatTextView>(R.id.text_savings_title)
        val textTotalSavings = savingsChartView.requireChild<AppCompatTextView>(R.id.text_total_savings)
        // Keeps the chart, its button and the two title/total texts. The chart title is only
        // checked above.
        val sectionSavingsChart = SectionSavingsChartBinding(
            savingsChartView as ConstraintLayout,
            buttonViewSavings,
            savingsChart,
            textSavingsTitle,
            textTotalSavings,
        )

        val sectionTwoFa = TwoFaBannerBinding.bind(view.requireChild(R.id.section_two_fa))
        val swipe = view.requireChild<SwipeRefreshLayout>(R.id.swipe)
        // Checked from the root, so the first text_title found among the root's descendants
        // satisfies it.
        view.requireChild<AppCompatTextView>(R.id.text_title)

        // rootLayout fills both the root and the container parameters. onViewCreated installs the
        // insets listener on that same container.
        binding = FragmentDashboardBinding(
            rootLayout,
            rootLayout,
            divider,
            dividerContactSupport,
            dividerFleetCardStatus,
            dividerFleetHeader,
            dividerFleetTransactions,
            dividerHeader,
            dividerMarketingCard,
            dividerMarketingCarousel,
            dividerMonthlyDiscount,
            dividerPunchCard,
            dividerReferral,
            dividerReferralBonusTracker,
            dividerSavingsChart,
            dividerTwoFa,
            notificationIcon,
            sectionContactSupport,
            sectionFleetCardStatus,
            sectionFleetHeader,
            sectionFleetTransactions,
            sectionFooter,
            sectionHeader,
            sectionMarketingCard,
            sectionMarketingCarousel,
            sectionMonthlyDiscount,
            sectionPunchCard,
            sectionReferral,
            sectionReferralBonusTracker,
            sectionRewardPoints,
            sectionSavingsChart,
            sectionTwoFa,
            swipe,
        )
        // Read back through the delegate just assigned, so the returned view is the inflated
        // ConstraintLayout.
        return binding.root
    }

    /**
     * The fragment can outlive its view. Dropping the helpers here, and clearing the carousel
     * adapter first, releases the old view tree; onViewCreated builds new helpers for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dashboardSection = null
        cardStatusSection = null
        fleetSection = null
        transactionsSection = null
        creditsSection = null
        referralSection = null
        savingsSection = null
        marketingSection?.carouselAdapter = null
        marketingSection = null
    }

    /**
     * onResume adds a new content-cards observer each time. Removing it here keeps repeated
     * resume/pause cycles from stacking observers on the same view lifecycle.
     */
    override fun onPause() {
        super.onPause()
        if (::brazeContentCardManager.isInitialized) {
            viewLifecycleOwner.lifecycle.removeObserver(brazeContentCardManager)
        }
    }

    /**
     * Runs on every resume, including the first, so the first display triggers both this reload
     * and the loadContent at the end of onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        analytics.track(ViewDashboardScreenEvent.viewDashboardScreen)
        // Copied before the launch because pendingReload is reset at the end of this method. The
        // coroutine may start later, and reading the field then would see false.
        val forceReload = pendingReload
        // The reload runs on Dispatchers.IO in viewModelScope and is handed to launchJob under the
        // key "reloadContent". It is not cancelled when the view goes away.
        viewModel.launchJob(
            "reloadContent",
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.reloadContent(forceReload) },
        )
        // Built with the fragment's lifecycleScope, not the view's, and with a
        // DashboardCardsListener that calls back into this fragment.
        brazeContentCardManager = ContentCardsObserver(
            requireContext(),
            DashboardCardsListener(this),
            lifecycleScope,
        )
        // Added to the view lifecycle while it is already resumed. onPause removes it again.
        viewLifecycleOwner.lifecycle.addObserver(brazeContentCardManager)
        pendingReload = false
    }

    override fun onClose() {
        viewModel.syncFleetInfo()
    }

    override fun onRetry() {
        viewModel.syncFleetInfo()
    }

    override fun onSyncFleetInfo() {
        viewModel.syncFleetInfo()
    }

    /**
     * The confirm dialog's answer: the card (its id, or the typed number) and the vehicle go to the
     * purchase-lock verification; a rejected try comes back as the unlock-error dialog.
     */
    override fun viewCardUnlock(isCardAssigned: Boolean, cardId: Int?, vehicleNumber: String?) {
        // A null vehicleNumber is passed as an empty string, while a null cardId is passed through
        // unchanged. The work runs on Dispatchers.IO in the view model's scope, and the launched
        // coroutine is handed to invoke.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            CardUnlockLambda(viewModel, cardId, vehicleNumber.orEmpty(), isCardAssigned).invoke(this)
        }
    }

    /** The unlocked card's Lock card: its purchases lock again at the backend, and the header follows. */
    fun reLockCard() {
        // Runs on Dispatchers.IO in viewModelScope, so leaving the screen does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO) { FleetCardLoadLambda(viewModel).invoke(this) }
    }

    /** The notification bell opens the content-cards feed. */
    fun openNotifications() {
        // Started with an explicit intent that carries no extras.
        startActivity(Intent(requireContext(), CardsFeedActivity::class.java))
    }

    /** The fleet header's new-card unlock button follows the flag the view model posts. */
    fun enabledNewCard(enabled: Any?) {
        // Only a Boolean true enables the button. Null, false or a value of any other type
        // disables it; for example, a posted "true" string leaves it disabled.
        binding.fleetCard.buttonUnlockNewCard.isEnabled = enabled == true
    }

    /** Fleet info synced after an unlock try: the dashboard loads again for it. */
    fun unlockNewCardLiveData(fleetInfo: Any?) {
        // Any value that is not a FleetInfoEntity, null included, is ignored and loads nothing.
        if (fleetInfo is FleetInfoEntity) viewModel.loadContent()
    }

    /** The reservation two-factor banner, while the fragment is resumed. */
    suspend fun observeTwoFactorBanner() = DashboardBannerCollector(1, this).collect()

    /** The contact-support banner that a failed payment raises, while the fragment is resumed. */
    suspend fun observePaymentErrorBanner() = DashboardBannerCollector(3, this).collect()

    /** The monthly discount card's button opens the discounts details on the program shown. */
    fun onViewRewardsButtonClicked(discounts: MonthlyDiscountProgramModel) {
        // The whole program model travels as the "discounts_data" extra, and the details screen
        // must read it under the same key.
        startActivity(Intent(requireContext(), DiscountsDetailsActivity::class.java).putExtra("discounts_data", discounts))
    }

    /** The punch card opens the page its content card links to. */
    fun onShowPunchCardDialogClick(card: Card) {
        // The click is logged before the URL is checked, so it is recorded even when nothing
        // opens. A null or empty url starts no screen.
        card.logClick()
        card.url?.takeIf { it.isNotEmpty() }?.let { startActivity(CustomWebActivity.createIntent(requireContext(), it)) }
    }

    /** The savings chart's button opens the savings screen, for the fleet when the report is a fleet's. */
    fun onSavingsTimeIconClick(savings: SavingsGraphModel) {
        analytics.track(ViewSavings.viewSavings)
        val intent = Intent(requireContext(), SavingsActivity::class.java)
        // When fleetId is null, no "fleet-id" extra is added and the savings screen starts without
        // it. Otherwise the value is passed through toInt.
        savings.fleetId?.let { intent.putExtra("fleet-id", it.toInt()) }
        startActivity(intent)
    }

    /** The card shipment panel's button opens the activation of the card. */
    fun activateCard(card: CardEntity) {
        analytics.track(StartActivateCardFromDashboard.startActivateCardFromDashboard)
        // The whole CardEntity is sent as the "card" extra.
        startActivity(Intent(requireContext(), ActivateCardActivity::class.java).putExtra("card", card))
    }

    /** The fleet transactions panel's button opens all of the fleet's transactions. */
    fun openFleetTransactions(fleetId: Int) {
        analytics.track(ViewTransactions.INSTANCE)
        // driverId is always 0 here; only fleetId varies.
        startActivity(Intent(requireContext(), MoreTransactionsActivity::class.java).putExtra("fleetId", fleetId).putExtra("driverId", 0))
    }

    /** Opens a transaction's page in the app's web screen. */
    fun openWebPage(url: String) {
        // Opens any given URL in the in-app web screen, with no check for an empty value.
        startActivity(CustomWebActivity.createIntent(requireContext(), url))
    }

    /**
     * The section helpers are created before any listener or observer is registered below, so they
     * exist by the time those callbacks run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dashboardSection = DashboardStateBinder(this)
        cardStatusSection = ReferralBonusSection(this)
        fleetSection = DashboardCardSection(this)
        transactionsSection = SavingsSection(this)
        creditsSection = MonthlyDiscountSectionRenderer(this)
        referralSection = DashboardStateRenderer(this, 0)
        savingsSection = DashboardStateRenderer(this, 1)
        marketingSection = MarketingSection(this)

        binding.apply {
            // Insets reaching the root container are consumed by ConsumeInsetsListener.
            container.setOnApplyWindowInsetsListener(ConsumeInsetsListener())

            // A pull to refresh calls loadContent directly, without the forceReload flag that
            // onResume passes.
            swipe.setOnRefreshListener { viewModel.loadContent() }
            notificationIcon.setOnClickListener { openNotifications() }
        }

        // dashboardSection was set just above, so this block always runs. section.fragment.binding
        // is this fragment's own binding.
        dashboardSection?.let { section ->
            val support = section.fragment.binding.sectionFooter.sectionSupport
            // Both support buttons use debounced clicks, so rapid repeated taps do not start
            // several calls or chats.
            support.buttonCallUs.setDebouncedClick { requireContext().callSupport() }
            support.buttonChat.setDebouncedClick { ViewSectionClickAction(section, 2).invoke() }
        }

        // The app-wide events are observed with viewLifecycleOwner, so each subscription ends when
        // the view is destroyed and the next view subscribes again.
        SettingsDefaultEvent.INSTANCE.observable.observe(viewLifecycleOwner, DashboardStateObserver(this, 5))

        CheckoutCloseEvent.INSTANCE.observable.observe(viewLifecycleOwner, DashboardStateObserver(this, 9))

        CardEventSignal.observable.observe(viewLifecycleOwner, DashboardStateObserver(this, 10))

        // Two view-model outputs are handled inline; the rest go to DashboardStateObserver
        // instances. The integer passed to each observer differs per source: 0 to 10 and 12 are
        // used in this method.
        viewModel.fleetCardLiveData.observe(viewLifecycleOwner) { enabledNewCard(it) }
        viewModel.fleetInfoLiveData.observe(viewLifecycleOwner) { unlockNewCardLiveData(it) }
        viewModel.contentMediator.observe(viewLifecycleOwner, DashboardStateObserver(this, 0))
        viewModel.fleetContentLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 1))
        viewModel.fleetStateLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 3))
        viewModel.purchaseLockLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 2))
        viewModel.referralLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 4))
        viewModel.spendingReportLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 6))
        viewModel.rewardsProgramLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 7))
        viewModel.pointsLiveData.observe(viewLifecycleOwner, DashboardStateObserver(this, 8))
        accountViewModel.getAccountSessionState().observe(viewLifecycleOwner, DashboardStateObserver(this, 12))

        // Both collectors run in the fragment's lifecycleScope rather than the view's. Each one is
        // a suspending collect inside its own coroutine.
        lifecycleScope.launch { observeTwoFactorBanner() }
        lifecycleScope.launch { observePaymentErrorBanner() }

        // The initial load for a new view. It is followed by the reload that onResume launches.
        viewModel.loadContent()
        accountViewModel.loadAccountSession()
    }
}
