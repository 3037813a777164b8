package callbacks;

/**
 * Injector of AudioChartFragment (its generated component is cast to it).
 */
public interface AudioChartEntryPoint {}
