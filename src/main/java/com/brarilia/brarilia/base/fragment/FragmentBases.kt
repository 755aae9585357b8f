package com.brarilia.brarilia.base.fragment

// The names the screens give the fragment bases; each is the base that does that work.

/** Full-screen dialog pages. */
typealias BaseFragment2 = BaseFullScreenDialogFragment

typealias BaseDialogFragment = BaseFullScreenDialogFragment

/** Screens of a navigation graph, where back goes up the graph. */
typealias BaseFragment3 = NavigationFragment

typealias BaseScreenFragment = NavigationFragment

/** Bottom sheets in the app's theme that keep their content clear of the system bars. */
typealias BaseBottomSheetFragment = CustomBottomSheetDialogFragment

/** Bottom sheets where back dismisses the sheet. */
typealias BackHandlingFragment = BaseBottomSheetDialogFragment
