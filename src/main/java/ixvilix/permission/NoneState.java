package ixvilix.permission;

public final class NoneState extends StateBase {
   /**
    * Shared instance with no fields; StateBase(int) discards the zero passed up.
    */
   public static final NoneState INSTANCE = new NoneState();

   public NoneState() {
      super(0);
   }
}
