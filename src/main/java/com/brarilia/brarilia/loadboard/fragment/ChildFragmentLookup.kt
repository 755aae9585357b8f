/*
 * Supplies a child fragment for LoadBoardNavFragment's lazy properties: kind 0 yields a
 * LoadBoardFragment and any other kind a LoadBoardOnboardingFragment.
 */
package com.brarilia.brarilia.loadboard.fragment

class ChildFragmentLookup(
    private val host: LoadBoardNavFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // A child already held by childFragmentManager is reused, so a new instance is
                // built only when none of that type is attached.
                host.childFragmentManager.fragments.firstOrNull { child -> child is LoadBoardFragment } as? LoadBoardFragment
                    ?: LoadBoardFragment()
            }

            else -> {
                host.childFragmentManager.fragments.firstOrNull { child -> child is LoadBoardOnboardingFragment } as? LoadBoardOnboardingFragment
                    ?: LoadBoardOnboardingFragment()
            }
        }
    }
}
