package com.brarilia.brarilia.compose.theme;

/**
 * Six icon dimensions. The constructor takes them smallest first: xs3, s, m, l, xl, xl2.
 */
public final class MdsIconSize {
  public final float l;
  public final float m;
  public final float s;
  public final float xl;
  public final float xl2;
  public final float xs3;

  public MdsIconSize(float $xs3, float $s, float $m, float $l, float $xl, float $xl2) {
    super();
    this.xs3 = $xs3;
    this.s = $s;
    this.m = $m;
    this.l = $l;
    this.xl = $xl;
    this.xl2 = $xl2;
  }

  @Override
  public final boolean equals(Object o) {
    if ((this == o)) {
      return true;
    }
    if ((o instanceof MdsIconSize)) {
      MdsIconSize other = (MdsIconSize) o;
      // All six sizes must match for two instances to be equal.
      return (androidx.compose.ui.unit.f.a(this.xs3, other.xs3)
          && androidx.compose.ui.unit.f.a(this.s, other.s)
          && androidx.compose.ui.unit.f.a(this.m, other.m)
          && androidx.compose.ui.unit.f.a(this.l, other.l)
          && androidx.compose.ui.unit.f.a(this.xl, other.xl)
          && androidx.compose.ui.unit.f.a(this.xl2, other.xl2));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is built from the raw float hash of each size, in constructor order. The last one
    // is added without multiplying by 31.
    int result = Float.hashCode(this.xs3) * 31;
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.s, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.m, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.l, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.c(this.xl, result, 31);
    return Float.hashCode(this.xl2) + result;
  }

  @Override
  public final String toString() {
    String xs3Text = androidx.compose.ui.unit.f.b(this.xs3);
    String sText = androidx.compose.ui.unit.f.b(this.s);
    String mText = androidx.compose.ui.unit.f.b(this.m);
    String lText = androidx.compose.ui.unit.f.b(this.l);
    String xlText = androidx.compose.ui.unit.f.b(this.xl);
    String xl2Text = androidx.compose.ui.unit.f.b(this.xl2);
    StringBuilder builder = androidx.constraintlayout.core.widgets.analyzer.f.q(
        "MdsIconSize(xs3=", xs3Text, ", s=", sText, ", m=");
    androidx.compose.foundation.shape.e.B(builder, mText, ", l=", lText, ", xl=");
    return androidx.constraintlayout.core.widgets.analyzer.f.o(builder, xlText, ", xl2=", xl2Text, ")");
  }
}
