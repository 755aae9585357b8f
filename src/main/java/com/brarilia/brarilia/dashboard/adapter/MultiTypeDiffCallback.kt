/*
 * Tells RecyclerView's DiffUtil how to compare list items for adapters whose item class is fixed
 * by the integer itemType given at construction. Each callback casts both items to the class
 * matching itemType and compares them in a way chosen for that class. areItemsTheSame decides
 * whether two entries are the same item, areContentsTheSame decides whether that item needs
 * rebinding, and getChangePayload returns a partial-update hint for the preference-option types.
 * Items of a class other than the one itemType selects make the casts throw ClassCastException,
 * and any itemType above 18 is treated as ProductUiModel.
 */
package com.brarilia.brarilia.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil
import com.braze.models.cards.Card
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardsMultiplier
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.fuelsearch.model.FilterItem
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.location.model.LocationModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsModel
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.route.model.RouteItem
import com.brarilia.brarilia.spendaccount.model.ModelBase
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressEntry
import com.brarilia.brarilia.truckstop.model.ProductUiModel

/**
 * Default callback that can be used on adapters supporting multiple item types.
 *
 * @property[itemType] Represents the data type of the adapter this the callback is bound to.
 */
class MultiTypeDiffCallback(
    val itemType: Int
) : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity checks use a stable key where one exists (label, backendValue, displayName, name,
     * id, code, title). Otherwise they use full equality or reference identity, and every branch
     * below is one of these three.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when (itemType) {
        // Identity and content both use full equality here, so any change in a Card shows as a
        // removal plus an insertion rather than an in-place change.
        0 -> (oldItem as Card) == (newItem as Card)
        1 -> (oldItem as FilterItem).label == (newItem as FilterItem).label
        // Each item's inner item must be an EquipmentUiModel, or the cast fails.
        2 ->
            ((oldItem as PreferenceOptionItem).item as EquipmentUiModel).backendValue ==
                    ((newItem as PreferenceOptionItem).item as EquipmentUiModel).backendValue
        3 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        4 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        5 -> (oldItem as LocationModel).displayName == (newItem as LocationModel).displayName
        6 -> (oldItem as ReferralSourcesModel) == (newItem as ReferralSourcesModel)
        7 -> (oldItem as SavingsTestimonialsModel) == (newItem as SavingsTestimonialsModel)
        8 -> (oldItem as PaymentMethodTypeItemModel).name == (newItem as PaymentMethodTypeItemModel).name
        9 -> (oldItem as MsaActivityEntity).id == (newItem as MsaActivityEntity).id
        // Reference identity means a new instance holding identical data counts as a different
        // item, so it is removed and reinserted rather than rebound.
        10 -> (oldItem as RewardsMultiplier) === (newItem as RewardsMultiplier)
        11 -> (oldItem as RedemptionOption) === (newItem as RedemptionOption)
        12 ->
            ((oldItem as PreferenceOptionItem).item as AmenityEntity).code ==
                    ((newItem as PreferenceOptionItem).item as AmenityEntity).code
        13 -> (oldItem as RouteItem).title == (newItem as RouteItem).title
        14 ->
            ((oldItem as PreferenceOptionItem).item as TruckStopChainEntity).id ==
                    ((newItem as PreferenceOptionItem).item as TruckStopChainEntity).id
        // Types 15 to 18 also match by reference, so the list must reuse the same instances for an
        // item to be recognised across updates.
        15 -> oldItem as AddressEntry === newItem as AddressEntry
        16 -> oldItem as ModelBase === newItem as ModelBase
        17 -> oldItem as OwnerSummary === newItem as OwnerSummary
        18 -> oldItem as StatementEntity === newItem as StatementEntity
        else -> (oldItem as ProductUiModel).entity.code == (newItem as ProductUiModel).entity.code
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched. Returning false here
     * triggers a rebind and, through getChangePayload, an optional payload.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = when (itemType) {
        0 -> (oldItem as Card) == (newItem as Card)
        1 -> oldItem as FilterItem == newItem as FilterItem
        2 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        3 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        4 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        5 -> oldItem as LocationModel == newItem as LocationModel
        6 -> oldItem as ReferralSourcesModel == newItem as ReferralSourcesModel
        7 -> oldItem as SavingsTestimonialsModel == newItem as SavingsTestimonialsModel
        8 -> oldItem as PaymentMethodTypeItemModel == newItem as PaymentMethodTypeItemModel
        9 -> oldItem as MsaActivityEntity == newItem as MsaActivityEntity
        10 -> oldItem as RewardsMultiplier == newItem as RewardsMultiplier
        11 -> oldItem as RedemptionOption == newItem as RedemptionOption
        12 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        13 -> oldItem as RouteItem == newItem as RouteItem
        14 -> oldItem as PreferenceOptionItem == newItem as PreferenceOptionItem
        15 -> {
            // Destructuring compares only the first three componentN values of AddressEntry. Any
            // later components are ignored when deciding whether to rebind.
            val (oldAmount, oldCurrency, oldToggled) = oldItem as AddressEntry
            val (newAmount, newCurrency, newToggled) = newItem as AddressEntry
            oldAmount == newAmount && oldCurrency == newCurrency && oldToggled == newToggled
        }
        16 -> oldItem as ModelBase == newItem as ModelBase
        17 -> oldItem as OwnerSummary == newItem as OwnerSummary
        18 -> oldItem as StatementEntity == newItem as StatementEntity
        else -> (oldItem as ProductUiModel) == (newItem as ProductUiModel)
    }

    /**
     * DiffUtil asks for a payload only when items match but contents differ. Only the five
     * preference-option types return a selection-state payload here.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any) = when (itemType) {
        2 -> {
            val oldToggled = (oldItem as PreferenceOptionItem).isSelected
            val newToggled = (newItem as PreferenceOptionItem).isSelected
            // Example: old isSelected false and new true yields payload true, so the binder can
            // update just the selection. If isSelected is equal, the change lies elsewhere and
            // null asks for a full rebind.
            if (oldToggled != newToggled) newToggled else null
        }
        3 -> {
            val oldToggled = (oldItem as PreferenceOptionItem).isSelected
            val newToggled = (newItem as PreferenceOptionItem).isSelected
            if (oldToggled != newToggled) newToggled else null
        }
        4 -> {
            val oldToggled = (oldItem as PreferenceOptionItem).isSelected
            val newToggled = (newItem as PreferenceOptionItem).isSelected
            if (oldToggled != newToggled) newToggled else null
        }
        // Same selection-only payload as type 2, for amenity options.
        12 -> {
            val oldToggled = (oldItem as PreferenceOptionItem).isSelected
            val newToggled = (newItem as PreferenceOptionItem).isSelected
            if (oldToggled != newToggled) newToggled else null
        }
        // Same selection-only payload, for truck stop chain options.
        14 -> {
            val oldToggled = (oldItem as PreferenceOptionItem).isSelected
            val newToggled = (newItem as PreferenceOptionItem).isSelected
            if (oldToggled != newToggled) newToggled else null
        }
        else -> super.getChangePayload(oldItem, newItem)
    }
}
