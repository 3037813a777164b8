package tasks;

/**
 * A factory that builds a new instance on each call.
 */
public interface TaskListener {
   Object newInstance();
}
