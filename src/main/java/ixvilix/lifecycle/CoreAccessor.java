/*
 * Static accessor returning the shared DocvCore singleton.
 */
package ixvilix.lifecycle;

import com.ixvilix.docv.core.DocvCore;

public abstract class CoreAccessor {
   public static DocvCore getCore() {
      return DocvCore.instance;
   }
}
