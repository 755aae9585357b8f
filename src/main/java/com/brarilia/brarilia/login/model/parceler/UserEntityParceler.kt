/*
 * Parcels a user entity by writing it as one Gson JSON string and reading it back the same way.
 * create must read exactly the string that write produced.
 */
package com.brarilia.brarilia.login.model.parceler

import android.os.Parcel

import com.google.gson.Gson
import com.brarilia.brarilia.domain.account.entity.UserEntity

import kotlinx.android.parcel.Parceler

object UserEntityParceler: Parceler<UserEntity> {

    override fun create(parcel: Parcel): UserEntity {
        return Gson().fromJson(parcel.readString(), UserEntity::class.java)
    }

    override fun UserEntity.write(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

}
