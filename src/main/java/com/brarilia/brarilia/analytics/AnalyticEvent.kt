/*
 * Defines the analytics events the app can report, each with an id, a display name and an optional
 * map of attributes. Parameterless events are singletons, and the others are classes that turn
 * screen or domain data into a flat string-keyed map when they are constructed. Several events
 * take a nested sealed `From`, `Filter` or `Source` type, so callers can only pick from a fixed
 * set of labels. The three `Source` hierarchies near the end are also `Parcelable`, so they can
 * travel in screen arguments.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import java.math.BigDecimal

/**
 * Every subtype fixes its id and name at construction, so both are constant per event kind.
 * `attributes` is null unless a subtype builds a map. Values are read from the arguments once, so
 * later changes to a passed model do not change an event already created.
 */
sealed class AnalyticEvent(val id: String, val name: String, val attributes: Map<String, Any>? = null) {
    /**
     * The objects from here down carry no attributes and are shared instances, so reporting one
     * twice sends identical data.
     */
    object ViewRouteSearch: AnalyticEvent(id = "", name = "View route search")
    object TapMapSearchBox: AnalyticEvent(id = "", name = "Tap map search box")
    object SubmitMapSearch: AnalyticEvent(id = "", name = "Submit map search")
    object ViewRolesToSelect: AnalyticEvent(id = "", name = "View roles to select")
    object ViewMapRegionsToSelect: AnalyticEvent(id = "", name = "View map regions to select")
    object ViewLanguageSelector: AnalyticEvent(id = "", name = "View language selector")
    object ViewOTPScreen: AnalyticEvent(id = "", name = "View OTP screen")
    object ViewPromptToCompleteProfile: AnalyticEvent(id = "", name = "View prompt to complete profile")
    object RouteSearch : AnalyticEvent(id = "", name = "Route search")
    object SaveProfileInfo: AnalyticEvent(id = "", name = "Save profile info")
    object ViewedSignUpForm : AnalyticEvent(id = "4qviz6", name = "View signup")
    object AddedPaymentFirstTime : AnalyticEvent(id = "stpg02", name = "Add payment first time")
    object AddDirectDebitSuccessfullyFirstTime: AnalyticEvent(id = "", name = "Add direct debit successfully")
    object ViewPromptToAddPayment: AnalyticEvent(id = "", name = "View prompt to add payment")
    object SuccessfulOTP: AnalyticEvent(id = "", name = "Successful OTP")
    object CanceledEZPay: AnalyticEvent(id = "xw5nvs", name = "Canceled EZ Pay")
    object TappedAddPayment: AnalyticEvent(id = "", name = "Tapped add payment")
    object TappedForEZPayCode: AnalyticEvent(id = "cxhhpr", name = "Tapped for EZ Pay code")
    object ViewedDashboard: AnalyticEvent(id = "6nuvbj", name = "Viewed dashboard")
    object TappedInviteFriends: AnalyticEvent(id = "w9qzx8", name = "Tapped invite friends")
    object ViewedFuelCodes: AnalyticEvent(id = "416lf6", name = "Viewed fuel codes")
    object ViewedContactsList: AnalyticEvent(id = "ux97c8", name = "Viewed contacts list")
    object ViewedContactsPermissionExplainer: AnalyticEvent(id = "japvtg", name = "Viewed contacts permission explainer")
    object ViewedSignInForm: AnalyticEvent(id = "nupu8e", name = "Viewed sign in form")
    object TappedButtonToCreateAccount: AnalyticEvent(id = "ye6v63", name = "Tapped button to create account")
    object TappedButtonToSignIn: AnalyticEvent(id = "ucx9f2", name = "Tapped button to sign in")
    object ViewedReferralsExplainer: AnalyticEvent(id = "8qlnsc", name = "Viewed referrals explainer")
    object ViewedUpsellToReferAfterPurchase: AnalyticEvent(id = "17uwrf", name = "Viewed upsell to refer after purchase")
    object ViewedMoreSection: AnalyticEvent(id = "ew4ibf", name = "Viewed more section")
    object TappedMiniCard: AnalyticEvent(id = "en9t01", name = "Tapped mini card")

