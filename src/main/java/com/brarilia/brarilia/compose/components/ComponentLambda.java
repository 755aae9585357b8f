/*
 * Holds the arguments of a button composable so the composition can call it again. invoke runs
 * PrimaryButton when $r8$classId is 0 and SecondaryButton for any other value. Both get the stored
 * modifier, label, style, disabled flag and click callback unchanged.
 */
package com.brarilia.brarilia.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
  public final int $r8$classId;
  public final Modifier $modifier;
  public final String $label;
  public final ButtonSize $style;
  public final boolean $isDisabled;
  public final Function0 $onClick;
  /**
   * These are the change flags recorded by the original call; each re-run sends them with bit 1
   * set through updateChangedFlags.
   */
  public final int $$changed;

  public ComponentLambda(
      Modifier $modifier,
      String label,
      ButtonSize $style,
      boolean isDisabled,
      Function0 onClick,
      int $$changed,
      int classId) {
    this.$r8$classId = classId;
    this.$modifier = $modifier;
    this.$label = label;
    this.$style = $style;
    this.$isDisabled = isDisabled;
    this.$onClick = onClick;
    this.$$changed = $$changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        {
          Composer $composer = (Composer) obj;
          ((Number) obj2).intValue();
          ButtonsKt.PrimaryButton(
              this.$modifier,
              this.$label,
              this.$style,
              this.$isDisabled,
              this.$onClick,
              $composer,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
              0);
          return Unit.INSTANCE;
        }
      // Any classId other than 0 lands here, so an id of 1 and an id of 7 both draw the secondary
      // button.
      default:
        {
          Composer $composer2 = (Composer) obj;
          ((Number) obj2).intValue();
          ButtonsKt.SecondaryButton(
              this.$modifier,
              this.$label,
              this.$style,
              this.$isDisabled,
              this.$onClick,
              $composer2,
              androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
              0);
          return Unit.INSTANCE;
        }
    }
  }
}
