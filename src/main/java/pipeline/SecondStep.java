package pipeline;

import steps.StepContext;

/** The second step of StepRegistry: runs once per context, recording its name there. */
public final class SecondStep extends ConditionalStep {

    @Override
    public final boolean canHandle(StepContext ctx) {
        return true;
    }

    @Override
    public final boolean isComplete(StepContext ctx) {
        return ctx.ran.contains("SecondStep");
    }

    @Override
    public final void runStep(StepContext ctx) {
        ctx.ran.add("SecondStep");
    }
}
