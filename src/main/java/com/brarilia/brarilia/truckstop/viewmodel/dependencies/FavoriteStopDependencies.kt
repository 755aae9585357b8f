package com.brarilia.brarilia.truckstop.viewmodel.dependencies

/**
 * The name TruckStopSearchViewModel takes its dependencies by: the mini card's set (dynamic data,
 * its flow, favourite and unfavourite, the account, the truck-route variant).
 */
typealias FavoriteStopDependencies = TruckStopMiniDetailsDependencies
