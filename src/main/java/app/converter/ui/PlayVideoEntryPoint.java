package app.converter.ui;

/**
 * Injector of PlayVideoFragment (its generated component is cast to it).
 */
public interface PlayVideoEntryPoint {}
