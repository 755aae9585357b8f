/*
 * Wraps a UserDataModel so that it is serialized under a top-level "driver" key.
 */
package com.brarilia.brarilia.data.account.datasource.remote.model

data class DriverRequestDataModel(
    val driver: UserDataModel
)
