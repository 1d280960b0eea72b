/*
 * Checks that StepRegistry's step runs FirstStep, SecondStep and ThirdStep in order on one
 * StepContext, giving each step that context and state 0. A second start on the same context adds
 * no names, and every step ends with state Integer.MAX_VALUE, so a context that already ran them
 * counts as complete.
 */
package pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

import steps.Step;
import steps.StepContext;

public class StepRegistryTest {

    @Test
    public void startRunsTheThreeStepsInOrderThroughConditionalStep() {
        var registry = new StepRegistry();
        var ctx = new StepContext();
        registry.getStep().start(ctx);

        // The context records each step's name as it runs, so this list also checks the order.
        assertEquals(List.of("FirstStep", "SecondStep", "ThirdStep"), ctx.ran);
        for (Step step : registry.steps.steps) {
            assertSame(ctx, step.context); // set by ConditionalStep.start
            assertEquals(0, step.state);
        }
    }

    @Test
    public void startingAgainOnTheSameContextEndsEachStepUnrun() {
        var registry = new StepRegistry();
        var ctx = new StepContext();
        registry.getStep().start(ctx);
        registry.getStep().start(ctx);

        // The count stays at 3, so nothing ran on the second start.
        assertEquals(3, ctx.ran.size());
        for (Step step : registry.steps.steps) {
            assertEquals(Integer.MAX_VALUE, step.state);
        }
    }
}
