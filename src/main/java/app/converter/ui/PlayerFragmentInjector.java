package app.converter.ui;

/**
 * Injector of PlayerFragment (its generated component is cast to it).
 */
public interface PlayerFragmentInjector {}
