// Stand-in for Firebase's com.google.firebase.inject.Provider (not used here).
package com.google.firebase.inject;

public interface Provider<T> {
   T get();
}
