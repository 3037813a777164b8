package app.callbacks;

import android.support.v4.media.session.b_2;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;

import java.util.Comparator;

import model.AudioConvert;
import java.util.function.ToIntFunction;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object context;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Mode 0 orders AudioConvert items by the view model's sort setting; other modes order by
        // the context's score function, highest first.
        switch (mode) {
            case 0:
                return this.compareAudio((AudioConvert) obj, (AudioConvert) obj2);
            default:
                return this.compareScores(obj, obj2);
        }
    }

    public SortComparator(Object context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    private int compareScores(Object obj, Object obj1) {
        ToIntFunction w = (ToIntFunction) this.context;
        // Subtracting obj's score from obj1's puts higher scores first.
        return w.applyAsInt(obj1) - w.applyAsInt(obj);
    }

    private int compareAudio(AudioConvert e1, AudioConvert e2) {
        AudioViewModel model = (AudioViewModel) context;
        AudioConvert v1, v2;
        int sort = model.selectionLimit;
        // Modes 1, 3 and 5 keep the order ascending, the others reverse it
        if (sort != 1 && sort != 3 && sort != 5) {
            v1 = e2;
            v2 = e1;
        } else {
            v1 = e1;
            v2 = e2;
        }
        long n1, n2;
        // Settings 1 and 2 compare date, 5 and 6 compare duration, and all others compare the b_2.D
        // form of the path case-insensitively, so 3 and 4 are the name orders.
        if (sort == 1 || sort == 2) {
            n1 = v1.createDate;
            n2 = v2.createDate;
        } else if (sort == 5 || sort == 6) {
            n1 = v1.duration;
            n2 = v2.duration;
        } else {
            String n3 = b_2.D(v1.path);
            String n4 = b_2.D(v2.path);
            return n3.compareToIgnoreCase(n4);
        }
        return Long.compare(n1, n2);
    }
}