    /**
     * Copies the stop's id, name and state into the map when the event is created, under the same
     * three keys that `Authorization` uses.
     */
    class TappedMapPin(truckStop: TruckStopUIModel): AnalyticEvent(
        id = "62qz75",
        name = "Tap pin",
        attributes = mapOf(
            "store id" to truckStop.id,
            "store name" to truckStop.name,
            "state" to truckStop.state
        )
    )

    /**
     * The `is` check smart-casts `type` so the stop fields can be read. For example, `City` gives
     * {"type": "City"}, while `TruckStop("7", "Stop A", "TX")` gives four keys with "type" set to
     * "Truck stop". The explicit `<String, Any>` lets string values fill a map typed for any
     * value.
     */
    class ChooseMapSearchResult(val type: ResultType): AnalyticEvent(
        id = "",
        name = "Choose map search result",
        attributes = if (type is ResultType.TruckStop) hashMapOf<String, Any>(
            "type" to type.name,
            "store id" to type.storeId,
            "store name" to type.storeName,
            "state" to type.state
        ) else hashMapOf<String, Any>("type" to type.name)
    ) {
        // `name` is the label sent as "type". Only `TruckStop` carries extra data, so it is a
        // class while the other two are objects.
        sealed class ResultType(val name: String) {
            object City : ResultType("City")
            object Address : ResultType("Address")
            class TruckStop(val storeId: String, val storeName: String, val state: String): ResultType("Truck stop")
        }
    }

    /**
     * Any style other than `NORMAL`, such as `HYBRID`, is reported as "Satellite". `routeOn`
     * becomes "On" or "Off".
     */
    class ViewedMap(
        mode: MapStyle,
        routeOn: Boolean
    ): AnalyticEvent(
        id = "lizgrm",
        name = "View map",
        attributes = hashMapOf<String, Any>(
            "mode" to (if (mode == MapStyle.NORMAL) "Default" else "Satellite"),
            "route mode" to (if (routeOn) "On" else "Off")
        )
    )

    /**
     * Shares its id with `ViewedSignUpForm`, so only the name and attributes tell the two apart.
     */
    class SignedUp(fullName: String, email: String): AnalyticEvent(
        id = "4qviz6",
        name = "Signup",
        attributes = mapOf(
            "name" to fullName,
            "email" to email
        )
    )

    class Authorization(truckStop: TruckStopUIModel): AnalyticEvent(
        id = "",
        name = "Authentication",
        attributes = mapOf(
            "store id" to truckStop.id,
            "store name" to truckStop.name,
            "state" to truckStop.state
        )
    )

    /**
     * The map is passed positionally as the third argument. A `HashMap<String, String>` fits
     * `Map<String, Any>?` because `Map` is covariant in its value type.
     */
    class SaveLanguageChoice(language: String): AnalyticEvent(
        id = "",
        name = "Save language choice",
        hashMapOf<String, String>("language" to language)
    )
    /**
     * Only `HYBRID` reports "ON", and every other style reports "OFF". `ViewedMap` instead keys
     * its label off `NORMAL`.
     */
    class ToggleOnSatelliteView(mapStyle: MapStyle): AnalyticEvent(
        id = "",
        name = "Toggle satellite view",
        attributes = mapOf("state" to (if (mapStyle == MapStyle.HYBRID) "ON" else "OFF"))
    )

    /**
     * The entry point is sent under "selected from" as the label of `From`, for example "Mini map
     * card".
     */
    class ViewedTruckStop(truckStop: TruckStopUIModel, from: From) : AnalyticEvent(
        id = "da62d7",
        name = "View truck stop",
        attributes = mapOf(
            "state id" to truckStop.id,
            "store name" to truckStop.name,
            "state" to truckStop.state,
            "selected from" to from.name
        )
    ) {
        // Only these two labels can be sent, since the sealed type has no other subtypes.
        sealed class From(val name: String) {
            object RecommendedStops : From("Recommended stops")
            object MiniMapCard : From("Mini map card")
        }
    }

