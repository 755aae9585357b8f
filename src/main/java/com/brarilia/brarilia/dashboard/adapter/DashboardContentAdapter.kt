/*
 * Shows dashboard rows in a RecyclerView from the flat content list, and gathers section data from
 * State messages posted through showState. A conflated actor started in the given coroutine scope
 * passes each State to internalUpdate. That method rewrites one section field (header, tutorials,
 * reservations, nearby stops, goals, referral invite or the card flag) and then calls
 * renderContent. The RecyclerView reads only content. getItemViewType maps each model subclass to
 * an integer type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder sets
 * per-type margins and binds the model with any stored callback. Reservation holders have their
 * countdown timers cancelled when they are recycled.
 */
package com.brarilia.brarilia.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.common.extensions.toDpDimension
import com.brarilia.brarilia.dashboard.adapter.actions.MainHeaderItemAction
import com.brarilia.brarilia.dashboard.adapter.actions.ReferralInviteAction
import com.brarilia.brarilia.dashboard.adapter.actions.VideoTutorialAction
import com.brarilia.brarilia.dashboard.adapter.holder.FooterItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.MainHeaderItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.MonthlyGoalItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.BrariliaCardItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.NearbyStopItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.ReferralInviteItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.ReservationItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.SpacerItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.TitleItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.holder.VideoTutorialItemViewHolder
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import com.brarilia.brarilia.dashboard.adapter.model.UserRewardsModel
import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.rewards.model.MonthlyGoalModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import com.brarilia.brarilia.widget.recyclerview.TypedBindableViewHolder as BindableViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * The RecyclerView sees only content. The section fields below hold per-section data, which
 * reaches the screen only through renderContent after a State has been handled.
 */
