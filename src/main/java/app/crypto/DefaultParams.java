package app.crypto;

import params.SerializationSpec;

/** The spec the AEAD and streaming wrappers read with: the plain one, as its own instance. */
public final class DefaultParams extends SerializationSpec {
    public static final DefaultParams INSTANCE = new DefaultParams();
}
