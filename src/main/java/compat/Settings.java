package compat;

/**
 * The settings a Coordinator is built with.
 */
public interface Settings {
}
