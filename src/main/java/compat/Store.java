package compat;

/**
 * The store a StoreAccessor reads from.
 */
public interface Store {
}
