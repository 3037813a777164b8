package media.extractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

import java.io.IOException;

public final class ImageExtractor implements Extractor {
    public final int type;
    public final Extractor delegate;

    /**
     * Types 0 and 1 wrap a SingleSampleExtractor and type 2 a JPEG (motion photo) extractor. Any
     * other value also gets the BMP SingleSampleExtractor, but later methods reach it through their
     * default branch.
     */
    public ImageExtractor(int type) {
        this.type = type;
        // 35152 and 16973 are the PNG and BMP file signatures
        switch (type) {
            case 1:
                Extractor pngExtractor = new SingleSampleExtractor(35152, 2, "image/png");
                this.delegate = pngExtractor;
                return;
            case 2:
                Extractor imageExtractor = new JpegExtractor();
                this.delegate = imageExtractor;
                return;
            default:
                Extractor bmpExtractor = new SingleSampleExtractor(16973, 2, "image/bmp");
                this.delegate = bmpExtractor;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Types 0 and 1 call the SingleSampleExtractor directly; since delegate is that same object, the result
        // matches the default branch.
        switch (type) {
            case 0:
            case 1:
                ((SingleSampleExtractor) delegate).seek(position, timeUs);
                return;
            default:
                delegate.seek(position, timeUs);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (type) {
            case 0:
            case 1:
                ((SingleSampleExtractor) delegate).init(output);
                return;
            default:
                delegate.init(output);
        }
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        // Returns this wrapper, not the delegate.
        return this;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        switch (type) {
            case 0:
            case 1:
                return ((SingleSampleExtractor) delegate).sniff(input);
            default:
                return delegate.sniff(input);
        }
    }

    @Override
    public final void release() {
        // Types 0 and 1 skip release, so their SingleSampleExtractor delegate is never released through this
        // wrapper.
        switch (type) {
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        switch (type) {
            case 0:
            case 1:
                return ((SingleSampleExtractor) delegate).read(input, positionHolder);
            default:
                return delegate.read(input, positionHolder);
        }
    }
}
