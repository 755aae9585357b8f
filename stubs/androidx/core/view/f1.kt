// R8 name: a class of androidx.core's view package into which R8 merged app code: the base of the
// map pin placeholders, each an image cache key (b) with its drawable (c).
package androidx.core.view

abstract class f1(@JvmField val b: Any?, @JvmField val c: Int)
