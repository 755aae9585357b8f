package androidx.compose.animation.core

/**
 * Stands in for the base that R8 merged into compose's `animation.core.s2` (not Compose's API), as
 * the find-fuel screen's sections use it: each section holds its fragment in [a_3]. The decompiled
 * src/main/java/androidx/compose/animation/core/s2.kt merges it with the bases of unrelated library
 * classes (media3's player, tink's key managers, lazy layouts), whose abstract members no section
 * implements; it stays out of the build.
 */
abstract class s2(@JvmField val a_3: Any?)
