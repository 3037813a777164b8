/*
 * Runs one of four calls as a Callable and returns its result, with mode choosing the call. Mode 0
 * loads an audio file from the path payload through AudioFileLoader. Modes 1 and 2 and the default
 * pass target and payload to static helpers of the Firebase Crashlytics metadata, Remote Config
 * and config cache classes.
 */
package app.callbacks;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import audio.AudioFileLoader;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int mode;
    public final Object target;
    public final Object payload;

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0:
                return this.loadAudioFile();
            case 1:
                return UserMetadata.a((UserMetadata) this.target, (List) this.payload);
            case 2:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.payload);
            default:
                return ConfigCacheClient.b((ConfigCacheClient) this.target, (ConfigContainer) this.payload);
        }
    }

    public CallableTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    private Object loadAudioFile() {
        String path = (String) this.payload;

        Object result;
        try {
            result = AudioFileLoader.load(path);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return result;
    }
}
