package com.brarilia.brarilia.data.networking.interceptor

/**
 * OkHttp matches header names without regard to case, so only the spelling here matters.
 */
private const val UID_HEADER = "uid"
private const val AUTHORIZATION_HEADER = "Authorization"
private const val APP_VERSION_IDENTIFIER_HEADER = "app-version"
private const val EMBRACE_HEADER = "emb-did"
private const val DALRATIX_HEADER = "soc-did"
private const val ALVOTIA_HEADER = "Alvotia-Installation-ID"
private const val ADVERTISING_ID_HEADER = "advertising_id"
private const val PLATFORM_OS_VERSION_HEADER = "platform_version"
private const val PLATFORM_IDENTIFIER_HEADER = "device"
private const val LONGITUDE_HEADER = "longitude"
private const val LATITUDE_HEADER = "latitude"
private const val LANGUAGE = "Accept-Language"
private const val ADJUST_ADID_HEADER = "adjust_adid"

private const val CONTACT_SUPPORT = "contact_support"

/**
 * These are compared as URL path text, so the leading slash is significant.
 */
private const val RESERVATION_PATH = "/reservations"
private const val CHANGE_USER_INFO_PATH = "/user"

private const val TWO_FACTOR_AUTH = "two_factor_auth"
private const val REMEDIATION_CODE = "remediation_codes"

private const val PLATFORM_ID = "android"
