/*
 * Marker type for the states that BusinessLogicError and InternalError carry.
 */
package com.brarilia.brarilia.domain.base

interface ErrorState
