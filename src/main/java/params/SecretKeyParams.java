package params;

public final class SecretKeyParams {
    // How many key bytes parse reads from its source.
    public final int keySize;

    public SecretKeyParams(int keySize) {
        this.keySize = keySize;
    }
}
