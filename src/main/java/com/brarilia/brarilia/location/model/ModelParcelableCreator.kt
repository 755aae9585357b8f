/*
 * Rebuilds app models from an Android Parcel, with one creator class serving every listed model
 * and an integer index choosing which constructor and read sequence to run. createFromParcel reads
 * fields strictly in the order the matching writer put them, since a parcel holds no field names.
 * Optional values sit behind a leading int flag, nested models are handed to their own CREATOR
 * objects, and entity objects travel as Gson JSON strings. Index 8 reuses the index 7 layout for
 * its tier list. newArray maps the same indexes to typed arrays, and any other index throws
 * IllegalArgumentException.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsModel
import com.brarilia.brarilia.onboarding.model.TruckStopsPreviewModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel
import com.brarilia.brarilia.rewards.model.InProgressTiersModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramTierModel
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.share.model.ShareTextOptions
import com.brarilia.brarilia.stripe.model.BrandUIModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.GeometryUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.LegUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.ManeuverType
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.UnitUiModel
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

import java.util.Date

/**
 * Parcelable creator shared by several models; [typeIndex] selects which model is read.
 */
class ModelParcelableCreator<T>(private val typeIndex: Int): Parcelable.Creator<T> {
    /**
     * Each branch must advance the parcel's read position by exactly what its writer wrote. A
     * branch that reads one value too many or too few shifts every later read, including the reads
     * of an enclosing model that continues after it. Kotlin evaluates constructor arguments left
     * to right, so argument order is read order. The final as T cast is unchecked because T is
     * erased, so a caller expecting another type fails only where it uses the result, with
     * ClassCastException.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // Indexes 0 to 23 are handled here; any other index throws before reading anything, so the
        // parcel position is left unchanged.
        return when(typeIndex){
            // The enum travels as its constant name. An unknown name makes valueOf throw
            // IllegalArgumentException, and a null string makes the !! throw NullPointerException.
            0 -> LocationShortcutOption.valueOf(parcel.readString()!!) as T
            1 -> {
                // A fresh Gson instance parses the user entity from the first string. Of the
                // twenty strings that follow the JSON, only the eighteenth and the last may be
                // null; a null in any other slot throws NullPointerException at its !!.
                val gson = Gson()
                UserUIModel(
                    gson.fromJson(parcel.readString(), UserEntity::class.java),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                ) as T
            }
            2 -> {
                // The first int is a presence flag. A parcel holding 1, 42 and then a string gives
                // id 42. One holding 0 and then a string gives a null id, and no id int is read,
                // so the writer must leave it out as well.
                val id = if(parcel.readInt() == 0) null else parcel.readInt()
                ReferralSourcesModel(id, parcel.readString()) as T
            }
            // Every string may be null. The float in the fourth slot is read only when the flag
            // before it is non-zero; with flag 0 that value stays null and the fifth string is
            // read next.
            3 -> SavingsTestimonialsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()
            ) as T
            4 -> {
                // Three optional floats each sit behind their own flag. The last check is written
                // as != 0 with the branches swapped, which means the same thing. The boolean
                // between them is stored as an int, and any non-zero value reads as true.
                TruckStopsPreviewModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    parcel.readString(),
                    parcel.readString()
                ) as T
            }
            // The dates are read with readSerializable and cast, so anything other than a Date in
            // that slot fails with ClassCastException; a missing date stays null, as the model's may.
            // The transaction is stored inline behind a presence flag and read by its own creator.
            5 -> {
                // The strings after each date and the one after them are non-null and throw
                // NullPointerException if written as null. The string right after the reservation
                // entity JSON and the final string may be null.
                ReservationUiModel(
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Gson().fromJson(parcel.readString(), ReservationEntity::class.java),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TransactionUiModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                ) as T
            }
            6 -> {
                // Only the points entity is kept, as a JSON string parsed by a new Gson instance.
                DollarPointRewardProgramUiModel(
                    Gson().fromJson(parcel.readString(), PointsEntity::class.java)
                ) as T
            }
            7 -> {
                // The read order is a double, an int used as a boolean, an int, then an optional
                // int behind a flag. For example, ints 1, 5, 0 after the double give true, 5 and
                // null.
                InProgressTiersModel(
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                ) as T
            }
            8 -> {
                // The tier list is inlined as a count followed by that many tiers in the index 7
                // layout. After it come six ints, two doubles, a non-null string and the program
                // entity as JSON.
                MonthlyDiscountProgramModel(
                    parcel.readDouble(),
                    ArrayList<InProgressTiersModel>().apply {
                        // A count of 0 yields an empty list. A negative count also yields an empty
                        // list, because 0 until a negative number is an empty range.
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            // A new creator for index 7 is made for each element and reads that
                            // tier from the same parcel, continuing at its current position.
                            this.add(ModelParcelableCreator<InProgressTiersModel>(7).createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    Gson().fromJson(parcel.readString(), RewardsProgramEntity::class.java)
                ) as T
            }
            // Two ints, taken in constructor order.
            9 -> MonthlyDiscountProgramTierModel(
                parcel.readInt(),
                parcel.readInt()
            ) as T
            // The stops are read back as parcelables using this class's class loader.
            10 -> {
                // Preferences come before the list in the parcel, as the constructor takes them.
                val routePreferences = parcel.readParcelable<RoutePreferencesEntity>(RouteSettings::class.java.classLoader)!!
                RouteSettings(
                    routePreferences,
                    ArrayList<RouteStopModel>().apply {
                        // The stop list is written as a count followed by that many parcelables;
                        // the count is read only after the preferences.
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            // A null entry in the list throws NullPointerException at the !!, so
                            // the writer must not put null stops in the list.
                            this.add(parcel.readParcelable<RouteStopModel>(RouteSettings::class.java.classLoader)!!)
                        }
                    }
                ) as T
            }
            // Every field may be null: the builder leaves the options it isn't given unset.
            11 -> {
                ShareTextOptions(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                ) as T
            }
            12 -> {
                // Stored by constant name, with the same failure cases as index 0.
                BrandUIModel.valueOf(parcel.readString()!!) as T
            }
            13 -> {
                // Seven non-null strings, two int-encoded booleans, then the product entity as
                // JSON.
                ProductUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Gson().fromJson(parcel.readString(), ProductEntity::class.java)
                ) as T
            }
            14 -> {
                // Same shape as index 13, but with a single boolean before the truck stop entity
                // JSON.
                TruckStopMinimalUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    Gson().fromJson(parcel.readString(), TruckStopMinimalEntity::class.java)
                ) as T
            }
            15 -> {
                // The string is written before the points but passed after them
                val geometryType = parcel.readString()!!
                GeometryUiModel(
                    ArrayList<LatLng>().apply {
                        // The points are a count followed by that many LatLng values.
                        // readParcelable finds each value's creator through the given class
                        // loader, and a null entry throws at the !!.
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            this.add(parcel.readParcelable<LatLng>(GeometryUiModel::class.java.classLoader)!!)
                        }
                    },
                    geometryType
                ) as T
            }
            16 -> {
                // Nested models are read by their own CREATOR objects straight from this parcel
                // with no presence flag, so each must always be written. The order is two units,
                // two LatLng values, the counted step list, then the geometry.
                LegUiModel(
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<LatLng>(LegUiModel::class.java.classLoader)!!,
                    parcel.readParcelable<LatLng>(LegUiModel::class.java.classLoader)!!,
                    ArrayList<StepUiModel>().apply {
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            this.add(StepUiModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    GeometryUiModel.CREATOR.createFromParcel(parcel)
                ) as T
            }
            17 -> {
                // Only the LatLng is required here; the three strings may be null.
                RouteRecommendationUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<LatLng>(RouteRecommendationUiModel::class.java.classLoader)!!,
                    parcel.readString()
                ) as T
            }
            18 -> {
                // The layout is two units, a counted leg list, a geometry, an int-encoded boolean,
                // then a counted recommendation list. Routes nest legs, which nest steps with
                // their own geometry, so one mis-sized step shifts every read for the rest of the
                // route.
                RouteUiModel(
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    ArrayList<LegUiModel>().apply {
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            this.add(LegUiModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    GeometryUiModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    ArrayList<RouteRecommendationUiModel>().apply {
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            this.add(RouteRecommendationUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                ) as T
            }
            19 -> {
                // The maneuver is optional behind a flag and stored by name. Unlike index 20, both
                // LatLng values may be null here because they are read without !!.
                StepInstructionModel(
                    if(parcel.readInt() == 0) null else ManeuverType.valueOf(parcel.readString()!!),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readParcelable<LatLng>(StepInstructionModel::class.java.classLoader),
                    parcel.readParcelable<LatLng>(StepInstructionModel::class.java.classLoader)
                ) as T
            }
            20 -> {
                // Here the maneuver is required and read without a flag, so the writer must always
                // write its name. Two ints sit between the LatLng pair and the four strings, and
                // the geometry comes last.
                StepUiModel(
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    UnitUiModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readParcelable<LatLng>(StepUiModel::class.java.classLoader)!!,
                    parcel.readParcelable<LatLng>(StepUiModel::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ManeuverType.valueOf(parcel.readString()!!),
                    GeometryUiModel.CREATOR.createFromParcel(parcel)
                ) as T
            }
            21 -> {
                // The only field is a route list. A parcel holding a count of 0 gives an empty
                // list.
                TurnByTurnUiModel(
                    ArrayList<RouteUiModel>().apply {
                        val listSize = parcel.readInt()
                        for(i in 0 until listSize){
                            this.add(RouteUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                ) as T
            }
            22 -> {
                // A non-null string followed by a double.
                UnitUiModel(
                    parcel.readString()!!,
                    parcel.readDouble()
                ) as T
            }
            23 -> {
                // Stored by constant name, as for indexes 0 and 12.
                TwoFaBlockType.valueOf(parcel.readString()!!) as T
            }
            // 24-29 and the default were Stripe's own models (its card-brand filter, ephemeral key and
            // Google Pay parameters), merged here by R8: the Stripe SDK isn't served and its stand-in
            // never writes them to a parcel.
            else -> throw IllegalArgumentException("No model for creator $typeIndex")
        }
    }

    /**
     * Parcelable.Creator uses this to create arrays of the model. Each index maps to the same
     * model type that createFromParcel builds, so size 3 with index 5 gives a ReservationUiModel
     * array holding three nulls.
     */
    override fun newArray(size: Int): Array<T?> {
        // The array is typed as Array<out Any?> so each branch can return an array with a
        // different element type.
        val array: Array<out Any?> = when(typeIndex){
            0 -> arrayOfNulls<LocationShortcutOption>(size)
            1 -> arrayOfNulls<UserUIModel>(size)
            2 -> arrayOfNulls<ReferralSourcesModel>(size)
            3 -> arrayOfNulls<SavingsTestimonialsModel>(size)
            4 -> arrayOfNulls<TruckStopsPreviewModel>(size)
            5 -> arrayOfNulls<ReservationUiModel>(size)
            6 -> arrayOfNulls<DollarPointRewardProgramUiModel>(size)
            7 -> arrayOfNulls<InProgressTiersModel>(size)
            8 -> arrayOfNulls<MonthlyDiscountProgramModel>(size)
            9 -> arrayOfNulls<MonthlyDiscountProgramTierModel>(size)
            10 -> arrayOfNulls<RouteSettings>(size)
            11 -> arrayOfNulls<ShareTextOptions>(size)
            12 -> arrayOfNulls<BrandUIModel>(size)
            13 -> arrayOfNulls<ProductUiModel>(size)
            14 -> arrayOfNulls<TruckStopMinimalUiModel>(size)
            15 -> arrayOfNulls<GeometryUiModel>(size)
            16 -> arrayOfNulls<LegUiModel>(size)
            17 -> arrayOfNulls<RouteRecommendationUiModel>(size)
            18 -> arrayOfNulls<RouteUiModel>(size)
            19 -> arrayOfNulls<StepInstructionModel>(size)
            20 -> arrayOfNulls<StepUiModel>(size)
            21 -> arrayOfNulls<TurnByTurnUiModel>(size)
            22 -> arrayOfNulls<UnitUiModel>(size)
            23 -> arrayOfNulls<TwoFaBlockType>(size)
            else -> throw IllegalArgumentException("No model for creator $typeIndex")
        }
        // The cast is unchecked under erasure. The array's runtime element type stays the model
        // class chosen above, so storing a value of another type in it throws ArrayStoreException.
        return array as Array<T?>
    }
}
