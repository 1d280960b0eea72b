/*
 * A single-constant enum whose DEFAULT constant carries the int value 0.
 */
package enums;

public enum ValueEnum {
    DEFAULT(0);

    public final int value;

    ValueEnum(int value) {
        this.value = value;
    }
}
