package flow.internal;

import dn.f0_2;

/**
 * Subclasses decide per continuation which child handles exist and whether it is relevant.
 */
public abstract class ChildRelevance<F> {

    public abstract in.d_2<f0_2>[] getChildren(F continuation);

    public abstract boolean isRelevant(F continuation);
}
