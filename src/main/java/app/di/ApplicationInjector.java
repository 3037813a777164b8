package app.di;

/**
 * Injects MyApplication (Hilt's MyApplication_GeneratedInjector); GeneratedApplication does the
 * injection itself.
 */
public interface ApplicationInjector {
}
