/*
 * A Function whose apply dispatches on the index c. For 0 and 1, the stored d is cast to
 * AbstractNetwork$1$1 or Graphs$TransposedGraph$1. For any other index, d is treated as a
 * ValueGraph and handed to AbstractValueGraph. In the last two branches the argument is cast to
 * EndpointPair, so a different type throws ClassCastException.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class c_2 implements Function {
    public final int c;
    public final Object d;

    public c_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                return AbstractNetwork$1$1.c((AbstractNetwork$1$1) this.d, obj);
            case 1:
                return Graphs$TransposedGraph$1.c((Graphs$TransposedGraph$1) this.d, (EndpointPair) obj);
            default:
                return AbstractValueGraph.a((ValueGraph) this.d, (EndpointPair) obj);
        }
    }
}
