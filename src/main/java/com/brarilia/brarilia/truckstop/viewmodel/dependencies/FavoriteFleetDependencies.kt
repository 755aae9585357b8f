package com.brarilia.brarilia.truckstop.viewmodel.dependencies

/** The name TruckStopViewModel2 (the details screen's view model) takes its dependencies by. */
typealias FavoriteFleetDependencies = TruckStopDetailsDependencies
