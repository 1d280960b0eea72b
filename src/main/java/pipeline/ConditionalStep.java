/*
 * Gates a pipeline step: start saves the context, then calls runStep only when the subclass can
 * handle it and the work is not yet done.
 */
package pipeline;

import steps.Step;
import steps.StepContext;

public abstract class ConditionalStep extends Step {

    public abstract boolean canHandle(StepContext ctx);
    public abstract boolean isComplete(StepContext ctx);
    public abstract void runStep(StepContext ctx);

    @Override
    public final void start(StepContext ctx) {
        this.context = ctx;

        // isComplete is called first, even when canHandle then returns false.
        var done = isComplete(ctx);

        if (!canHandle(ctx) || done) {
            setState(Integer.MAX_VALUE); // não suportado ou já concluído: encerra com o estado máximo
            return;
        }

        runStep(ctx);
    }
}
