/*
 * Wraps the list of alternative routes, exposes the one flagged fastest, and writes the routes to
 * a Parcel as a count followed by each route block.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator
import com.brarilia.brarilia.route.view.NamedItem

data class TurnByTurnUiModel(val routes: ArrayList<RouteUiModel>) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TurnByTurnUiModel> =
            ModelParcelableCreator<TurnByTurnUiModel>(21) as Parcelable.Creator<TurnByTurnUiModel>
    }

    /**
     * The stops the route was requested for; not written to the parcel.
     */
    var stops: List<NamedItem>? = null

    /**
     * Recomputed on each access, it returns the first route whose isFastest is true, so with flags
     * false, true, true it picks the second. An empty list or a list with no flagged route gives
     * null.
     */
    val fastestRoute: RouteUiModel? get() {
        return this.routes.firstOrNull {
            (it as RouteUiModel).isFastest
        } as RouteUiModel?
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(routes.size)
        for (route in routes) {
            (route as RouteUiModel).writeToParcel(dest, flags)
        }
    }
}
