/*
 * Defines the closed set of in-app link destinations. Each destination has a fixed key, which
 * getDefinition turns into a path such as "/route_search", and carries any parameters that
 * destination needs. Every subtype implements Parcelable by hand: writeToParcel writes its fields
 * in a fixed order, and the matching CREATOR reads them back in exactly that order, so the two
 * must always be edited together. Destinations without parameters are data objects that write one
 * placeholder int; their creators consume it and return the same singleton. Nullable parameters
 * are encoded with 0/1 presence markers or with Parcel's null-aware string helpers.
 */
package com.brarilia.brarilia.domain.applinks

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor is private, so only types nested in this sealed class can extend it, and each
 * subtype fixes its own key rather than taking one from callers. Nothing checks that keys are
 * unique; two subtypes with the same key would produce the same definition.
 */
sealed class AppLinkEntity private constructor(
    val key: String,
): Parcelable {

    /**
     * Puts the separator in front of the key with no escaping or trimming. With the default,
     * Purchases yields "/fuel_codes"; passing '#' instead yields "#fuel_codes". Parameters such as
     * stops, id or token are never part of the result.
     */
    fun getDefinition(
        pathSeparator: Char = PATH_SEPARATOR,
    ) = "$pathSeparator$key"

    /**
     * Only InviteFriends answers true. The branch compares against the singleton, so it depends on
     * every unparcelled InviteFriends being that same object, which its CREATOR ensures. Because
     * of the else branch, a newly added subtype gets false without any compile error.
     */
    fun needsToSyncDriverInvitations(): Boolean = when (this) {
        InviteFriends -> true
        else -> false
    }

    /** Routes */
    data class NavigationPreview(
        val stops: List<AppLinkRouteStop>? = null,
    ): AppLinkEntity(key = "nav_preview") {

        /**
         * The layout is an int presence marker, then, when present, an int count followed by each
         * stop's own encoding. A null list and an empty list stay distinct: null writes just 0,
         * while empty writes 1 then 0. Two stops produce 1, 2, first stop, second stop.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            // Null marker first, then the size and each stop
            if (stops == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stops.size)
                for (stop in stops) {
                    // Each stop is written without a type tag, so the reader must build every
                    // element through AppLinkRouteStop's parcelable creator. Both sides must stay in step with
                    // AppLinkRouteStop's own field order.
                    stop.writeToParcel(this, flags)
                }
            }
        }

        /**
         * Returns 0 because nothing written here is a file descriptor or other special object that
         * needs flagging.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NavigationPreview> = object: Parcelable.Creator<NavigationPreview> {
                // Reads in the same sequence writeToParcel wrote: the presence marker, then the
                // count, then the stops.
                override fun createFromParcel(source: Parcel) = NavigationPreview(
                    stops = if (source.readInt() == 0) {
                        null
                    } else {
                        // The count read here both sizes the ArrayList and sets how many stops are
                        // read, so any mismatch with the writer shifts every later read from this
                        // parcel.
                        val size = source.readInt()
                        ArrayList<AppLinkRouteStop>(size).apply {
                            repeat(size) {
                                // parcelableCreator is resolved again for each stop inside the
                                // loop, and each call consumes exactly the bytes that one stop's
                                // writeToParcel produced.
                                add(parcelableCreator<AppLinkRouteStop>().createFromParcel(source))
                            }
                        }
                    },
                )
                // Slots start as null and are filled by the caller.
                override fun newArray(size: Int): Array<NavigationPreview?> = arrayOfNulls(size = size)
            }
        }
    }
    /**
     * Every field defaults to null, so any subset of search parameters can be given. As a data
     * class, two instances with equal fields compare equal, unlike TruckStop or Receipt.
     */
    data class RouteSearch(
        val stops: List<AppLinkRouteStop>? = null,
        val tankSize: Int? = null,
        val truckMpg: Float? = null,
        val hoursOfService: Int? = null,
        val tankLevel: String? = null,
        val amenities: List<String>? = null,
        val brands: List<String>? = null,
    ): AppLinkEntity(key = "route_search") {

        /**
         * Wire order is stops, tankSize, truckMpg, hoursOfService, tankLevel, amenities, brands.
         * The CREATOR reads the same sequence, so a new field must go in at the same position on
         * both sides, or every value after it is read into the wrong field.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            // Nullable values are preceded by a 0/1 presence marker
            if (stops == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stops.size)
                for (stop in stops) {
                    stop.writeToParcel(this, flags)
                }
            }
            // For example, tankSize 150 is written as 1 then 150, while null is written as the
            // single int 0. The reader must therefore check the marker before deciding whether a
            // value follows.
            if (tankSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tankSize)
            }
            // The marker stays an int even though the value is a float, matching the reader's
            // readInt before readFloat.
            if (truckMpg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(truckMpg)
            }
            if (hoursOfService == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hoursOfService)
            }
            // No marker is needed here because writeString records null itself and readString
            // gives null back.
            writeString(tankLevel)
            // writeStringList writes a null list as length -1, which createStringArrayList turns
            // back into null, so null and empty lists stay distinct for amenities and brands.
            writeStringList(amenities)
            writeStringList(brands)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RouteSearch> = object: Parcelable.Creator<RouteSearch> {
                // Each nullable number is read as a readInt marker, followed by the value only
                // when the marker is non-zero. From 1, 150, tankSize becomes 150; from 0 it
                // becomes null and nothing more is consumed.
                override fun createFromParcel(source: Parcel) = RouteSearch(
                    stops = if (source.readInt() == 0) {
                        null
                    } else {
                        // As in NavigationPreview, the count and the per-stop decoding mirror the
                        // writer's loop, so both must change together.
                        val size = source.readInt()
                        ArrayList<AppLinkRouteStop>(size).apply {
                            repeat(size) {
                                add(parcelableCreator<AppLinkRouteStop>().createFromParcel(source))
                            }
                        }
                    },
                    tankSize = if (source.readInt() == 0) null else source.readInt(),
                    truckMpg = if (source.readInt() == 0) null else source.readFloat(),
                    hoursOfService = if (source.readInt() == 0) null else source.readInt(),
                    tankLevel = source.readString(),
                    amenities = source.createStringArrayList(),
                    brands = source.createStringArrayList(),
                )
                // Used by the platform when it needs an array of this type; elements start as
                // null.
                override fun newArray(size: Int): Array<RouteSearch?> = arrayOfNulls(size = size)
            }
        }
    }

    /**
     * Stops
     */
    class TruckStop(
        val id: String? = null,
    ): AppLinkEntity(key = "truck_stop") {

        /**
         * Writes only id, with no marker because writeString handles null. TruckStop is a plain
         * class, so two instances with the same id are not equal.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruckStop> = object: Parcelable.Creator<TruckStop> {
                // Reads the single string written above; a null id round-trips as null.
                override fun createFromParcel(source: Parcel) = TruckStop(
                    id = source.readString(),
                )
                override fun newArray(size: Int): Array<TruckStop?> = arrayOfNulls(size = size)
            }
        }
    }
    class TruckStopParking(
        val id: String? = null,
    ): AppLinkEntity(key = "tsd_parking_submission") {

        /**
         * Uses the same single-string layout as TruckStop but a different key. Nothing in the
         * parcel names the subtype; which creator the reader uses decides whether the bytes become
         * TruckStop or TruckStopParking.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruckStopParking> = object: Parcelable.Creator<TruckStopParking> {
                override fun createFromParcel(source: Parcel) = TruckStopParking(
                    id = source.readString(),
                )
                override fun newArray(size: Int): Array<TruckStopParking?> = arrayOfNulls(size = size)
            }
        }
    }
    class WeighStation(
        val id: String? = null,
    ): AppLinkEntity(key = "weigh_station") {

        /**
         * Uses the same one-string layout again, so, as with the other id holders, only the chosen
         * CREATOR tells the types apart.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WeighStation> = object: Parcelable.Creator<WeighStation> {
                override fun createFromParcel(source: Parcel) = WeighStation(
                    id = source.readString(),
                )
                override fun newArray(size: Int): Array<WeighStation?> = arrayOfNulls(size = size)
            }
        }
    }

    /**
     * Generic
     */
    data object AddFunds: AppLinkEntity(key = "add_funds") {

        /**
         * The object has no state, but the writer still puts in placeholder int 1 so that the
         * reader has exactly one value to consume; the value itself is never checked.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AddFunds> = object: Parcelable.Creator<AddFunds> {
            // Discards the placeholder and returns the existing singleton instead of building a
            // new instance, so equality and when branches on this object still work after
            // unparcelling.
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                AddFunds
            }
            override fun newArray(size: Int): Array<AddFunds?> = arrayOfNulls(size = size)
        }
    }
    data object AddPayment: AppLinkEntity(key = "add_payment") {

        /**
         * Follows the same placeholder pattern as AddFunds: one int written, one int read and
         * discarded.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<AddPayment> = object: Parcelable.Creator<AddPayment> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                AddPayment
            }
            override fun newArray(size: Int): Array<AddPayment?> = arrayOfNulls(size = size)
        }
    }
    data object ChatSupport: AppLinkEntity(key = "support") {

        /**
         * The key is "support", not the type name, so its definition is "/support".
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ChatSupport> = object: Parcelable.Creator<ChatSupport> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                ChatSupport
            }
            override fun newArray(size: Int): Array<ChatSupport?> = arrayOfNulls(size = size)
        }
    }
    data object Dashboard: AppLinkEntity(key = "dashboard") {

        /**
         * Writer and reader must agree on one int; writing anything more here would leave unread
         * data behind for whatever reads the parcel next.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object: Parcelable.Creator<Dashboard> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Dashboard
            }
            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size = size)
        }
    }
    data object FindFuel: AppLinkEntity(key = "find_fuel") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<FindFuel> = object: Parcelable.Creator<FindFuel> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                FindFuel
            }
            override fun newArray(size: Int): Array<FindFuel?> = arrayOfNulls(size = size)
        }
    }
    data object InviteFriends: AppLinkEntity(key = "invite_friends") {

        /**
         * This is the singleton that needsToSyncDriverInvitations matches, so its CREATOR must
         * keep returning this object rather than a copy.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<InviteFriends> = object: Parcelable.Creator<InviteFriends> {
            override fun createFromParcel(source: Parcel) = source.run {
                // The discarded readInt pairs with the writeInt(1) above.
                readInt()
                InviteFriends
            }
            override fun newArray(size: Int): Array<InviteFriends?> = arrayOfNulls(size = size)
        }
    }
    data object GetReport: AppLinkEntity(key = "get_purchases_report") {

        /**
         * The key is "get_purchases_report", so the definition is "/get_purchases_report".
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<GetReport> = object: Parcelable.Creator<GetReport> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                GetReport
            }
            override fun newArray(size: Int): Array<GetReport?> = arrayOfNulls(size = size)
        }
    }
    data object HowItWorks: AppLinkEntity(key = "how_it_works") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<HowItWorks> = object: Parcelable.Creator<HowItWorks> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                HowItWorks
            }
            override fun newArray(size: Int): Array<HowItWorks?> = arrayOfNulls(size = size)
        }
    }
    data object Intercom: AppLinkEntity(key = "intercom") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Intercom> = object: Parcelable.Creator<Intercom> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Intercom
            }
            override fun newArray(size: Int): Array<Intercom?> = arrayOfNulls(size = size)
        }
    }
    data object Notifications: AppLinkEntity(key = "notifications") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Notifications> = object: Parcelable.Creator<Notifications> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Notifications
            }
            override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size = size)
        }
    }
    data object Plaid: AppLinkEntity(key = "plaid") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Plaid> = object: Parcelable.Creator<Plaid> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Plaid
            }
            override fun newArray(size: Int): Array<Plaid?> = arrayOfNulls(size = size)
        }
    }
    data object Rewards: AppLinkEntity(key = "rewards") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Rewards> = object: Parcelable.Creator<Rewards> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Rewards
            }
            override fun newArray(size: Int): Array<Rewards?> = arrayOfNulls(size = size)
        }
    }
    data object RoutePlanner: AppLinkEntity(key = "route_planner") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<RoutePlanner> = object: Parcelable.Creator<RoutePlanner> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                RoutePlanner
            }
            override fun newArray(size: Int): Array<RoutePlanner?> = arrayOfNulls(size = size)
        }
    }
    /**
     * Routes and RoutePlanner are separate destinations with separate keys, "/routes" and
     * "/route_planner".
     */
    data object Routes: AppLinkEntity(key = "routes") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Routes> = object: Parcelable.Creator<Routes> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Routes
            }
            override fun newArray(size: Int): Array<Routes?> = arrayOfNulls(size = size)
        }
    }
    /**
     * The key is "spend", so getDefinition gives "/spend".
     */
    data object SpendTab: AppLinkEntity(key = "spend") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SpendTab> = object: Parcelable.Creator<SpendTab> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                SpendTab
            }
            override fun newArray(size: Int): Array<SpendTab?> = arrayOfNulls(size = size)
        }
    }
    /**
     * Carries only an optional token, written as a plain string so that null needs no marker.
     */
    class ForgotPassword(
        val token: String? = null,
    ): AppLinkEntity(key = "forgot_password") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeString(token)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ForgotPassword> = object: Parcelable.Creator<ForgotPassword> {
                override fun createFromParcel(source: Parcel) = ForgotPassword(
                    token = source.readString(),
                )
                override fun newArray(size: Int): Array<ForgotPassword?> = arrayOfNulls(size = size)
            }
        }
    }
    /**
     * Receipt is a plain class, so equality is by identity even when two receipts have the same
     * id.
     */
    class Receipt(
        val id: String? = null,
    ): AppLinkEntity(key = "receipt") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Receipt> = object: Parcelable.Creator<Receipt> {
                override fun createFromParcel(source: Parcel): Receipt = Receipt(
                    id = source.readString(),
                )
                override fun newArray(size: Int): Array<Receipt?> = arrayOfNulls(size = size)
            }
        }
    }
    /**
     * Uses the same token layout as ForgotPassword, but as a data class two links with the same
     * token compare equal.
     */
    data class MagicLink(
        val token: String? = null,
    ): AppLinkEntity(key = "magic_link") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeString(token)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MagicLink> = object : Parcelable.Creator<MagicLink> {
                override fun createFromParcel(source: Parcel) = MagicLink(
                    token = source.readString(),
                )
                override fun newArray(size: Int): Array<MagicLink?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Map drawer tabs
     */
    data object NearbyMapDrawerTab: AppLinkEntity(key = "nearby_drawer_tab") {

        /**
         * The drawer tab objects use the same placeholder encoding as the other objects.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<NearbyMapDrawerTab> = object: Parcelable.Creator<NearbyMapDrawerTab> {
            // Returns the singleton so that comparisons against NearbyMapDrawerTab still match
            // after unparcelling.
            override fun createFromParcel(source: Parcel): NearbyMapDrawerTab = source.run {
                readInt()
                NearbyMapDrawerTab
            }
            override fun newArray(size: Int): Array<NearbyMapDrawerTab?> = arrayOfNulls(size = size)
        }
    }
    data object PopularMapDrawerTab: AppLinkEntity(key = "popular_drawer_tab") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PopularMapDrawerTab> = object: Parcelable.Creator<PopularMapDrawerTab> {
            override fun createFromParcel(source: Parcel): PopularMapDrawerTab = source.run {
                readInt()
                PopularMapDrawerTab
            }
            override fun newArray(size: Int): Array<PopularMapDrawerTab?> = arrayOfNulls(size = size)
        }
    }
    data object RecentMapDrawerTab: AppLinkEntity(key = "recent_drawer_tab") {

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<RecentMapDrawerTab> = object: Parcelable.Creator<RecentMapDrawerTab> {
            override fun createFromParcel(source: Parcel): RecentMapDrawerTab = source.run {
                readInt()
                RecentMapDrawerTab
            }
            override fun newArray(size: Int): Array<RecentMapDrawerTab?> = arrayOfNulls(size = size)
        }
    }

    /**
     * The key is "navigation", distinct from NavigationPreview's "nav_preview".
     */
    data object Navigation: AppLinkEntity(key = "navigation") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Navigation> = object: Parcelable.Creator<Navigation> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Navigation
            }
            override fun newArray(size: Int): Array<Navigation?> = arrayOfNulls(size = size)
        }
    }
    data object More: AppLinkEntity(key = "more") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<More> = object: Parcelable.Creator<More> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                More
            }
            override fun newArray(size: Int): Array<More?> = arrayOfNulls(size = size)
        }
    }
    /**
     * The key is "fuel_codes", not the type name, so getDefinition gives "/fuel_codes".
     */
    data object Purchases: AppLinkEntity(key = "fuel_codes") {

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit = dest.run {
            writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Purchases> = object: Parcelable.Creator<Purchases> {
            override fun createFromParcel(source: Parcel) = source.run {
                readInt()
                Purchases
            }
            override fun newArray(size: Int): Array<Purchases?> = arrayOfNulls(size = size)
        }
    }

    /**
     * Holds the default separator that getDefinition uses when no other character is passed.
     */
    companion object {

        /**
         * Chars
         */
        const val PATH_SEPARATOR: Char = '/'
    }
}
