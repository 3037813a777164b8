package app.converter.ui;

/**
 * Injector of FolderDetailFragment (its generated component is cast to it).
 */
public interface FolderDetailEntryPoint {}
