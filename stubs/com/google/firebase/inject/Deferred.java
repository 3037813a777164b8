// Stand-in for Firebase's com.google.firebase.inject.Deferred (not used here): a dependency that may arrive later.
package com.google.firebase.inject;

public interface Deferred<T> {
   interface DeferredHandler<T> {
      void handle(Provider<T> provider);
   }

   void whenAvailable(DeferredHandler<T> handler);
}
