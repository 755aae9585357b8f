package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The places list shows nothing: no search was typed yet.
 */
object IdleState : androidx.paging.l0(false)
