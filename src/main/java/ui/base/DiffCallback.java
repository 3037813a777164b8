/*
 * Tells DiffUtil when two list entries are the same item and when their contents match, using
 * rules chosen by callbackType. Type 0 compares references, 1 compares AudioConvert, 2 compares
 * MediaInfoBuilder, and any other value compares ConfigProvider. DiffUtil asks areContentsTheSame
 * only for pairs it has already judged to be the same item.
 */
package ui.base;

import app.conversion.MediaInfoBuilder;
import model.AudioConvert;
import model.ConfigProvider;

import java.util.Objects;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public final int callbackType;

    public DiffCallback(int i) {
        super();
        this.callbackType = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.callbackType) {
            case 0:
                return obj == obj2;
            // This is the same test as in areItemsTheSame, so a matching pair never counts as
            // changed. An entry whose lastUpdatedAt or fileStyle differs is instead treated as
            // removed and inserted.
            case 1:
                AudioConvert audioConvert = (AudioConvert) obj;
                AudioConvert audioConvert2 = (AudioConvert) obj2;
                return audioConvert.id == audioConvert2.id && android.support.v4.media.session.b_2.D(audioConvert.path).equals(android.support.v4.media.session.b_2.D(audioConvert2.path)) && audioConvert.lastUpdatedAt == audioConvert2.lastUpdatedAt && Objects.equals(audioConvert.fileStyle, audioConvert2.fileStyle);
            // Only the source path decides whether content changed; Objects.equals treats two null
            // paths as equal.
            case 2:
                return Objects.equals(((MediaInfoBuilder) obj).source.path, ((MediaInfoBuilder) obj2).source.path);
            // Selection is part of both tests, so toggling selection makes DiffUtil see a
            // different item rather than a changed one.
            default:
                ConfigProvider config = (ConfigProvider) obj;
                ConfigProvider config2 = (ConfigProvider) obj2;
                return Objects.equals(config.path, config2.path) && config.isSelected() == config2.isSelected();
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.callbackType) {
            case 0:
                return obj == obj2;
            case 1:
                AudioConvert audioConvert = (AudioConvert) obj;
                AudioConvert audioConvert2 = (AudioConvert) obj2;
                return audioConvert.id == audioConvert2.id && android.support.v4.media.session.b_2.D(audioConvert.path).equals(android.support.v4.media.session.b_2.D(audioConvert2.path)) && audioConvert.lastUpdatedAt == audioConvert2.lastUpdatedAt && Objects.equals(audioConvert.fileStyle, audioConvert2.fileStyle);
            // Equal mediaStoreId and source path make the same item; for example, ids 42 and 42
            // with equal paths match.
            case 2:
                MediaInfoBuilder mediaInfo = (MediaInfoBuilder) obj;
                MediaInfoBuilder mediaInfo2 = (MediaInfoBuilder) obj2;
                ConfigProvider source = mediaInfo.source;
                long id = source.mediaStoreId;
                ConfigProvider source2 = mediaInfo2.source;
                return id == source2.mediaStoreId && Objects.equals(source.path, source2.path);
            default:
                ConfigProvider config = (ConfigProvider) obj;
                ConfigProvider config2 = (ConfigProvider) obj2;
                return config.mediaStoreId == config2.mediaStoreId && config.isSelected() == config2.isSelected();
        }
    }
}
