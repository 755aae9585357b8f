// Out of the build (listed in out-of-build.txt): the rest of SaveOwnerDetailsLambda (SaveOwnerDetailsLambda.kt
// holds modes 0 and 1, the extra owner's and the primary person's details, which the owner forms' "next"
// saves through). Its last mode is Compose's bring-into-view code that R8 merged into the same class
// (foundation.relocation.g, animation.g0, foundation.b, material3.k4, ui.node.o1): nothing of the app
// builds it and no name of the served Compose holds those lambdas.
package com.brarilia.brarilia.spendaccount.viewModel

import androidx.compose.material3.k4
import kotlinx.coroutines.CoroutineScope

// The when branch of SaveOwnerDetailsLambda.invokeSuspend(scope) that stands here:
            else -> {
                // Starts two child coroutines in the given scope and returns the second one's handle.
                val requester = firstArg as androidx.compose.foundation.relocation.g
                // This first job's handle is dropped, so callers can only cancel or await the
                // second job through the returned value.
                kotlinx.coroutines.g0.q(
                    scope,
                    null,
                    null,
                    androidx.compose.animation.g0(
                        requester,
                        secondArg as androidx.compose.ui.node.o1,
                        thirdArg as k4,
                        null,
                        12
                    ),
                    3
                )
                return kotlinx.coroutines.g0.q(
                    scope,
                    null,
                    null,
                    androidx.compose.foundation.b(
                        requester,
                        fourthArg as androidx.compose.foundation.gestures.h,
                        null,
                        8
                    ),
                    3
                )
            }
