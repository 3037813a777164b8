package ui.base;

import app.conversion.MediaInfoBuilder;
import models.AudioConvert;
import models.ConfigProvider;

import java.util.Objects;

/**
 * One class serves several item types, chosen by callbackType. 0 compares references, 1 compares
 * AudioConvert, 2 compares MediaInfoBuilder and any other value compares ConfigProvider. Items of
 * another type throw ClassCastException.
 */
public final class DiffCallback extends androidx.recyclerview.widget.d_2 {
    public final int callbackType;

    public DiffCallback(int i) {
        super();
        this.callbackType = i;
    }

    /**
     * For types 0 and 1 this matches b. Type 2 compares source paths only, and the default
     * compares path and state.
     */
    @Override
    public final boolean a(Object obj, Object obj2) {
        switch (this.callbackType) {
            case 0:
                return obj == obj2;
            case 1:
                AudioConvert audioConvert = (AudioConvert) obj;
                AudioConvert audioConvert2 = (AudioConvert) obj2;
                return audioConvert.id == audioConvert2.id && android.support.v4.media.session.b_2.D(audioConvert.path).equals(android.support.v4.media.session.b_2.D(audioConvert2.path)) && audioConvert.status == audioConvert2.status && audioConvert.progress() == audioConvert2.progress() && audioConvert.format.equals(audioConvert2.format);
            case 2:
                return ((MediaInfoBuilder) obj).source.path.equals(((MediaInfoBuilder) obj2).source.path);
            default:
                ConfigProvider config = (ConfigProvider) obj;
                ConfigProvider config2 = (ConfigProvider) obj2;
                return config.path.equals(config2.path) && config.state() == config2.state();
        }
    }

    /**
     * Types 2 and default use ids here, with path for type 2 and state for the default, instead of
     * a's path checks.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        switch (this.callbackType) {
            case 0:
                return obj == obj2;
            case 1:
                AudioConvert audioConvert = (AudioConvert) obj;
                AudioConvert audioConvert2 = (AudioConvert) obj2;
                return audioConvert.id == audioConvert2.id && android.support.v4.media.session.b_2.D(audioConvert.path).equals(android.support.v4.media.session.b_2.D(audioConvert2.path)) && audioConvert.status == audioConvert2.status && audioConvert.progress() == audioConvert2.progress() && audioConvert.format.equals(audioConvert2.format);
            case 2:
                MediaInfoBuilder mediaInfo = (MediaInfoBuilder) obj;
                MediaInfoBuilder mediaInfo2 = (MediaInfoBuilder) obj2;
                ConfigProvider source = mediaInfo.source;
                long id = source.id;
                ConfigProvider source2 = mediaInfo2.source;
                // Objects.equals accepts null paths on either side.
                return id == source2.id && Objects.equals(source.path, source2.path);
            default:
                ConfigProvider config = (ConfigProvider) obj;
                ConfigProvider config2 = (ConfigProvider) obj2;
                return config.id == config2.id && config.state() == config2.state();
        }
    }
}
