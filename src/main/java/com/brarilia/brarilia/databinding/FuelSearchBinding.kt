package com.brarilia.brarilia.databinding

/**
 * The find-fuel screen's binding under the name its section controllers and the merged text
 * watchers cast the binding holder's value to; the fragment inflates it as [FragmentFindFuelBinding].
 */
typealias FuelSearchBinding = FragmentFindFuelBinding
