package base;

/**
 * Told on the main thread that a source subscribed through BaseViewModel finished without a value.
 */
public interface CompleteListener {
   void onComplete();
}
