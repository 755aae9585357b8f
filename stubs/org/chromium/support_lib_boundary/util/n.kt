// Stand-in for the R8 name `org.chromium.support_lib_boundary.util.n` (androidx.webkit's boundary
// package, where R8 merged an app view helper): the extension that shows a view, as
// org.chromium.support_lib_boundary.util.a.n(view) does for the callers that name it through `a`.
@file:JvmName("ViewVisibility")

package org.chromium.support_lib_boundary.util

import android.view.View

fun View.n() {
    visibility = View.VISIBLE
}
