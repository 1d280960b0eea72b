package pipeline;

import steps.StepContext;

/** The third step of StepRegistry: runs once per context, recording its name there. */
public final class ThirdStep extends ConditionalStep {

    @Override
    public final boolean canHandle(StepContext ctx) {
        return true;
    }

    @Override
    public final boolean isComplete(StepContext ctx) {
        return ctx.ran.contains("ThirdStep");
    }

    @Override
    public final void runStep(StepContext ctx) {
        ctx.ran.add("ThirdStep");
    }
}
