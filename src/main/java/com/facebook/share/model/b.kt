/*
 * Rebuilds objects of thirty unrelated types from an Android Parcel through a single
 * Parcelable.Creator, where an integer chosen at construction picks the type. Each instance
 * therefore serves as the creator for one type only: createFromParcel reads that type's data, and
 * newArray returns a null-filled array of the same type. Most branches hand the parcel to the
 * type's own constructor. Others read each field here and pass the values on, so their read order
 * must match the order in which the matching writer wrote them.
 */
package com.facebook.share.model

import android.os.Parcel
import android.os.Parcelable
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.github.mikephil.charting.data.Entry
import com.google.android.material.badge.BadgeState
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brarilia.brarilia.checkout.model.CheckoutDefaults
import com.brarilia.brarilia.checkout.model.DifferentialPaymentUiModel
import com.brarilia.brarilia.checkout.model.TransactionProductUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadSortType
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.model.LoadWeightUiModel
import com.brarilia.brarilia.loadboard.model.MaxStopsUiModel
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.payment.model.PaymentTypeUiModel
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

/**
 * The selector a_3 is fixed at construction and read by both methods, so createFromParcel and
 * newArray always agree on the type. Each value from 0 through 28 maps to one type, and every
 * other value, including negatives, falls to MaxStopsUiModel.
 */
class b(@JvmField val a_3: Int) : Parcelable.Creator<Any> {