    /**
     * Sends just the origin label, for example "Map" or "Truck stop".
     */
    class TapBrariliaExplainer(from: From) : AnalyticEvent(
        id = "",
        name = "Tap Brarilia explainer",
        attributes = mapOf(
            "selected from" to from.name
        )
    ) {
        /**
         * These labels are separate from `ViewedTruckStop.From` even though their names overlap.
         */
        sealed class From(val name: String) {
            object Map : From("Map")
            object TruckStop : From("Truck stop")
        }
    }

    /**
     * Records which of the four origins below led the user into payment setup.
     */
    class ChooseToSetupPayment(from: From) : AnalyticEvent(
        id = "",
        name = "Set up payment",
        attributes = mapOf(
            "selected from" to from.name
        )
    ) {
        /**
         * The `Prompt` label is the longer "Prompt when there are no payments", not the object
         * name.
         */
        sealed class From(val name: String) {
            object BrariliaExplainer : From("Brarilia explainer")
            object Prompt : From("Prompt when there are no payments")
            object CheckoutConfirmation : From("Checkout confirmation")
            object CheckoutSelector : From("Checkout selector")
        }
    }

    /**
     * The flag is flattened to "YES" or "NO", and `credits` is sent as the Double itself. For
     * example, `(true, 12.5)` gives {"payment method": "YES", "credits": 12.5}. Both values also
     * stay readable as properties.
     */
    class GetFuelCode(
        val paymentMethod: Boolean,
        val credits: Double
    ) : AnalyticEvent(
        id = "",
        name = "Get fuel code",
        attributes = mapOf("payment method" to (if (paymentMethod) "YES" else "NO"), "credits" to credits)
    )


    /**
     * Sends the origin label under "selected from", matching the other origin-tagged events.
     */
    class ChooseToSetupDirectDebit(from: From) : AnalyticEvent(
        id = "",
        name = "Tap to setup direct debit",
        attributes = mapOf(
            "selected from" to from.name
        )
    ) {
        /**
         * `TruckStopView` is sent as "Truck stop upsell".
         */
        sealed class From(val name: String) {
            object PaymentManager: From("Payment manager")
            object DashboardUpsell: From("Dashboard upsell")
            object ModalUpsell: From("Modal upsell")
            object TruckStopView: From("Truck stop upsell")
        }
    }

    /**
     * The key keeps its exact casing, "driver Type", and the driver type string is passed through
     * unchanged.
     */
    class ChooseDriverType(val driverType: String) : AnalyticEvent(
        id = "",
        name = "Choose driver type",
        attributes = mapOf("driver Type" to driverType)
    )

    /**
     * Sends the chosen tab as "Recommended" or "Nearby".
     */
    class ViewRecommendedStops(filter: Filter) : AnalyticEvent(
        id = "",
        name = "View recommended stops",
        attributes = mapOf("filter" to filter.name)
    ) {
        /**
         * Also used by `TapViewStop`, so both events report the same filter labels.
         */
        sealed class Filter(val name: String) {
            object Recommended : Filter("Recommended")
            object Nearby : Filter("Nearby")
        }
    }

    /**
     * Unlike `GetFuelCode`, the flag here stays a Boolean value in the map rather than a
     * "YES"/"NO" string.
     */
    class TapViewStop(filter: ViewRecommendedStops.Filter, newStop: Boolean) : AnalyticEvent(
        id = "",
        name = "Tap view stop",
        attributes = mapOf(
            "filter" to filter.name,
            "new stop" to newStop
        )
    )

    /**
     * `value` is the text sent as "type" by `ViewedReceipt`.
     */
    sealed class PurchaseType(val value: String) {
        object EZPay: PurchaseType("EZ Pay")
    }

    class ViewedReceipt(type: PurchaseType): AnalyticEvent(
        id = "el3mua",
        name = "Viewed receipt",
        attributes = mapOf("type" to type.value)
    )
    /**
     * Shared by the two invite events below, so both report "SMS" or "Email" under "type".
     */
    sealed class InvitationType(val value: String) {
        object SMS: InvitationType("SMS")
        object Email: InvitationType("Email")
    }

