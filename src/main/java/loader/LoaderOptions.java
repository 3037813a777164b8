package loader;

/**
 * The options value a model-loader factory hands to each loader it builds.
 */
public final class LoaderOptions {
   public final int value;

   public LoaderOptions(int value) {
      this.value = value;
   }
}
