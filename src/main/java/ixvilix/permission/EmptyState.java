package ixvilix.permission;

public final class EmptyState extends StateBase {
   /**
    * Shared instance with no fields; StateBase(int) discards the zero passed up.
    */
   public static final EmptyState INSTANCE = new EmptyState();

   public EmptyState() {
      super(0);
   }
}
