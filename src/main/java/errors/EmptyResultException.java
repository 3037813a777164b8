package errors;

/**
 * Thrown by a single-row query that found no row.
 */
public class EmptyResultException extends RuntimeException {
   public EmptyResultException(String message) {
      super(message);
   }
}
