package injection;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

/**
 * Injects MyConvertAudiosActivity (Hilt's generated injector); no injected fields.
 */
public interface HostInjector {
   void injectMyConvertAudiosActivity(MyConvertAudiosActivity activity);
}
