package ranges;

/** The radixes from first to last inclusive, shown as "first..last". */
public final class RadixRange {
    public final int first;
    public final int last;

    public RadixRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
