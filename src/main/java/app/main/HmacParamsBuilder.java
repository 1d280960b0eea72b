/*
 * Its fields are set one at a time, and build captures them in a new HmacParams; unset fields stay
 * 0 or null.
 */
package app.main;

public final class HmacParamsBuilder {
    public int keySize;
    public int tagSize;
    public HashType hashType;
    public OutputPrefix variant;

    public final HmacParams build() {
        return new HmacParams(keySize, tagSize, hashType, variant);
    }
}
