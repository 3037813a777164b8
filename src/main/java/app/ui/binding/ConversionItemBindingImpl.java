/*
 * Binds one conversion row from the public viewModel field: a thumbnail, title and subtitle text,
 * a progress bar, a tinted background and three status icons. The model's state and progress
 * observable fields are registered as local fields 0 and 1, and a change to either sets its own
 * dirty bit, so executeBindings() redoes only the views that depend on it. Bit 0x8, set at
 * construction and by invalidateAll(), makes one pass refresh every view. Pending bits are swapped
 * out under the object lock, and views are written outside it.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.NumberProgressBar;

import adapters.BindingAdapters;
import model.ConfigProvider;
import app.convert.ConversionState;
import app.conversion.MediaInfoBuilder;

/**
 * Binding for a conversion item.
 * Handles conversion state visibility and UI updates.
 */
public final class ConversionItemBindingImpl extends ViewDataBinding {

    public final AppCompatImageView convertingIcon;

    public final AppCompatImageView failIcon;

    public final ShapeableImageView thumbnail;

    public final AppCompatTextView percentText;

    public final ConstraintLayout rootLayout;

    public final NumberProgressBar progressBar;

    public final AppCompatTextView statusText;

    /**
     * Read only inside executeBindings(); assigning it requests no rebind, and invalidateAll()
     * sets bit 0x8 so that the next pass reads every part of it.
     */
    public MediaInfoBuilder viewModel;
    public final AppCompatImageView doneIcon;

    public long pendingFlags;

    public ConversionItemBindingImpl(View view) {
        // Eight slots, filled from binding tags because no view-id map is passed; slot 0 is the
        // root layout.
        this(view, mapBindings(null, view, 8, null, null));
    }

