/*
 * Member-less listener interface; FleetLockAction casts its implementer to FleetMemberActivity.
 */
package com.brarilia.brarilia.fleet.fragment;

public interface FleetLockListener {}
