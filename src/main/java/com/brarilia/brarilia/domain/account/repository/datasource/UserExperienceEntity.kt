package com.brarilia.brarilia.domain.account.repository.datasource

/**
 * The experience the app shows to a user, named by its label (see UserExperience).
 */
open class UserExperienceEntity(val name: String)
