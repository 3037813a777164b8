package callbacks;

/**
 * Injector of AudioSavedFragment (its generated component is cast to it).
 */
public interface AudioSavedEntryPoint {}
