/*
 * Defines the closed set of row kinds a dashboard list can show, each wrapping the data that one
 * row needs. Every kind overrides equals so that rows compare by content rather than by identity.
 * A header compares its salutation and user. A goal row compares chosen entity fields, and a
 * referral row compares the three rewards fields. Other rows compare their wrapped model, or only
 * their kind when they carry no data.
 */
package com.brarilia.brarilia.dashboard.adapter.model

import com.brarilia.brarilia.data.videotutorial.datasource.model.VideoEntity
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.rewards.model.MonthlyGoalModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class DashboardContentItemModel {

    /**
     * The salutation is kept as a plain Int. User may be null, so two headers with the same
     * salutation and both users null count as equal.
     */
    class HeaderItem(
        val salutation: Int,
        val user: UserUIModel? = null
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            if (other is HeaderItem) {
                val item = other
                return item.salutation == salutation && item.user == user
            }
            return false
        }
    }

    class TitleItem(
        val text: Int
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return other is TitleItem && other.text == text
        }
    }

    /**
     * A singleton carrying no data, so any two references are the same row.
     */
    object BrariliaCardItem : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return other is BrariliaCardItem
        }
    }

    class MonthlyGoalItem(val goal: MonthlyGoalModel) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            if (other is MonthlyGoalItem) {
                val item = other
                // Only id, name, goal and progress of the goal's entity are compared, so other
                // fields may differ without making the items unequal. Example: matching id, name
                // and goal with progress 3 versus 4 gives false.
                return item.goal.entity.id == goal.entity.id
                        && item.goal.entity.name == goal.entity.name
                        && item.goal.entity.goal == goal.entity.goal
                        && item.goal.entity.progress == goal.entity.progress
            }
            return false
        }
    }

    class VideoTutorialItem(
        val videoTutorial: VideoEntity
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return (other is VideoTutorialItem && other.videoTutorial == videoTutorial)
        }
    }

    class ReferralInviteItem(
        val rewards: UserRewardsModel
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            if (other is ReferralInviteItem) {
                val item = other
                // These three fields are exactly the constructor properties of the data class
                // UserRewardsModel, so this gives the same result as comparing the two models
                // directly.
                return item.rewards.earns == rewards.earns
                        && item.rewards.inviteCode == rewards.inviteCode
                        && item.rewards.userId == rewards.userId
            }
            return false
        }
    }

    /**
     * This is a class rather than an object, yet any two instances are equal because only the kind
     * is checked.
     */
    class SpacerItem : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return other is SpacerItem
        }
    }

    class ReservationItem(
        val reservation: ReservationUiModel
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return (other is ReservationItem && other.reservation == reservation)
        }
    }

    class NearbyStopItem(
        val truckStop: TruckStopUIModel
    ) : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return (other is NearbyStopItem && other.truckStop == truckStop)
        }
    }

    object FooterItem : DashboardContentItemModel() {
        override fun equals(other: Any?): Boolean {
            return other is FooterItem
        }
    }

}
