package compat;

/**
 * Runs a Coordinator's work.
 */
public interface TaskRunner {
}
