package steps;

import java.util.ArrayList;
import java.util.List;

/** What steps run in: the names of the steps that ran in it, in the order they ran. */
public final class StepContext {
    public final List<String> ran = new ArrayList<>();
}
