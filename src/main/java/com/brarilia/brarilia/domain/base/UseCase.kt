/*
 * Marker supertype shared by the simple, complex and flowable use case contracts.
 */
package com.brarilia.brarilia.domain.base

interface UseCase
