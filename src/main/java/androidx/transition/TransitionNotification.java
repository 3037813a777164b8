package androidx.transition;

/**
 * Tells one transition listener of one change of its transition (start, end, cancel, pause or
 * resume); transition 1.4.1 calls its listeners directly and has no such notification type.
 */
public interface TransitionNotification {
   void notifyListener(Transition.TransitionListener listener, Transition transition, boolean reverse);
}
