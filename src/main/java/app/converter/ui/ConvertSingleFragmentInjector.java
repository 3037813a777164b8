package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;

/**
 * Injects ConvertSingleFragment (Hilt's generated injector); no injected fields.
 */
public interface ConvertSingleFragmentInjector {
   void injectConvertSingleFragment(ConvertSingleFragment fragment);
}
