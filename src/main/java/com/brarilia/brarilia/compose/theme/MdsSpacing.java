package com.brarilia.brarilia.compose.theme;

/**
 * Nine spacing steps. There is no xl2 step, so the order jumps from xl to xl3.
 */
public final class MdsSpacing {
  public final float l;
  public final float m;
  public final float s;
  public final float xl;
  public final float xl3;
  public final float xl4;
  public final float xs;
  public final float xs2;
  public final float xs3;

  /**
   * Arguments run smallest first, matching the order in which the fields are assigned. Spacings
   * passes 2 through 48 in this order.
   */
  public MdsSpacing(
      float $xs3, float $xs2, float $xs, float $s, float $m, float $l, float $xl, float $xl3, float $xl4) {
    super();
    this.xs3 = $xs3;
    this.xs2 = $xs2;
    this.xs = $xs;
    this.s = $s;
    this.m = $m;
    this.l = $l;
    this.xl = $xl;
    this.xl3 = $xl3;
    this.xl4 = $xl4;
  }

  @Override
  public final boolean equals(Object o) {
    if ((this == o)) {
      return true;
    }
    if ((o instanceof MdsSpacing)) {
      MdsSpacing other = (MdsSpacing) o;
      // Every one of the nine steps must match. A change to any single step makes two instances
      // unequal.
      return (
          androidx.compose.ui.unit.f.a(this.xs3, other.xs3)
        && androidx.compose.ui.unit.f.a(this.xs2, other.xs2)
        && androidx.compose.ui.unit.f.a(this.xs, other.xs)
        && androidx.compose.ui.unit.f.a(this.s, other.s)
        && androidx.compose.ui.unit.f.a(this.m, other.m)
        && androidx.compose.ui.unit.f.a(this.l, other.l)
        && androidx.compose.ui.unit.f.a(this.xl, other.xl)
        && androidx.compose.ui.unit.f.a(this.xl3, other.xl3)
        && androidx.compose.ui.unit.f.a(this.xl4, other.xl4));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash starts as xs3's hash times 31 and folds in each middle step with 31. xl4's hash is
    // added last without multiplying, matching the fields that equals checks.
    int result = Float.hashCode(this.xs3) * 31;
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.xs2, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.xs, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.s, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.m, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.l, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.xl, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.xl3, result, 31);
    return Float.hashCode(this.xl4) + result;
  }

  @Override
  public final String toString() {
    String xs3Text = androidx.compose.ui.unit.f.b(this.xs3);
    String xs2Text = androidx.compose.ui.unit.f.b(this.xs2);
    String xsText = androidx.compose.ui.unit.f.b(this.xs);
    String sText = androidx.compose.ui.unit.f.b(this.s);
    String mText = androidx.compose.ui.unit.f.b(this.m);
    String lText = androidx.compose.ui.unit.f.b(this.l);
    String xlText = androidx.compose.ui.unit.f.b(this.xl);
    String xl3Text = androidx.compose.ui.unit.f.b(this.xl3);
    String xl4Text = androidx.compose.ui.unit.f.b(this.xl4);
    // The label order follows constructor order, so the output reads xs3 through xl4.
    StringBuilder builder = androidx.constraintlayout.core.widgets.analyzer.f.q(
        "MdsSpacing(xs3=", xs3Text, ", xs2=", xs2Text, ", xs=");
    androidx.compose.foundation.shape.e.B(builder, xsText, ", s=", sText, ", m=");
    androidx.compose.foundation.shape.e.B(builder, mText, ", l=", lText, ", xl=");
    androidx.compose.foundation.shape.e.B(builder, xlText, ", xl3=", xl3Text, ", xl4=");
    return androidx.privacysandbox.ads.adservices.java.internal.a.r(builder, xl4Text, ")");
  }
}
