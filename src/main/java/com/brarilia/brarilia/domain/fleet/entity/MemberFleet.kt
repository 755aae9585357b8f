/*
 * Pairs a fleet's id and name; each FleetMemberEntity carries one as its fleet.
 */
package com.brarilia.brarilia.domain.fleet.entity

data class MemberFleet(val id: Int, val name: String)
