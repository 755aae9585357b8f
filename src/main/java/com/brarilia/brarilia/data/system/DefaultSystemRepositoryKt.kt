/*
 * Holds the preferences key under which the device identifier is stored.
 */
@file:JvmName("DefaultSystemRepositoryKt")

package com.brarilia.brarilia.data.system

const val DEVICE_ID_KEY = "system-id"
