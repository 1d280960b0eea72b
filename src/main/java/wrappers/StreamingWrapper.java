/*
 * Wraps a single PrimitiveFactory, set once in the constructor and exposed as a public field.
 */
package wrappers;

import factory.PrimitiveFactory;

public final class StreamingWrapper {
    public final PrimitiveFactory primitive;

    public StreamingWrapper(PrimitiveFactory primitive) {
        this.primitive = primitive;
    }
}
