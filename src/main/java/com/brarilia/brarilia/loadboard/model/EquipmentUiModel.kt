package com.brarilia.brarilia.loadboard.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brarilia.brarilia.R

/**
 * The trailer kinds the load board offers, with the name and icon shown for each and the value the
 * backend uses for it (the lower-case name of the domain's Equipment).
 */
enum class EquipmentUiModel(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int, val backendValue: String) {
    DRY_VAN(R.string.title_equipment_dry_van, R.drawable.ic_equipment, "van"),
    FLATBED(R.string.title_equipment_flatbed, R.drawable.ic_equipment, "flatbed"),
    AUTO_CARRIER(R.string.title_equipment_auto_carrier, R.drawable.ic_equipment, "auto_carrier"),
    REEFER(R.string.title_equipment_reefer, R.drawable.ic_equipment, "reefer"),
    TANKER(R.string.title_equipment_tanker, R.drawable.ic_equipment, "tanker"),
    OTHER(R.string.title_equipment_other, R.drawable.ic_equipment, "other"),
}
