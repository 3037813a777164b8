package media.extractor;

import f0.G_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

import k0.A_2;
import k0.d_2;
import k0.p_2;
import k0.s_2;
import k0.w_2;

import z0.B_2;
import z0.n;
import z0.o_2;
import z0.r_2;

public final class ImageExtractor implements n {
    public final int type;
    public final n delegate;

    /**
     * Types 0 and 1 wrap a B_2 and type 2 wraps a G0.a_2. Any other value also gets the BMP B_2,
     * but later methods reach it through their default branch.
     */
    public ImageExtractor(int type) {
        this.type = type;
        // 35152 and 16973 are the PNG and BMP file signatures
        switch (type) {
            case 1:
                n pngExtractor = new B_2(35152, 2, "image/png");
                this.delegate = pngExtractor;
                return;
            case 2:
                n imageExtractor = new G0.a_2();
                this.delegate = imageExtractor;
                return;
            default:
                n bmpExtractor = new B_2(16973, 2, "image/bmp");
                this.delegate = bmpExtractor;
        }
    }

    @Override
    public final void c(long position, long timeUs) {
        // Types 0 and 1 call the B_2 directly; since delegate is that same object, the result
        // matches the default branch.
        switch (type) {
            case 0:
            case 1:
                ((B_2) delegate).c(position, timeUs);
                return;
            default:
                delegate.c(position, timeUs);
        }
    }

    @Override
    public final void j(z0.p_2 output) {
        switch (type) {
            case 0:
            case 1:
                ((B_2) delegate).j(output);
                return;
            default:
                delegate.j(output);
        }
    }

    @Override
    public final n a() {
        // Returns this wrapper, not the delegate.
        return this;
    }

    @Override
    public final boolean d(o_2 input) throws G_2, EOFException, InterruptedIOException, A_2, k0.a_2, d_2, p_2, s_2, w_2 {
        switch (type) {
            case 0:
            case 1:
                return ((B_2) delegate).d(input);
            default:
                return delegate.d(input);
        }
    }

    @Override
    public final void release() {
        // Types 0 and 1 skip release, so their B_2 delegate is never released through this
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
    public final int k(o_2 input, r_2 positionHolder) throws IOException {
        switch (type) {
            case 0:
            case 1:
                return ((B_2) delegate).k(input, positionHolder);
            default:
                return delegate.k(input, positionHolder);
        }
    }
}
