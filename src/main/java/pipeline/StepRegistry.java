/*
 * Exposes a fixed StepGroup built from FirstStep, SecondStep and ThirdStep as the wrapped step.
 */
package pipeline;

import java.util.Arrays;

import steps.Step;
import steps.StepGroup;
import steps.StepWrapper;

public final class StepRegistry extends StepWrapper {
    public final StepGroup steps;

    public StepRegistry() {
        // StepGroup receives the steps in the order they are listed here.
        var chain = Arrays.<Step>asList(
                new FirstStep(),
                new SecondStep(),
                new ThirdStep()
        );
        this.steps = new StepGroup(chain);
    }

    @Override
    public final Step getStep() {
        return steps;
    }
}
