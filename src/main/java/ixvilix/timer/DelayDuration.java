package ixvilix.timer;

import com.ixvilix.docv.core.internal.timer.Duration;

public final class DelayDuration extends Duration {
   /**
    * Passes the value to Duration unchanged, with null as the second argument.
    */
   public DelayDuration(long value) { super(value, null);
   }

}
