/*
 * Holds the PrimitiveFactory given at construction in a final public field.
 */
package wrappers;

import factory.PrimitiveFactory;

public final class AeadWrapper {
    public final PrimitiveFactory primitive;

    public AeadWrapper(PrimitiveFactory primitive) {
        this.primitive = primitive;
    }
}
