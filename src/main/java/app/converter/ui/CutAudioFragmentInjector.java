package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;

/**
 * Injects CutAudioFragment (Hilt's generated injector); no injected fields.
 */
public interface CutAudioFragmentInjector {
   void injectCutAudioFragment(CutAudioFragment fragment);
}
