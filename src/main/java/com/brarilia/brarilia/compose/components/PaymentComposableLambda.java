package com.brarilia.brarilia.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two constructors differ only in argument order, so the (boolean, Object) or (Object,
 * boolean) overload is chosen at compile time. Both fill the same three fields. Any classId other
 * than 0 to 3 falls to the default branch.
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

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        {
          // Only this branch ignores the incoming int and derives the flags from the stored $flags
          // with the lowest bit set. The other branches forward $flags and the incoming int as two
          // separate arguments.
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
      case 1:
        {
          Composer $composer2 = (Composer) obj;
          int $changed2 = ((Number) obj2).intValue();
          return PromoBadgeKt.b(this.$selected, (Function2) this.$field, this.$flags, $composer2, $changed2);
        }
      case 2:
        {
          Composer $composer3 = (Composer) obj;
          int $changed3 = ((Number) obj2).intValue();
          return ManageScreenUIKt.e((DisplayableSavedPaymentMethod) this.$field, this.$selected, this.$flags, $composer3, $changed3);
        }
      case 3:
        {
          Composer $composer4 = (Composer) obj;
          int $changed4 = ((Number) obj2).intValue();
          return PaymentMethodEmbeddedLayoutUIKt.g(this.$selected, (ResolvableString) this.$field, this.$flags, $composer4, $changed4);
        }
      default:
        {
          Composer $composer5 = (Composer) obj;
          int $changed5 = ((Number) obj2).intValue();
          return VerticalModeFormUIKt.d(this.$selected, (com.stripe.android.lpmfoundations.a) this.$field, this.$flags, $composer5, $changed5);
        }
    }
  }
}
