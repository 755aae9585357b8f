package com.brarilia.brarilia.compose.theme;

public abstract class Spacings {
  /**
   * This gives xs3=2, xs2=4, xs=8, s=12, m=16, l=24, xl=32, xl3=40 and xl4=48.
   */
  public static final MdsSpacing SPACING = new MdsSpacing(2, 4, 8, 12, 16, 24, 32, 40, 48);
}
