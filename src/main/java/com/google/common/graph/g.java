/*
 * A Function that passes its argument, together with the stored f and d, to ImmutableNetwork when
 * c is 0 and to ImmutableValueGraph for any other c. f must be a Network or a ValueGraph to match
 * its branch, or the cast throws.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class g implements Function {
    public final int c;
    public final Object f;
    public final Object d;

    public g(int i, Object obj, Object obj2) {
        this.c = i;
        this.f = obj;
        this.d = obj2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                return ImmutableNetwork.c((Network) this.f, this.d, obj);
            default:
                return ImmutableValueGraph.b((ValueGraph) this.f, this.d, obj);
        }
    }
}
