package callbacks;

/**
 * Injector of PreviewVideoFragment (its generated component is cast to it).
 */
public interface PreviewVideoComponent {}
