/*
 * Maps driver type codes to DriverTypeEntity subclasses, each pairing its code with a title string
 * resource. The codes are private to this file, so other code reaches a type only through
 * getDriverType or by constructing a subclass directly.
 */
package com.brarilia.brarilia.domain.account.repository.datasource

import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity

/**
 * The owner-operator type is stored and matched as this code, not as a name matching its class.
 */
private const val OWNER_OPERATOR = "leased_to_fleet"

private const val COMPANY_DRIVER = "company_driver"

private const val FLEET_MANAGER = "fleet_manager"

private const val DIESEL_HOTSHOT = "diesel_hotshot"

private const val PERSONAL_DIESEL_VEHICLE = "personal_diesel_vehicle"

private const val INDEPENDENT = "independent"

private const val FARMER = "farmer"

private const val RVER = "rver"

private const val OTHER = "other"

private const val NOT_SET = "not_set"

private const val OFFICE_MANAGER = "office_manager"

/**
 * The nested classes extend DriverTypeEntity rather than DriverTypes, so this sealed class only
 * groups them by name.
 */
sealed class DriverTypes {
    class OwnerOperator : DriverTypeEntity(OWNER_OPERATOR, R.string.title_owner_operator)

    class CompanyDriver : DriverTypeEntity(COMPANY_DRIVER, R.string.title_company_driver)

    class FleetManager : DriverTypeEntity(FLEET_MANAGER, R.string.title_fleet_manager)

    class DieselHotshot : DriverTypeEntity(DIESEL_HOTSHOT, R.string.title_diesel_hotshot)

    class PersonalDieselVehicle : DriverTypeEntity(
        PERSONAL_DIESEL_VEHICLE,
        R.string.title_personal_diesel_vehicle
    )

    class Independent : DriverTypeEntity(INDEPENDENT, R.string.title_independent_owner)

    class Farmer : DriverTypeEntity(FARMER, R.string.title_farmer)

    class Rver : DriverTypeEntity(RVER, R.string.title_rver)

    class Other : DriverTypeEntity(OTHER, R.string.title_other)

    /**
     * NotSet shows the same title resource as Other and differs only in its code.
     */
    class NotSet : DriverTypeEntity(NOT_SET, R.string.title_other)

    class OfficeManager : DriverTypeEntity(OFFICE_MANAGER, R.string.title_office_manager)

    companion object {
        /**
         * The lookup is an exact string match, and unknown codes fall to Other. Neither NOT_SET
         * nor OTHER has its own branch, so "not_set" returns Other, whose code is "other", and
         * NotSet never comes out of this method. Each call returns a new instance.
         */
        fun getDriverType(driverType: String): DriverTypeEntity {
            return when (driverType) {
                OWNER_OPERATOR -> OwnerOperator()
                COMPANY_DRIVER -> CompanyDriver()
                FLEET_MANAGER -> FleetManager()
                DIESEL_HOTSHOT -> DieselHotshot()
                PERSONAL_DIESEL_VEHICLE -> PersonalDieselVehicle()
                INDEPENDENT -> Independent()
                FARMER -> Farmer()
                RVER -> Rver()
                OFFICE_MANAGER -> OfficeManager()
                else -> Other()
            }
        }
    }
}
