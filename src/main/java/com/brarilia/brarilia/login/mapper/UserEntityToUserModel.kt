/*
 * Converts a domain user into the UI model by deriving display strings: full name, initials,
 * currency amounts and a reformatted birth date. Missing optional fields become empty strings
 * rather than null. The source entity is also passed through as the model's first argument.
 */
package com.brarilia.brarilia.login.mapper

import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.login.model.UserUIModel

object UserEntityToUserModel: Mapper<UserEntity, UserUIModel> {
    override fun mapFrom(obj: UserEntity): UserUIModel {
        val firstName = obj.firstName
        val lastName = obj.lastName
        // An empty last name leaves a trailing space, e.g. "Ana ".
        val fullName = "$firstName $lastName"
        val phone = obj.phone.orEmpty()
        // Takes the first character of each non-blank name, so "Ana Lima" gives "AL" and a blank
        // last name gives "A".
        val initials = "${if (firstName.isNotBlank()) firstName.first() else ""}${if (lastName.isNotBlank()) lastName.first() else ""}"
        val credits = CurrencyUtils.toCurrencyOrZero(obj.credits)
        val birthDate = obj.birthDate
        val email = obj.email
        val driverType = obj.driverInfo?.name.orEmpty()
        val lifetimeSavings = CurrencyUtils.toCurrencyExcludingZero(obj.lifetimeSavings, "")
        // Expects yyyy-MM-dd input and reformats it with the pattern MMM dd, yyyy. A blank or
        // unparseable date gives an empty string.
        val formattedBirthDate = if (birthDate.isNullOrBlank()) ""
        else DateUtils.toDate(birthDate, "yyyy-MM-dd")?.let { DateUtils.format(it, "MMM dd, yyyy") } ?: ""
        val mcNumber = obj.mcNumber.orEmpty()
        val usdotNumber = obj.usdotNumber.orEmpty()
        val truckNumber = obj.truckNumber.orEmpty()
        val cargoTypes = obj.carrierName.orEmpty()

        // The leading arguments are positional, so their order must match the model's constructor.
        // userExperience starts empty and jwtForZendesk starts null.
        return UserUIModel(obj, firstName, lastName, fullName, initials, phone, email,
            driverType, credits, lifetimeSavings,
            formattedBirthDate, cargoTypes, usdotNumber, mcNumber, truckNumber,
            referralCode = obj.referralCode.orEmpty(),
            credits = credits,
            userExperience = "",
            externalBrazeId = obj.externalServiceIds?.braze,
            displayName = obj.socialDisplayName.orEmpty(),
            jwtForZendesk = null)
    }
}
