/*
 * Builds measure policies per alignment and provides a composable that emits a node using policy
 * c. Two v0 tables are filled by c when the class loads: a_3 for matchParentSize true and b_3 for
 * false, each holding the nine alignments d.a to d.i. d reads the matching table and falls back to
 * v for any other alignment. b places one child, and an alignment from the child's o data
 * overrides the one passed in.
 */
package androidx.compose.foundation.layout

abstract class s {
    companion object {
        @JvmField
        val a_3: androidx.collection.v0<androidx.compose.ui.f, androidx.compose.ui.layout.s0> = c(true)

        @JvmField
        val b_3: androidx.collection.v0<androidx.compose.ui.f, androidx.compose.ui.layout.s0> = c(false)

        /**
         * Companion initializers run in textual order, so this runs after a_3 and b_3 are built
         * and before c is assigned.
         */
        init {
            v(androidx.compose.ui.d.a, false)
        }

        @JvmField
        val c: q = q.b

        /**
         * dirty takes 4 or 2 from f(modifier) only when the bits of changed under mask 6 are
         * clear. For example, changed 0 with f false gives dirty 2, and 2 and 3 equals 2, so the
         * second argument to N is false.
         */
        @JvmStatic
        fun a(modifier: androidx.compose.ui.t, composer: androidx.compose.runtime.o, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.u
            composerImpl.Y(-211209833)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if (composerImpl.N(dirty and 1, (dirty and 3) != 2)) {
                val compositeKeyHash = composerImpl.T.hashCode()
                val materialized = androidx.compose.ui.a.c(composerImpl, modifier)
                val localMap = composerImpl.l()
                val factory = androidx.compose.ui.node.j.b
                composerImpl.a0()
                // When S is true, k(factory) is called, otherwise k0. Either way, the three y
                // calls then pass c, the local map and the materialized modifier with j.f, j.e and
                // j.d.
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.b.y(composerImpl, c, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.b.y(composerImpl, localMap, androidx.compose.ui.node.j.e)
                androidx.compose.runtime.b.y(composerImpl, materialized, androidx.compose.ui.node.j.d)
                val setCompositeKeyHash = androidx.compose.ui.node.j.g
                // The hash is written through z when S is true or when K returns a value other
                // than compositeKeyHash.
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a.z(
                        compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash
                    )
                }
                composerImpl.p(true)
            } else {
                composerImpl.Q()
            }
            val scope = composerImpl.r()
            // r() may return null. When it does not, its d receives p built from the original
            // changed, not from dirty.
            if (scope != null) {
                scope.d = p(modifier, changed, 0, 0.toByte())
            }
        }

        @JvmStatic
        fun b(
            placementScope: androidx.compose.ui.layout.g1,
            placeable: androidx.compose.ui.layout.h1,
            measurable: androidx.compose.ui.layout.r0,
            layoutDirection: androidx.compose.ui.unit.m,
            width: Int,
            height: Int,
            alignment: androidx.compose.ui.f
        ) {
            // A child whose u() is not an o, or whose o.a is null, uses the alignment argument.
            // Sizes pack as width shl 32 or height, so 100 by 50 gives (100 shl 32) or 50. The
            // mask keeps a negative height's sign bits out of the width half.
            val childData = measurable.u() as? o
            val childAlignment = childData?.a ?: alignment
            // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
            androidx.compose.ui.layout.g1.s(
                placementScope,
                placeable,
                childAlignment.a(
                    (placeable.a_3.toLong() shl 32) or (placeable.b_3.toLong() and 0xffffffffL),
                    (width.toLong() shl 32) or (height.toLong() and 0xffffffffL),
                    layoutDirection
                )
            )
        }

        @JvmStatic
        fun c(matchParentSize: Boolean): androidx.collection.v0<androidx.compose.ui.f, androidx.compose.ui.layout.s0> {
            // The table is created with argument 9, the number of entries put into it below, one
            // per alignment d.a through d.i, each with v's result for that alignment and
            // matchParentSize.
            val policies = androidx.collection.v0<androidx.compose.ui.f, androidx.compose.ui.layout.s0>(9)
            val alignmentA = androidx.compose.ui.d.a
            policies.m(alignmentA, v(alignmentA, matchParentSize))
            val alignmentB = androidx.compose.ui.d.b
            policies.m(alignmentB, v(alignmentB, matchParentSize))
            val alignmentC = androidx.compose.ui.d.c
            policies.m(alignmentC, v(alignmentC, matchParentSize))
            val alignmentD = androidx.compose.ui.d.d
            policies.m(alignmentD, v(alignmentD, matchParentSize))
            val alignmentE = androidx.compose.ui.d.e
            policies.m(alignmentE, v(alignmentE, matchParentSize))
            val alignmentF = androidx.compose.ui.d.f
            policies.m(alignmentF, v(alignmentF, matchParentSize))
            val alignmentG = androidx.compose.ui.d.g
            policies.m(alignmentG, v(alignmentG, matchParentSize))
            val alignmentH = androidx.compose.ui.d.h
            policies.m(alignmentH, v(alignmentH, matchParentSize))
            val alignmentI = androidx.compose.ui.d.i
            policies.m(alignmentI, v(alignmentI, matchParentSize))
            return policies
        }

        @JvmStatic
        fun d(alignment: androidx.compose.ui.f, matchParentSize: Boolean): androidx.compose.ui.layout.s0 {
            // a_3 and b_3 must already be built. An alignment outside the nine keys gets a fresh v
            // result on every call rather than a cached one.
            val cached = (if (matchParentSize) a_3 else b_3).d(alignment) as androidx.compose.ui.layout.s0?
            return cached ?: v(alignment, matchParentSize)
        }
    }
}
