package modules;

/**
 * Hilt module instance held by ApplicationComponent; its bindings are made inline by
 * app.di.SwitchingProvider.
 */
public final class AppModule {
}
