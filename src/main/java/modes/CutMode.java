package modes;

/**
 * What the cutter keeps: TRIM keeps the selected range, CUT removes it and joins the rest.
 */
public enum CutMode {
   TRIM,
   CUT
}
