package proto;

import params.SerializationSpec;

/** The spec the hybrid wrapper reads with: the plain one, as its own instance. */
public final class ProtoParams extends SerializationSpec {
    public static final ProtoParams INSTANCE = new ProtoParams();
}
