/*
 * DecideLater is a stateless singleton subclass of com.bumptech.glide.d. Any two instances are
 * equal by class, share a fixed hash and print as "DecideLater".
 */
package com.brarilia.brarilia.analytics;

public final class DecideLater extends com.bumptech.glide.d {
  public static final DecideLater INSTANCE = new DecideLater();

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DecideLater)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    return -1782454872;
  }

  @Override
  public String toString() {
    return "DecideLater";
  }
}
