package com.brarilia.brarilia.common.timeutils;

import java.util.concurrent.TimeUnit;

/**
 * Every long here is in milliseconds, so ONE_SECOND is 1000 and THIRTY_MINUTES is 1800000. ZERO is
 * an int and has no unit.
 */
public abstract class TimeDurations {
  public static final int ZERO = 0;
  public static final long ONE_SECOND = TimeUnit.SECONDS.toMillis(1);
  public static final long TWO_SECONDS = TimeUnit.SECONDS.toMillis(2);
  /** How long a short map message stays up, as long as a short toast. */
  public static final long SHORT_DURATION = TWO_SECONDS;
  public static final long THREE_SECONDS = TimeUnit.SECONDS.toMillis(3);
  public static final long FIVE_SECONDS = TimeUnit.SECONDS.toMillis(5);
  public static final long EIGHT_SECONDS = TimeUnit.SECONDS.toMillis(8);
  public static final long TEN_SECONDS = TimeUnit.SECONDS.toMillis(10);
  /** How long the map may take to load before that is logged. */
  public static final long DELAY_MILLIS = FIVE_SECONDS;
  public static final long THIRTY_MINUTES = TimeUnit.MINUTES.toMillis(30);

  static {
    TimeUnit.HOURS.toMillis(1);
  }
}
