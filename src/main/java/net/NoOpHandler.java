package net;

/**
 * A handler that does nothing; one shared instance.
 */
public final class NoOpHandler {
   public static final NoOpHandler INSTANCE = new NoOpHandler();

   private NoOpHandler() {
   }
}