    /**
     * Reads from the parcel's current position and leaves it after the last field consumed, so a
     * wrong order or a missing read shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (a_3) {
        0  -> AppGroupCreationContent(parcel)
        1  -> CameraEffectArguments(parcel)
        2  -> CameraEffectTextures(parcel)
        3  -> GameRequestContent(parcel)
        // The constructor consumes the base fields, then three more values follow: a string and
        // two nested parcelables. When a nested value is present, its contents are copied into a
        // fresh instance before wrapping. When the parcel holds null, nothing is copied, yet the
        // wrapper built from that fresh instance is still assigned, so the field never ends up
        // null.
        4  -> {
            val content = ShareCameraEffectContent(parcel)
            content.g = parcel.readString()
            val argumentsBuilder = c(0)
            val arguments = parcel.readParcelable<CameraEffectArguments>(CameraEffectArguments::class.java.classLoader)
            if (arguments != null) {
                argumentsBuilder.a.putAll(arguments.a)
            }
            content.h = CameraEffectArguments(argumentsBuilder)
            val texturesBuilder = c(1)
            val textures = parcel.readParcelable<CameraEffectTextures>(CameraEffectTextures::class.java.classLoader)
            if (textures != null) {
                texturesBuilder.a.putAll(textures.a)
            }
            content.i = CameraEffectTextures(texturesBuilder)
            content
        }
        5  -> ShareHashtag(parcel)
        6  -> ShareLinkContent(parcel)
        7  -> ShareMediaContent(parcel)
        8  -> ShareMessengerURLActionButton(parcel)
        9  -> SharePhoto(parcel)
        10 -> SharePhotoContent(parcel)
        11 -> ShareStoryContent(parcel)
        12 -> ShareVideo(parcel)
        13 -> ShareVideoContent(parcel)
        14 -> {
            val entry = Entry()
            entry.a = 0f
            entry.b = null
            entry.c = 0.0f
            // The parcel holds c before a, so swapping these two reads would exchange the floats.
            entry.c = parcel.readFloat()
            entry.a = parcel.readFloat()
            // A marker int of exactly 1 means a parcelable follows; any other value leaves b null
            // and reads nothing more.
            if (parcel.readInt() == 1) {
                entry.b = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
            }
            entry
        }
        15 -> {
            val state = BadgeState.State(0)
            state.i = 255
            state.k = -2
            state.l = -2
            state.m = -2
            state.t = true
            state.a = parcel.readInt()
            // Nullable boxed values come through readSerializable and a cast. A stored null stays
            // null, while a stored value of another type throws ClassCastException.
            state.b = parcel.readSerializable() as Int?
            state.c = parcel.readSerializable() as Int?
            state.d = parcel.readSerializable() as Int?
            state.e = parcel.readSerializable() as Int?
            state.f = parcel.readSerializable() as Int?
            state.g = parcel.readSerializable() as Int?
            state.h = parcel.readSerializable() as Int?
            state.i = parcel.readInt()
            state.j = parcel.readString()
            state.k = parcel.readInt()
            state.l = parcel.readInt()
            state.m = parcel.readInt()
            state.o = parcel.readString()
            state.p = parcel.readString()
            state.q = parcel.readInt()
            // From here the read order differs from name order (C before A and B, n after t), so
            // it has to follow the writer exactly.
            state.s = parcel.readSerializable() as Int?
            state.u = parcel.readSerializable() as Int?
            state.v = parcel.readSerializable() as Int?
            state.w = parcel.readSerializable() as Int?
            state.x = parcel.readSerializable() as Int?
            state.y = parcel.readSerializable() as Int?
            state.z = parcel.readSerializable() as Int?
            state.C = parcel.readSerializable() as Int?
            state.A = parcel.readSerializable() as Int?
            state.B = parcel.readSerializable() as Int?
            state.t = parcel.readSerializable() as Boolean?
            state.n = parcel.readSerializable() as Locale?
            state.D = parcel.readSerializable() as Boolean?
            state.E = parcel.readSerializable() as Int?
            state
        }
        16 -> {
            // The size comes first and sizes both arrays. readIntArray and readBooleanArray throw
            // when the stored length differs from it, and a negative size throws on allocation.
            // With size 3, the parcel holds 3, then three keys, then three values, paired by
            // index.
            val size  = parcel.readInt()
            val array = ParcelableSparseBooleanArray(size)
            val keys  = IntArray(size)
            val vals  = BooleanArray(size)
            parcel.readIntArray(keys)
            parcel.readBooleanArray(vals)
            for (i in 0 until size) array.put(keys[i], vals[i])
            array
        }
        17 -> {
            // Same layout as the boolean case but with int values. A duplicate key keeps the later
            // value because put overwrites.
            val size  = parcel.readInt()
            val array = ParcelableSparseIntArray(size)
            val keys  = IntArray(size)
            val vals  = IntArray(size)
            parcel.readIntArray(keys)
            parcel.readIntArray(vals)
            for (i in 0 until size) array.put(keys[i], vals[i])
            array
        }
        18 -> {
            // Booleans travel as ints, so any non-zero value reads as true. The values reach the
            // constructor in the same order they are read.
            val autoPay        = parcel.readInt() != 0
            val id             = parcel.readString()
            val brand          = parcel.readString()
            val last4          = parcel.readString()
            val total          = parcel.readDouble()
            val isDefault      = parcel.readInt() != 0
            val expireMonth    = parcel.readInt()
            val googlePay      = parcel.readInt() != 0
            // Uses the class loader of DifferentialPaymentUiModel to resolve the nested payment
            // type's class.
            val paymentType    = parcel.readParcelable<PaymentTypeUiModel>(DifferentialPaymentUiModel::class.java.classLoader)
            DifferentialPaymentUiModel(autoPay, id, brand, last4, total, isDefault, expireMonth, googlePay, paymentType)
        }
        19 -> {
            val  text1 = parcel.readString()
            val  text2 = parcel.readString()
            val  text3 = parcel.readString()
            val  text4 = parcel.readString()
            val  text5 = parcel.readString()
            val  flag  = parcel.readInt() != 0
            val  text6 = parcel.readString()
            TransactionProductUIModel(text1,text2,text3,text4,text5,flag,text6)
        }
        20 -> {
            val  text1   = parcel.readString()
            val  text2   = parcel.readString()
            val  text3   = parcel.readString()
            val  text4   = parcel.readString()
            val  text5   = parcel.readString()
            val  text6   = parcel.readString()
            val  text7   = parcel.readString()
            val  text8   = parcel.readString()
            // Date and BigDecimal use readSerializable, so their positions after the eighth and
            // fifteenth strings must line up with the writer.
            val  date    = parcel.readSerializable() as Date?
            val  text9   = parcel.readString()
            val  text10  = parcel.readString()
            val  text11  = parcel.readString()
            val  text12  = parcel.readString()
            val  text13  = parcel.readString()
            val  text14  = parcel.readString()
            val  text15  = parcel.readString()
            val  decimal = parcel.readSerializable() as BigDecimal?
            val  text16  = parcel.readString()
            val  text17  = parcel.readString()
            val  text18  = parcel.readString()
            val  text19  = parcel.readString()
            val  text20  = parcel.readString()
            val  text21  = parcel.readString()
            val  text22  = parcel.readString()
            // Each list is preceded by a presence int: 0 gives null, and anything else means a
            // count and that many elements follow. A count of 0 yields an empty list without
            // entering the loop.
            val  products = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                ArrayList<TransactionProductUIModel>(count).also { list ->
                    var index = 0
                    // The loop ends only when the returned index equals count, so the helper's
                    // return value alone drives progress through the elements.
                    while (index != count)
                        index = com.google.android.datatransport.runtime.a.e(TransactionProductUIModel.CREATOR, parcel, list, index, 1)
                }
            }
            val  payments = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                ArrayList<DifferentialPaymentUiModel>(count).also { list ->
                    var index = 0
                    while (index != count)
                        index = com.google.android.datatransport.runtime.a.e(DifferentialPaymentUiModel.CREATOR, parcel, list, index, 1)
                }
            }
            val  lazyGson = CheckoutDefaults.defaultLazy
            val  mapper   = JsonObjectToFuelTransaction()
            // The last field is a JSON string. It is parsed with the shared lazy Gson from
            // CheckoutDefaults and mapped to the entity passed last. The cast throws if that lazy
            // value is not a Gson.
            val  gson     = CheckoutDefaults.defaultLazy.value
            val  json     = (gson as Gson).fromJson(parcel.readString(), JsonObject::class.java)
            val  entity   = mapper.mapFrom(json)
            TransactionUiModel(text1,text2,text3,text4,text5,text6,text7,text8,date,text9,text10,text11,text12,text13,text14,text15,decimal,text16,text17,text18,text19,text20,text21,text22,products,payments,entity)
        }
        // Consumes nothing from the parcel, so any fields written for this type are left unread.
        21 -> DefaultContentCardsUpdateHandler()
        // Enums are stored by name. A null name throws NullPointerException at the !!, and an
        // unknown name makes valueOf throw IllegalArgumentException.
        22 -> FindFuelDrawerTab.valueOf(parcel.readString()!!)
        23 -> {
            val  text1 = parcel.readString()
            val  text2 = parcel.readString()
            val  text3 = parcel.readString()
            InvitationUIModel(text1,text2,text3)
        }
        24 -> EquipmentUiModel.valueOf(parcel.readString()!!)
        // Kotlin evaluates the arguments left to right, so the reads follow parameter order. The
        // three nested models are read by calling their CREATOR directly, which, unlike
        // readParcelable, reads no class name first, so they have to sit inline in the parcel.
        25 -> LoadSearchModel(
            parcel.readString(),
            parcel.readParcelable<LocationSearchResult>(LoadSearchModel::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<LocationSearchResult>(LoadSearchModel::class.java.classLoader),
            parcel.createStringArrayList(),
            MaxStopsUiModel.CREATOR.createFromParcel(parcel),
            LoadWeightUiModel.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            LoadSortType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.createStringArrayList()
        )
        26 -> LoadSortType.valueOf(parcel.readString()!!)
        // readParcelable reads a class name before the data and resolves it with LoadUiModel's
        // class loader; a written null comes back as null.
        27 -> LoadUiModel(parcel.readParcelable<LoadEntity>(LoadUiModel::class.java.classLoader))
        28 -> LoadWeightUiModel.valueOf(parcel.readString()!!)
        else -> MaxStopsUiModel.valueOf(parcel.readString()!!)
    }

    /**
     * Mirrors the branch mapping of createFromParcel so the array type matches the created
     * objects. The array starts filled with null, and a negative size throws.
     */
    override fun newArray(size: Int): Array<out Any?> = when (a_3) {
        0  -> arrayOfNulls<AppGroupCreationContent>(size)
        1  -> arrayOfNulls<CameraEffectArguments>(size)
        2  -> arrayOfNulls<CameraEffectTextures>(size)
        3  -> arrayOfNulls<GameRequestContent>(size)
        4  -> arrayOfNulls<ShareCameraEffectContent>(size)
        5  -> arrayOfNulls<ShareHashtag>(size)
        6  -> arrayOfNulls<ShareLinkContent>(size)
        7  -> arrayOfNulls<ShareMediaContent>(size)
        8  -> arrayOfNulls<ShareMessengerURLActionButton>(size)
        9  -> arrayOfNulls<SharePhoto>(size)
        10 -> arrayOfNulls<SharePhotoContent>(size)
        11 -> arrayOfNulls<ShareStoryContent>(size)
        12 -> arrayOfNulls<ShareVideo>(size)
        13 -> arrayOfNulls<ShareVideoContent>(size)
        14 -> arrayOfNulls<Entry>(size)
        15 -> arrayOfNulls<BadgeState.State>(size)
        16 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
        17 -> arrayOfNulls<ParcelableSparseIntArray>(size)
        18 -> arrayOfNulls<DifferentialPaymentUiModel>(size)
        19 -> arrayOfNulls<TransactionProductUIModel>(size)
        20 -> arrayOfNulls<TransactionUiModel>(size)
        21 -> arrayOfNulls<DefaultContentCardsUpdateHandler>(size)
        22 -> arrayOfNulls<FindFuelDrawerTab>(size)
        23 -> arrayOfNulls<InvitationUIModel>(size)
        24 -> arrayOfNulls<EquipmentUiModel>(size)
        25 -> arrayOfNulls<LoadSearchModel>(size)
        26 -> arrayOfNulls<LoadSortType>(size)
        27 -> arrayOfNulls<LoadUiModel>(size)
        28 -> arrayOfNulls<LoadWeightUiModel>(size)
        else -> arrayOfNulls<MaxStopsUiModel>(size)
    }
}
