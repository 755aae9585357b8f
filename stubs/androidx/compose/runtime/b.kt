// Stands in for androidx.compose.runtime.b, the class into which R8 merged, in the app's build,
// the Updater.set call that compiled layout code makes: y(composer, value, setter) writes value
// into the node being composed through setter (ComposeUiNode.SetMeasurePolicy and the like).
// The composer itself is androidx.compose.runtime.Composer under the R8 names o and u, whose
// members map so: N(flags, changed) shouldExecute(changed, flags), Q skipToGroupEnd, K
// rememberedValue, h0 updateRememberedValue, h changedInstance, f/g/e/d changed, j consume,
// W startReplaceGroup, X startReplaceableGroup, Y startRestartGroup, r endRestartGroup (with the
// scope's d = block as updateScope(block)), p(false) endReplaceGroup, p(true) endNode, l
// currentCompositionLocalMap, a0 startReusableNode, S inserting, k createNode, k0 useNode, z
// skipping, T compoundKeyHash; b.D is updateChangedFlags, b.q mutableStateOf, n.a Composer.Empty,
// internal.p.b() isTraceInProgress, ui.t Modifier, ui.p.a Modifier's companion and ui.node.j.b/d/
// e/f/g ComposeUiNode.Constructor/SetModifier/SetResolvedCompositionLocals/SetMeasurePolicy/
// SetCompositeKeyHash.
@file:Suppress("ClassName")

package androidx.compose.runtime

object b {
    @JvmStatic
    fun <T, V> y(composer: Composer, value: V, setter: T.(V) -> Unit) = Updater<T>(composer).set(value, setter)
}
