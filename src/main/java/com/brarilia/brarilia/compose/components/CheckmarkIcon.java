/*
 * Draws a tick icon in a restartable Compose group. When isSelected is true it shows the green
 * tick with the "checked" description, and otherwise the empty tick with "unchecked", sized from
 * the theme dimensions. On exit it registers a PaymentComposableLambda so the composition can call
 * draw again.
 */
package com.brarilia.brarilia.compose.components;

import androidx.compose.foundation.layout.h2;
import androidx.compose.material3.b5;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.compose.theme.MdsIconSize;
import com.brarilia.brarilia.compose.theme.MdsTheme;

import kotlin.jvm.functions.Function2;

abstract public class CheckmarkIcon {
  public static final void draw(
      int $changed,
      Composer $composer,
      Modifier icon,
      boolean isSelected) {
    Composer $composer2 = $composer;
    $composer2.startRestartGroup(-1383921852);
    // the modifier argument is never compared, its slot is marked as static
    int $dirty = $changed | 6;
    // Unless the caller has already fixed isSelected's bits, the composer compares it: 32 means
    // changed and 16 means unchanged.
    if ((($changed & 48) == 0)) {
      $dirty |= ($composer2.changed(isSelected) ? 32 : 16);
    }
    // $dirty always holds bit 2, so the masked value is 18 only when isSelected is unchanged and
    // bit 1 is clear; for example, $changed 0 gives 22 & 19 = 18.
    if ($composer2.shouldExecute((($dirty & 19) != 18), ($dirty & 1))) {
      float iconDimension = ((MdsIconSize) $composer2.consume(MdsTheme.INSTANCE.getLocalDimens())).getL();
      // the passed modifier is replaced by the default one
      icon = Modifier.Companion;
      Modifier iconSize = h2.m(
          icon,
          iconDimension);
      b5.a(
          PainterResources_androidKt.painterResource((isSelected) ? R.drawable.ic_green_tick : R.drawable.ic_empty_tick, $composer2, 0),
          androidx.compose.ui.res.StringResources_androidKt.stringResource((isSelected) ? R.string.checked : R.string.unchecked, $composer2, 0),
          iconSize,
          androidx.compose.ui.graphics.u.m,
          $composer2,
          3072,
          0
      );
    } else {
      $composer2.skipToGroupEnd();
    }

    // hook to re-render composable lambda
    androidx.compose.runtime.ScopeUpdateScope scope = $composer2.endRestartGroup();
    if ((scope != null)) {
      // The lambda captures icon after any replacement above, and it keeps $changed rather than
      // $dirty.
      Function2 block = new PaymentComposableLambda(icon, isSelected, $changed, 0);
      scope.updateScope(block);
    }
  }
}
