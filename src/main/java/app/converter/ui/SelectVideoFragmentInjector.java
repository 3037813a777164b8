package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;

/**
 * Injects SelectVideoFragment (Hilt's generated injector); no injected fields.
 */
public interface SelectVideoFragmentInjector {
   void injectSelectVideoFragment(SelectVideoFragment fragment);
}
