/*
 * Groups three UserExperienceEntity subclasses, each passing a fixed display label.
 */
package com.brarilia.brarilia.domain.account.repository.datasource

sealed class UserExperience {
    class CompanyDriver : UserExperienceEntity("Company driver")

    class FleetManager : UserExperienceEntity("Fleet manager")

    class Independent : UserExperienceEntity("Independent")
}
