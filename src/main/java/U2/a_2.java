package U2;

/**
 * An action run off the main thread by a view model (BaseViewModel.subscribe takes it as a Runnable).
 */
public interface a_2 extends Runnable {
}
