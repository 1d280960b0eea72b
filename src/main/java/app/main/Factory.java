package app.main;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A factory is a provider whose value is built, on every call, from the values of what it was
 * given: a provider gives its value, anything else is taken as it is. The maker turns those values
 * into the factory's value. A name built in several forms takes a trailing number that picks the
 * maker; where every form builds the same, the number is taken and not needed.
 */
public class Factory implements ValueProvider {
    /** The maker of a value nothing reads by type: the list of the values itself. */
    public static final Function<List<Object>, Object> asList = values -> values;

    public final Function<List<Object>, Object> maker;
    public final Object[] inputs;

    public Factory(Function<List<Object>, Object> maker, Object... inputs) {
        this.maker = maker;
        this.inputs = inputs;
    }

    @Override
    public final Object get() {
        final List<Object> values = new ArrayList<Object>(this.inputs.length);
        for (final Object input : this.inputs) {
            // A late binding may lead back to this factory, so it is kept to be read later. A null
            // input is a provider taken before it was assigned: reading it fails here.
            final boolean read = input == null
                    || input instanceof ValueProvider && !(input instanceof LateBinding);
            values.add(read ? ((ValueProvider) input).get() : input);
        }
        return this.maker.apply(values);
    }
}
