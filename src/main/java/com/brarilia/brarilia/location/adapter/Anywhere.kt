package com.brarilia.brarilia.location.adapter

/**
 * Result the listener gets when the Anywhere row is clicked.
 */
data object Anywhere : LocationAdapterBase()
