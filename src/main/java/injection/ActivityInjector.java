package injection;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;

/**
 * Injects MainActivity (Hilt's generated injector).
 */
public interface ActivityInjector {
   void injectMainActivity(MainActivity activity);
}
