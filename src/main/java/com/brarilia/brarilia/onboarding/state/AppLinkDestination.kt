/*
 * Defines the closed set of screens an app link can resolve to, each Parcelable so it can be
 * passed in a Bundle or Intent. Destinations without data are data objects, and ones that carry a
 * token, model or settings are classes whose parcel code the Parcelize plugin generates. Some
 * payload classes write their own equals and hashCode so that instances with equal payloads
 * compare equal; the rest keep identity equality.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcelable
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over this type can be exhaustive without an else branch, so adding a
 * subtype forces every such when to handle it.
 */
sealed class AppLinkDestination : Parcelable {

  @Parcelize
  data object AchSoftPrompt : AppLinkDestination()

  @Parcelize
  data object AddFunds : AppLinkDestination()

  @Parcelize
  data object ChatSupportScreen : AppLinkDestination()

  @Parcelize
  data object Dashboard : AppLinkDestination()

  @Parcelize
  data object ExpiredLink : AppLinkDestination()

  @Parcelize
  data object FindFuel : AppLinkDestination()

  /**
   * A plain class rather than a data class, so two instances with the same token are not equal;
   * the same holds for MagicLink and RouteSearch.
   */
  @Parcelize
  class ForgotPassword(
    val token: String?
  ) : AppLinkDestination() {
    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
  }

  @Parcelize
  data object GetReport : AppLinkDestination()

  @Parcelize
  data object HowItWorks : AppLinkDestination()

  @Parcelize
  data object Intercom : AppLinkDestination()

  @Parcelize
  data object InviteFriends : AppLinkDestination()

  @Parcelize
  class MagicLink(
    val token: String?
  ) : AppLinkDestination() {
    override fun describeContents() = 0
  }

  @Parcelize
  class MainNavigation(
    val target: AppLinkNotFoundReason?
  ) : AppLinkDestination() {
    override fun describeContents() = 0

    /**
     * Equality depends only on target, and a null target hashes to 0, keeping hashCode consistent
     * with equals.
     */
    override fun equals(other: Any?) = other is MainNavigation && other.target == target

    override fun hashCode() = target?.hashCode() ?: 0
  }

  @Parcelize
  data object More : AppLinkDestination()

  @Parcelize
  data object Navigation : AppLinkDestination()

  /**
   * As a data class, equals, hashCode and toString come from stops, which may be null or hold any
   * Parcelable.
   */
  @Parcelize
  data class NavigationPreview(
    val stops: List<Parcelable>?
  ) : AppLinkDestination() {
    override fun describeContents() = 0
  }

  @Parcelize
  data object NearbyMapDrawerTab : AppLinkDestination()

  @Parcelize
  data object NoInternet : AppLinkDestination()

  @Parcelize
  data object NotificationSettings : AppLinkDestination()

  @Parcelize
  data object OnBoardingFlow : AppLinkDestination()

  @Parcelize
  data object OnBoardingPaymentSelector : AppLinkDestination()

  @Parcelize
  data object PartialSignUp : AppLinkDestination()

  @Parcelize
  data object PaymentManager : AppLinkDestination()

  @Parcelize
  data object Plaid : AppLinkDestination()

  @Parcelize
  data object PopularMapDrawerTab : AppLinkDestination()

  @Parcelize
  data object Purchases : AppLinkDestination()

  @Parcelize
  class ReceiptPage(
    val transaction: TransactionUiModel
  ) : AppLinkDestination() {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
      other is ReceiptPage && other.transaction == transaction

    override fun hashCode() = transaction.hashCode()
  }

  @Parcelize
  data object RecentMapDrawerTab : AppLinkDestination()

  @Parcelize
  data object Rewards : AppLinkDestination()

  @Parcelize
  data object RoutePlanner : AppLinkDestination()

  @Parcelize
  class RouteSearch(
    val settings: RouteSettings
  ) : AppLinkDestination() {
    override fun describeContents() = 0
  }

  @Parcelize
  data object Routes : AppLinkDestination()

  @Parcelize
  data object SignUp : AppLinkDestination()

  @Parcelize
  data object SpendTab : AppLinkDestination()

  @Parcelize
  class TruckStopPage(
    val truckStop: TruckStopMinimalUiModel,
    val showDetails: Boolean
  ) : AppLinkDestination() {
    override fun describeContents() = 0

    /**
     * Two pages for the same stop, one with showDetails true and one false, are unequal but share
     * a hash code, because hashCode below uses truckStop alone.
     */
    override fun equals(other: Any?): Boolean =
      other is TruckStopPage && other.truckStop == truckStop && other.showDetails == showDetails

    override fun hashCode() = truckStop.hashCode()
  }

  @Parcelize
  class WeighStationDetails(
    val weighStation: WeighStationUiModel
  ) : AppLinkDestination() {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
      other is WeighStationDetails && other.weighStation == weighStation

    /**
     * Hashes only the model's entity, which matches equals only while equal models also have equal
     * entity values.
     */
    override fun hashCode() = weighStation.entity.hashCode()
  }
}
