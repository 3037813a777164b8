package app.converter.ui;

/**
 * Injector of InjectableFragment (its generated component is cast to it).
 */
public interface InjectableFragmentInjector {}