    private ConversionItemBindingImpl(View view, Object[] booleans) {
        // Two local fields: 0 watches state and 1 watches progress, matching the cases in
        // onFieldChange().
        super(null, view, 2);
        AppCompatImageView convertingIconView = (AppCompatImageView) booleans[5];
        AppCompatImageView failIconView = (AppCompatImageView) booleans[4];
        ShapeableImageView thumbnailView = (ShapeableImageView) booleans[1];
        AppCompatTextView percentTextView = (AppCompatTextView) booleans[3];
        ConstraintLayout rootLayoutView = (ConstraintLayout) booleans[0];
        NumberProgressBar progressBarView = (NumberProgressBar) booleans[7];
        AppCompatTextView statusTextView = (AppCompatTextView) booleans[2];
        this.convertingIcon = convertingIconView;
        this.failIcon = failIconView;
        this.thumbnail = thumbnailView;
        this.percentText = percentTextView;
        this.rootLayout = rootLayoutView;
        this.progressBar = progressBarView;
        this.statusText = statusTextView;
        this.pendingFlags = -1L;
        this.convertingIcon.setTag(null);
        this.failIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.percentText.setTag(null);
        this.rootLayout.setTag(null);
        this.doneIcon = (AppCompatImageView) booleans[6];
        this.doneIcon.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0x8 falls inside all four masks tested in executeBindings() (0xF, 0xD, 0xC and
            // 0xE), so the first pass sets every view.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock, so a field change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long flags = 0L;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        MediaInfoBuilder model = this.viewModel;
        String thumbnailUrl = null;
        Drawable doneDrawable = null;
        String statusLabel = null;
        String percentLabel = null;
        int conversionState = 0;
        int converting = 0;
        int success = 0;
        int fail = 0;
        int conversionStateVisibility = 0;
        int failVisibility = 0;
        int successVisibility = 0;
        int progressValue = 0;
        ObservableField conversionField = null;
        ObservableField progressField = null;

        // Which blocks run depends on the copied bits: 0x1 (state change) passes only 0xD, 0x2
        // (progress change) passes only 0xE, and 0x8 passes every mask.
        if ((flags & 0xFL) != 0) {
            if ((flags & 0xDL) != 0) {
                if (model != null) {
                    conversionField = model.state;
                }
                // Re-registers slot 0 on each state pass so the listener follows the current
                // model's field; a null field drops the registration.
                updateRegistration(0, conversionField);
                ConversionState state = null;
                if (conversionField != null) {
                    state = (ConversionState) conversionField.get();
                }
                // A null model, field or value leaves all four indicators at 0, which the code
                // below treats as neither success nor fail.
                success = state == ConversionState.SUCCESS ? 1 : 0;
                fail = state == ConversionState.FAIL ? 1 : 0;
                converting = state == ConversionState.CONVERTING ? 1 : 0;
                conversionState = state == ConversionState.NONE ? 1 : 0;
                // Bit 0x100 marks the not-success case, and that bit is what later lets the fail
                // or default background color be chosen.
                if ((flags & 0xDL) != 0) {
                    if (success != 0) {
                        flags |= 0x8200L;
                    } else {
                        flags |= 0x4100L;
                    }
                }
                if ((flags & 0x100L) != 0) {
                    if (fail != 0) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }
                if ((flags & 0xDL) != 0) {
                    if (converting != 0) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
                if ((flags & 0xDL) != 0) {
                    if (conversionState != 0) {
                        flags |= 0x20L;
                    } else {
                        flags |= 0x10L;
                    }
                }
                // SUCCESS picks one drawable and every other state picks the second, which is
                // visible only for FAIL.
                doneDrawable = AppCompatResources.getDrawable(this.doneIcon.getContext(), success != 0 ? 2131230985 : 2131230989);
                int isVisible = (success | fail);
                // 0 and 8 are View.VISIBLE and View.GONE, so the converting icon shows only while
                // the state is CONVERTING.
                conversionStateVisibility = converting != 0 ? 0 : 8;
                // 4 is View.INVISIBLE, so this icon keeps its space when hidden; it is visible
                // only in state NONE.
                failVisibility = conversionState != 0 ? 0 : 4;

                if ((flags & 0xDL) != 0) {
                    if (isVisible != 0) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
                // The done icon shows for SUCCESS and FAIL, with the drawable chosen above, and is
                // gone otherwise.
                successVisibility = isVisible != 0 ? 0 : 8;
            }

            // Text and thumbnail depend only on the model, so a state or progress change alone
            // skips this block.
            if ((flags & 0xCL) != 0) {
                ConfigProvider source = null;
                if (model != null) {
                    source = model.source;
                }
                if (source != null) {
                    // The video's title, its frame (Glide reads the video file) and its duration and size.
                    percentLabel = source.title;
                    thumbnailUrl = source.path;
                    statusLabel = source.subtitle();
                }
            }

            if ((flags & 0xEL) != 0) {
                if (model != null) {
                    progressField = model.progress;
                }
                updateRegistration(1, progressField);
                Integer progress = null;
                if (progressField != null) {
                    progress = (Integer) progressField.get();
                }
                // A null model, field or value shows progress 0.
                progressValue = progress == null ? 0 : progress.intValue();
            }
        }

        int backgroundColor = 0;

        // Runs only when state was read and was not SUCCESS; FAIL picks one color and every other
        // non-success state picks the other.
        if ((flags & 0x100L) != 0) {
            backgroundColor = fail != 0
                    ? this.rootLayout.getContext().getColor(2131099685)
                    : this.rootLayout.getContext().getColor(2131100487);
        }

        int colorInt = 0;
        if ((flags & 0xDL) != 0) {
            // Example: SUCCESS gets its own color and skips the 0x100 lookup, while FAIL and any
            // other state use backgroundColor from above.
            colorInt = success != 0 ? this.rootLayout.getContext().getColor(2131099686) : backgroundColor;
        }

        // A null state ends with the converting and done icons gone, the fail icon invisible and
        // the non-fail background color.
        if ((flags & 0xDL) != 0) {
            this.convertingIcon.setVisibility(conversionStateVisibility);
            this.failIcon.setVisibility(failVisibility);
            this.rootLayout.setBackground(new ColorDrawable(colorInt));
            this.doneIcon.setVisibility(successVisibility);
            this.doneIcon.setImageDrawable(doneDrawable);
        }

        if ((flags & 0xCL) != 0) {
            // Null values from a missing model or source are still passed to the adapters rather
            // than skipped.
            BindingAdapters.loadImage(this.thumbnail, thumbnailUrl, 2131231190);
            TextViewBindingAdapter.setText(this.percentText, percentLabel);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }

        if ((flags & 0xEL) != 0) {
            this.progressBar.setProgress(progressValue);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The case numbers are the slot ids given to updateRegistration() for state and progress.
        switch (localFieldId) {
            case 0:
                ObservableField stateField = (ObservableField) observable;
                return onChangeItemState(fieldId);
            case 1:
                return onChangeItemProgress((ObservableField) observable, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemState(int fieldId) {
        // Field id 0 is the all-properties id that ObservableField reports on set(); returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemProgress(ObservableField progressField, int fieldId) {
        // Sets bit 0x2, which the next pass turns into a progress-bar update only.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