    class TappedToSendFriendInvite(type: InvitationType): AnalyticEvent(
        id = "ojao6e",
        name = "Tapped to send friend invite",
        attributes = mapOf("type" to type.value)
    )
    class InviteSentSuccessfully(type: InvitationType): AnalyticEvent(
        id = "tqa59z",
        name = "Invite sent successfully",
        attributes = mapOf("type" to type.value)
    )
    /**
     * `from` is a free string, unlike the sealed origin types used elsewhere.
     */
    class ChoseNotNow(from: String): AnalyticEvent(
        id = "d9h1hb",
        name = "Chose not now",
        attributes = mapOf("from" to from)
    )

    /**
     * "type" is "EZ Pay" when `isEasyPayable` is true and "Old Pay" otherwise, and "content type"
     * is always "Diesel". For example, an EZ-payable stop with id "9" and 50 gallons gives four
     * entries, with gallons stored as the Int 50.
     */
    class InitiateCheckout(truckStop: TruckStopUIModel, gallons: Int): AnalyticEvent(
        id = "d29yum",
        name = "Initiate checkout",
        attributes = mapOf(
            "type" to (if (truckStop.isEasyPayable) "EZ Pay" else "Old Pay"),
            "truck stop id" to truckStop.id,
            "content type" to "Diesel",
            "gallons" to gallons
        )
    )

    /**
     * The name is fixed, and the caller's attributes pass through as given. `amount` is kept as a
     * property and is not added to the map.
     */
    class FacebookPurchaseEvent(
        val amount: BigDecimal,
        attributes: Map<String, Any>? = null
    ): AnalyticEvent(
        id = "", name = "Facebook Purchase Event", attributes
    )
    /**
     * The caller chooses the name. `valueToSum` stays separate from the attributes and may be
     * null.
     */
    class FacebookStandardEvent(
        name: String,
        attributes: Map<String, Any>? = null,
        val valueToSum: Double? = null
    ): AnalyticEvent(id = "", name = name, attributes)

    /**
     * Where the add-bank-account screen was opened from; it travels in the screen's arguments
     * ("source-name") and is sent by its label (see [GenericEvent]).
     */
    object TapAddBankAccount {
        /**
         * Parcelable so it can be placed in a screen's arguments. The label is not parcelled, so
         * only the concrete subtype identifies which source was sent.
         */
        sealed class Source(val label: String) : Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Writes the same single int for every subtype, so the parcelled data carries no
             * label.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

            object CheckoutItem : Source("Checkout item") { @JvmField val CREATOR = CheckoutItemSourceCreator }
            object CheckoutPage : Source("Checkout page") { @JvmField val CREATOR = CheckoutPageSourceCreator() }
            object CheckoutUpsell : Source("Checkout upsell") { @JvmField val CREATOR = CheckoutUpsellSourceCreator() }
            object PaymentMethods : Source("Payment methods") { @JvmField val CREATOR = PaymentMethodsSourceCreator() }
        }
    }

    /** Where the truck route button was tapped; sent by its label (see [GenericEvent]). */
    object TapTruckRouteButton {
        /**
         * Follows the same parcel pattern as `TapAddBankAccount.Source`, with the same constant
         * write.
         */
        sealed class Source(val label: String) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

            /**
             * Each object exposes its own static `CREATOR` in the same way as above.
             */
            object FindFuelMiniCard : Source("Find fuel mini card") { @JvmField val CREATOR = FindFuelMiniCardCreator() }
            object TruckStopDetails : Source("Truck stop details") { @JvmField val CREATOR = TruckStopDetailsCreator() }
        }
    }

    /**
     * Where the parking status was submitted from; the update dialog takes it in its arguments
     * ("source") and sends its value as "submit source".
     */
    object ParkingStatusSubmitted {
        /**
         * Holds its text in `value` rather than `label`, but is otherwise parcelled in the same
         * way as the other two source types.
         */
        sealed class Source(val value: String) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

            /**
             * Each source object has its own `CREATOR` field, so the concrete subtype can be found
             * when the arguments are read back.
             */
            object ParkingInfo : Source("Parking info") { @JvmField val CREATOR = ParkingInfoSourceCreator }
            object FuelCodeModal : Source("Fuel code modal") { @JvmField val CREATOR = FuelCodeModalSourceCreator }
            object TruckStopDetails : Source("Truck stop details") { @JvmField val CREATOR = TruckStopDetailsSourceCreator }
        }
    }
}
