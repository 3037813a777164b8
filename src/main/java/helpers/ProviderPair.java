package helpers;

/**
 * The two dependencies a StoreAccessor is built from.
 */
public final class ProviderPair {
   public Object store;
   public Object content;

   public ProviderPair(Object store, Object content) {
      this.store = store;
      this.content = content;
   }
}
