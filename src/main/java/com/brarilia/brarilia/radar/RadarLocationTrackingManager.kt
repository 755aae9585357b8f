package com.brarilia.brarilia.radar

/** Radar's tracking, as the notification settings name it. */
typealias RadarLocationTrackingManager = RadarClientA
