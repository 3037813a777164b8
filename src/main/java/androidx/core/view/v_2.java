package androidx.core.view;

/**
 * The host role a ConstraintHost declares; it has no members of its own.
 */
public interface v_2 {
}
