/*
 * Keeps the PrimitiveFactory it was built with, readable through a final public field.
 */
package wrappers;

import factory.PrimitiveFactory;

public final class SignatureWrapper {
    public final PrimitiveFactory primitive;

    public SignatureWrapper(PrimitiveFactory primitive) {
        this.primitive = primitive;
    }
}
