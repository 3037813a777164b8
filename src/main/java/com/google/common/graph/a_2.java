/*
 * A Function that forwards apply to one of three static helpers on AbstractBaseGraph$2, handing
 * over the stored d together with the argument. The helper is chosen by the index c set in the
 * constructor: 0 and 1 pick fixed branches, and any other value picks the last.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a_2 implements Function {
    public final int c;
    public final AbstractBaseGraph$2 d;

    public a_2(AbstractBaseGraph$2 abstractBaseGraph$2, int i) {
        this.c = i;
        this.d = abstractBaseGraph$2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                return AbstractBaseGraph$2.h(this.d, obj);
            case 1:
                return AbstractBaseGraph$2.c(this.d, obj);
            default:
                return AbstractBaseGraph$2.g(this.d, obj);
        }
    }
}
