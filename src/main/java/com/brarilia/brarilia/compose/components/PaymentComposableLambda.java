package com.brarilia.brarilia.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of CheckmarkIcon (classId 0). The two constructors differ only in argument
 * order, so the (boolean, Object) or (Object, boolean) overload is chosen at compile time. Both fill
 * the same three fields.
 */
public final class PaymentComposableLambda implements Function2 {
  public final int $r8$classId;
  public final Object $field;
  public final boolean $selected;
  public final int $flags;

  public PaymentComposableLambda(boolean selected, Object field, int flags, int classId) {
    this.$r8$classId = classId;
    this.$selected = selected;
    this.$field = field;
    this.$flags = flags;
  }

  public PaymentComposableLambda(Object field, boolean selected, int flags, int classId) {
    this.$r8$classId = classId;
    this.$field = field;
    this.$selected = selected;
    this.$flags = flags;
  }

  // classIds other than 0 were Stripe's own composables that R8 merged into this class; Stripe's
  // code alone built them, and here its payment sheet is a stand-in, so only CheckmarkIcon's stays.
  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The incoming int is ignored and the flags are derived from the stored $flags with the lowest
    // bit set.
    Composer $composer = (Composer) obj;
    ((Number) obj2).intValue();
    int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
    CheckmarkIcon.draw(
        $changed,
        $composer,
        (Modifier) this.$field,
        this.$selected
    );
    return Unit.INSTANCE;
  }
}
