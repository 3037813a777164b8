package injection;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;

/**
 * Injects ConvertToAudioActivity (Hilt's generated injector); no injected fields.
 */
public interface ScreenInjector {
   void injectConvertToAudioActivity(ConvertToAudioActivity activity);
}
