/*
 * Carries one PrimitiveFactory, fixed at construction and read through its public field.
 */
package wrappers;

import factory.PrimitiveFactory;

public final class HybridWrapper {
    public final PrimitiveFactory primitive;

    public HybridWrapper(PrimitiveFactory primitive) {
        this.primitive = primitive;
    }
}
