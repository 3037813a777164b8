package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation for ImageTextPairBinding.
 * Initializes view references for icon image and text labels.
 */
public final class ImageTextPairBindingImpl extends ImageTextPairBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 1 becomes the icon, and slots 5 and 4 become the primary and secondary labels.
        // Slots 2 and 3 are cast but not kept in fields. The array size 6 covers slots 0 to 5.
        viewIdMap.put(2131361893, 1);
        viewIdMap.put(2131362577, 2);
        viewIdMap.put(2131362242, 3);
        viewIdMap.put(2131362339, 4);
        viewIdMap.put(2131362016, 5);
    }

    public long pendingFlags = -1L;

    public ImageTextPairBindingImpl(View view) {
        Object[] booleans = ViewDataBinding.g(view, 6, viewIdMap);
        super(view,
                (AppCompatImageView) booleans[1],
                (AppCompatTextView) booleans[5],
                (AppCompatTextView) booleans[4]);
        ((ConstraintLayout) booleans[0]).setTag(null);
        AppCompatTextView extraText = (AppCompatTextView) booleans[2];
        LinearLayoutCompat container = (LinearLayoutCompat) booleans[3];
        j(view);
        // Marks work as pending so e() stays true until d() resets the flags to zero.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        i();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void d() {
        synchronized (this) {
            pendingFlags = 0x0L;
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object obj) {
        // No observed fields, so change notifications are always declined.
        return false;
    }
}
