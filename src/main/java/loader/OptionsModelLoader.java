package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * A Glide model loader built with factory options; it handles no model, so Glide passes every
 * model on to the next registered loader.
 */
public final class OptionsModelLoader implements ModelLoader<Object, Object> {
   public final LoaderOptions options;
   public final int kind;

   public OptionsModelLoader(LoaderOptions options, int kind) {
      this.options = options;
      this.kind = kind;
   }

   @Override
   public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
      return null;
   }

   @Override
   public boolean handles(Object model) {
      return false;
   }
}
