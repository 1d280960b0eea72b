package steps;

import java.util.List;

/** A step made of steps: start starts each of them, in the list's order, on the same context. */
public final class StepGroup extends Step {
    public final List<Step> steps;

    public StepGroup(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public final void start(StepContext ctx) {
        this.context = ctx;
        for (var step : steps) {
            step.start(ctx);
        }
    }
}
