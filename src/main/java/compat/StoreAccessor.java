package compat;

/**
 * Gives access to a store together with the content it was opened for.
 */
public final class StoreAccessor {
   public final Store store;
   public final ContentHolder content;

   public StoreAccessor(Store store, ContentHolder content) {
      this.store = store;
      this.content = content;
   }
}
