/*
 * Immutable HMAC parameters, stored as given with no range or null checks. HmacParamsBuilder fills
 * them one field at a time before build.
 */
package app.main;

public final class HmacParams {
    public final int keySize;
    public final int tagSize;
    public final HashType hashType;
    public final OutputPrefix variant;

    public HmacParams(int keySize, int tagSize, HashType hashType, OutputPrefix variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
