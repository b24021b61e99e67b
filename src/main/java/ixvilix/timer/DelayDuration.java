package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class DelayDuration extends Duration {
   /**
    * Passes the value to Duration unchanged, with no other argument.
    */
   public DelayDuration(long value) { super(value);
   }

}
