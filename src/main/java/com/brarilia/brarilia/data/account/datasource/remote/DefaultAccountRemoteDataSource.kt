package com.brarilia.brarilia.data.account.datasource.remote

/**
 * File-private key constant, visible only within this file.
 */
private const val DRIVER = "driver"
