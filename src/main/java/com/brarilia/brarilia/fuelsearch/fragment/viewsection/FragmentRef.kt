/*
 * Holds only a reference to the fuel search fragment.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class FragmentRef(val fragment: FindFuelFragment)
