package base;

/**
 * Receives the value of a source subscribed through BaseViewModel, on the main thread.
 */
public interface SuccessListener {
   void onSuccess(Object value);
}