class DashboardContentAdapter(
    val content: MutableList<DashboardContentItemModel> = mutableListOf(),
    val coroutineScope: CoroutineScope
) :
    RecyclerView.Adapter<BindableViewHolder<out DashboardContentItemModel, out Action<out DashboardContentItemModel>>>() {
    /**
     * Null until an UpdateMainHeader state arrives. Each later UpdateMainHeader replaces it with a
     * new HeaderItem.
     */
    var mainHeaderItem: DashboardContentItemModel.HeaderItem? = null
    /**
     * Each Show state clears its list before refilling it, so repeating a Show with the same data
     * never duplicates rows.
     */
    val videoTutorialItems: MutableList<DashboardContentItemModel.VideoTutorialItem> = arrayListOf()
    val reservationItems: MutableList<DashboardContentItemModel.ReservationItem> = arrayListOf()
    val nearbyStopsItems: MutableList<DashboardContentItemModel.NearbyStopItem> = arrayListOf()
    val monthlyGoalItems: MutableList<DashboardContentItemModel.MonthlyGoalItem> = arrayListOf()
    /**
     * Null before the first ShowReferralInvite and again after HideReferralInvite.
     */
    var referralInviteItem: DashboardContentItemModel.ReferralInviteItem? = null
    /**
     * Set only by ShowBrariliaCard and HideBrariliaCard; the card has no model data of its own.
     */
    var showBrariliaCardItem: Boolean = false

    /**
     * These callbacks are passed to holders at bind time. A row bound before its setter is called
     * receives the value stored at that moment, which may be null.
     */
    private var mainHeaderItemAction: ((MainHeaderItemAction) -> Unit)? = null
    private var videoTutorialAction: ((VideoTutorialAction) -> Unit)? = null
    /**
     * Unlike the two private callbacks above, this one has no setter and is assigned directly.
     * onBindViewHolder reads it for referral invite rows.
     */
    var referralInviteAction: ((ReferralInviteAction) -> Unit)? = null

    fun setMainHeaderItemAction(mainHeaderItemAction: (MainHeaderItemAction)
    -> Unit) {
        this.mainHeaderItemAction = mainHeaderItemAction
    }

    fun setVideoTutorial(videoTutorialAction: (VideoTutorialAction) -> Unit) {
        this.videoTutorialAction = videoTutorialAction
    }

    /**
     * Called only from the actor loop, one State at a time. Each branch changes exactly one
     * section and leaves every other section as it was, then calls renderContent so the change can
     * reach the list.
     */
    private fun internalUpdate(state: State) {
        when (state) {
            is State.UpdateMainHeader -> {
                mainHeaderItem =
                    DashboardContentItemModel.HeaderItem(
                        salutation = state.salutation,
                        user = state.user
                    )
                renderContent()
            }

            is State.ShowVideoTutorials -> {
                // Clearing first makes the section match the latest state only. For example, a
                // state with two tutorials followed by one with three leaves three items, not
                // five.
                videoTutorialItems.clear()
                state.videoTutorials.forEach {
                    videoTutorialItems.add(DashboardContentItemModel.VideoTutorialItem(it))
                }
                renderContent()
            }

            is State.HideVideoTutorials -> {
                // This branch clears the video tutorial section, then calls renderContent().
                videoTutorialItems.clear()
                renderContent()
            }

            is State.ShowReservationItems -> {
                reservationItems.clear()
                // For an empty list, takeIf returns null and forEach is skipped, so the section
                // ends up empty, the same result as HideReservation.
                state.reservations.takeIf {
                    it.isNotEmpty()
                }?.forEach {
                    reservationItems.add(DashboardContentItemModel.ReservationItem(model = it))
                }
                renderContent()
            }

            is State.HideReservation -> {
                reservationItems.clear()
                renderContent()
            }

            is State.ShowNearbyStops -> {
                nearbyStopsItems.clear()
                // For an empty list, takeIf returns null and nothing is added, so this leaves the
                // section empty, like HideNearbyStops.
                state.truckStops.takeIf {
                    it.isNotEmpty()
                }?.forEach {
                    nearbyStopsItems.add(DashboardContentItemModel.NearbyStopItem(it))
                }
                renderContent()
            }

            is State.HideNearbyStops -> {
                nearbyStopsItems.clear()
                renderContent()
            }

            is State.ShowMonthlyGoalItems -> {
                monthlyGoalItems.clear()
                // There is no takeIf guard here, but an empty goals list still leaves the section
                // empty after the clear.
                state.goals.forEach {
                    monthlyGoalItems.add(DashboardContentItemModel.MonthlyGoalItem(it))
                }
                renderContent()
            }

            is State.HideMonthlyGoalItems -> {
                monthlyGoalItems.clear()
                renderContent()
            }

            is State.ShowReferralInvite -> {
                // A new item is built on every ShowReferralInvite, replacing any earlier one.
                referralInviteItem =
                    DashboardContentItemModel.ReferralInviteItem(
                        model = state.rewards
                    )
                renderContent()
            }

            is State.HideReferralInvite -> {
                referralInviteItem = null
                renderContent()
            }

            is State.ShowBrariliaCard -> {
                // Only the flag changes. No model is stored, because the card row has no data of
                // its own.
                showBrariliaCardItem = true
                renderContent()
            }

            is State.HideBrariliaCard -> {
                showBrariliaCardItem = false
                renderContent()
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so every constant it can return needs a branch here.
     * Any other value reaches the throwing else.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<out DashboardContentItemModel, out Action<out DashboardContentItemModel>> {
        when (viewType) {
            MAIN_HEADER_ITEM_TYPE -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                // Passing parent still lets the layout's root params resolve against it.
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.partial_dashboard_header, parent, false
                )
                return MainHeaderItemViewHolder(headerView)
            }

            VIDEO_TUTORIAL_TYPE_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_video_tutorial, parent, false
                )
                return VideoTutorialItemViewHolder(headerView)
            }

            TITLE_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dashboard_content_title, parent, false
                )
                return TitleItemViewHolder(headerView)
            }

            RESERVATION_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_reservation, parent, false
                )
                return ReservationItemViewHolder(headerView)
            }

            MONTHLY_GOAL_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dashboard_monthly_goal, parent, false
                )
                return MonthlyGoalItemViewHolder(headerView)
            }

            NEARBY_STOPS_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_brarilia_truck_stop_details, parent, false
                )
                return NearbyStopItemViewHolder(headerView)
            }

            SPACER_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_white_space_content, parent, false
                )
                return SpacerItemViewHolder(headerView)
            }

            FOOTER_ITEM_TYPE -> {
                val footerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.partial_dashboard_footer, parent, false
                )
                return FooterItemViewHolder(footerView)
            }

            REFERRAL_INVITE_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.partial_referral_invite_banner, parent, false
                )
                return ReferralInviteItemViewHolder(headerView)
            }

            BRARILIA_CARD_ITEM_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.partial_brarilia_card_banner, parent, false
                )
                return BrariliaCardItemViewHolder(headerView)
            }

            else -> throw Exception("Item type invalid")
        }

    }

    override fun getItemCount(): Int {
        // The count follows content only. Section fields that have not yet been rendered into
        // content add no rows.
        return content.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null. Null matches no branch and reaches
        // the throwing else, as does any subclass not listed here.
        return when (content.getOrNull(position)) {
            is DashboardContentItemModel.HeaderItem -> MAIN_HEADER_ITEM_TYPE
            is DashboardContentItemModel.VideoTutorialItem -> VIDEO_TUTORIAL_TYPE_ITEM_TYPE
            is DashboardContentItemModel.TitleItem -> TITLE_ITEM_TYPE
            is DashboardContentItemModel.ReservationItem -> RESERVATION_ITEM_TYPE
            is DashboardContentItemModel.MonthlyGoalItem -> MONTHLY_GOAL_TYPE
            is DashboardContentItemModel.ReferralInviteItem -> REFERRAL_INVITE_TYPE
            is DashboardContentItemModel.BrariliaCardItem -> BRARILIA_CARD_ITEM_TYPE
            is DashboardContentItemModel.NearbyStopItem -> NEARBY_STOPS_ITEM_TYPE
            is DashboardContentItemModel.SpacerItem -> SPACER_ITEM_TYPE
            is DashboardContentItemModel.FooterItem -> FOOTER_ITEM_TYPE
            else -> throw Exception("Item type invalid")
        }
    }

    /**
     * The branch is chosen by holder type. The model at the position is cast with as?, so if a
     * holder and model do not match, the bind is skipped without an error.
     */
    override fun onBindViewHolder(
        holder: BindableViewHolder<out DashboardContentItemModel, out Action<out DashboardContentItemModel>>,
        position: Int
    ) {
        // This local val shadows the content property, so the next line uses this.content to reach
        // the list.
        val content = content.getOrNull(position)
        // At position 0 this is getOrNull(-1), which gives null.
        val previousItem = this.content.getOrNull(position - 1)
        when (holder) {
            is MainHeaderItemViewHolder -> {

                (content as? DashboardContentItemModel.HeaderItem)?.apply {
                    holder.bind(this, mainHeaderItemAction)
                }
            }

            is TitleItemViewHolder -> {
                holder.apply {
                    // Title rows get 24 converted through toDpDimension with the view's display
                    // metrics, used for both the start and the end margin.
                    val startMargin = 24.toDpDimension(itemView.resources.displayMetrics)
                    val endMargin = 24.toDpDimension(itemView.resources.displayMetrics)
                    setLayoutParams(
                        BindableViewHolder.HolderLayoutParams(
                            startMargin,
                            endMargin = endMargin
                        )
                    )
                }

                (content as? DashboardContentItemModel.TitleItem)?.apply {
                    holder.bind(this)
                }
            }

            is VideoTutorialItemViewHolder -> {
                (content as? DashboardContentItemModel.VideoTutorialItem)?.apply {
                    holder.bind(this, videoTutorialAction)
                }
            }

            is ReservationItemViewHolder -> {
                // Margins are set only when the row follows a title or another reservation. For
                // example, a reservation at position 0 has a null previousItem, and no params are
                // set for it here.
                if (previousItem is DashboardContentItemModel.TitleItem || previousItem is DashboardContentItemModel.ReservationItem) {
                    holder.apply {
                        // This row gets 16 at the start and 24 at the end, both converted through
                        // toDpDimension.
                        val startMargin = 16.toDpDimension(itemView.resources.displayMetrics)
                        val endMargin = 24.toDpDimension(itemView.resources.displayMetrics)
                        setLayoutParams(
                            BindableViewHolder.HolderLayoutParams(
                                startMargin,
                                endMargin = endMargin
                            )
                        )
                    }
                }
                (content as? DashboardContentItemModel.ReservationItem)?.apply {
                    holder.bind(this)
                }
            }
            is NearbyStopItemViewHolder -> {
                (content as? DashboardContentItemModel.NearbyStopItem)?.apply {
                    holder.bind(this)
                }
            }

            is FooterItemViewHolder -> {
                holder.apply {
                    // Only one value is passed, so any other params take the defaults of
                    // HolderLayoutParams.
                    val margin = 16.toDpDimension(itemView.resources.displayMetrics)
                    setLayoutParams(
                        BindableViewHolder.HolderLayoutParams(
                            margin
                        )
                    )
                }
                (content as? DashboardContentItemModel.FooterItem)?.apply {
                    holder.bind(this)
                }
            }
            is MonthlyGoalItemViewHolder -> {
                holder.apply {
                    // Four positional values are passed, alternating the 16 and 24 conversions.
                    val margin = 16.toDpDimension(itemView.resources.displayMetrics)
                    val itemMargin = 24.toDpDimension(itemView.resources.displayMetrics)
                    setLayoutParams(
                        BindableViewHolder.HolderLayoutParams(
                            margin,
                            itemMargin,
                            margin,
                            itemMargin
                        )
                    )
                }
                (content as? DashboardContentItemModel.MonthlyGoalItem)?.apply {
                    holder.bind(this)
                }
            }

            is ReferralInviteItemViewHolder -> {
                holder.apply {
                    // Referral invite rows pass the same 24 conversion for all four positional
                    // values.
                    val margin = 24.toDpDimension(itemView.resources.displayMetrics)
                    setLayoutParams(
                        BindableViewHolder.HolderLayoutParams(
                            margin,
                            margin,
                            margin,
                            margin
                        )
                    )
                }
                (content as? DashboardContentItemModel.ReferralInviteItem)?.apply {
                    // Passes the current referralInviteAction. If it is reassigned later, rows
                    // only see the new value when they are bound again.
                    holder.bind(this, referralInviteAction)
                }
            }
            is BrariliaCardItemViewHolder -> {
                holder.apply {
                    // Card rows use the same four-way 24 margin as the referral invite banner.
                    val margin = 24.toDpDimension(itemView.resources.displayMetrics)
                    setLayoutParams(
                        BindableViewHolder.HolderLayoutParams(
                            margin,
                            margin,
                            margin,
                            margin
                        )
                    )
                }
                (content as? DashboardContentItemModel.BrariliaCardItem)?.apply {
                    holder.bind(this)
                }
            }
        }

    }

    /**
     * Before a reservation holder is reused for another position, its countdown timer is
     * cancelled. Other holder types go straight to the default handling.
     */
    override fun onViewRecycled(holder: BindableViewHolder<out DashboardContentItemModel, out Action<out DashboardContentItemModel>>) {

        if(holder is ReservationItemViewHolder){
            holder.cancelCountDownTimer()
        }
        super.onViewRecycled(holder)

    }   

    /**
     * These are the messages accepted by showState, each describing one section change. The
     * data-free cases are objects, so every Hide state of a given kind is the same instance.
     */
    sealed class State {
        /**
         * user defaults to null, so a header can be posted with only a salutation.
         */
        class UpdateMainHeader(
            val salutation: Int,
            val user: UserUIModel? = null
        ) : State()

        class ShowReservationItems(val reservations: List<ReservationUiModel>) : State()
        object HideReservation : State()
        class ShowNearbyStops(val truckStops: List<TruckStopUIModel>) : State()
        class ShowVideoTutorials(val videoTutorials: List<VideoEntity>) : State()

        object HideNearbyStops : State()
        object HideVideoTutorials : State()
        class ShowMonthlyGoalItems(val goals: List<MonthlyGoalModel>) : State()
        object HideMonthlyGoalItems : State()
        class ShowReferralInvite(val rewards: UserRewardsModel): State()
        object HideReferralInvite : State()

        object ShowBrariliaCard : State()
        object HideBrariliaCard : State()
    }

    /**
     * Channel.CONFLATED keeps at most one waiting State. If a new State is sent before the loop
     * takes the previous one, the new one replaces it, so only the latest waiting State reaches
     * internalUpdate.
     */
    private val eventsActor: SendChannel<State> =
        coroutineScope.actor(capacity = Channel.CONFLATED) {
            // Items are taken one at a time, so two calls to internalUpdate never run at once. The
            // loop ends when the channel is closed or the scope is cancelled.
            for (event in channel) {
                internalUpdate(event)
            }
        }

    fun showState(state: State) {
        // offer does not suspend, so this can be called from code that is not a coroutine. On a
        // conflated channel it never waits for space. Its Boolean result is ignored here.
        eventsActor.offer(state)
    }

    /**
     * Each constant must be distinct and used by both getItemViewType and onCreateViewHolder.
     * Otherwise a row could inflate a layout for a different model, or throw.
     */
    companion object {

        private const val MAIN_HEADER_ITEM_TYPE = 1
        private const val VIDEO_TUTORIAL_TYPE_ITEM_TYPE = 2
        private const val TITLE_ITEM_TYPE = 3
        private const val RESERVATION_ITEM_TYPE = 5
        private const val NEARBY_STOPS_ITEM_TYPE = 7
        private const val FOOTER_ITEM_TYPE = 8
        private const val SPACER_ITEM_TYPE = 9
        private const val MONTHLY_GOAL_TYPE = 10
        private const val REFERRAL_INVITE_TYPE = 11
        private const val BRARILIA_CARD_ITEM_TYPE = 12
    }
}
