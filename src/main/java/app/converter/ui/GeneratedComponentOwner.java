package app.converter.ui;

/**
 * Injector of AudiosFragment (its generated component is cast to it).
 */
public interface GeneratedComponentOwner {}
