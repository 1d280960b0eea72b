/*
 * Checks ConditionalStep.start by way of Probe, a subclass whose canHandle and isComplete return
 * fixed answers and which counts calls. isComplete is asked exactly once on every branch. A step
 * that cannot handle the context, or is already complete, ends with state Integer.MAX_VALUE and
 * never runs. Only a step that handles but is incomplete runs once and keeps state 0.
 */
package pipeline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import steps.StepContext;

public class ConditionalStepTest {

    /** Answers canHandle and isComplete as told and counts the calls. */
    static final class Probe extends ConditionalStep {
        final boolean handles;
        final boolean complete;
        /**
         * Counts isComplete calls, while runs counts runStep calls.
         */
        int asked;
        int runs;

        Probe(boolean handles, boolean complete) {
            this.handles = handles;
            this.complete = complete;
        }

        public boolean canHandle(StepContext ctx) { return handles; }
        public boolean isComplete(StepContext ctx) { asked++; return complete; }
        public void runStep(StepContext ctx) { runs++; }
    }

    private static Probe start(boolean handles, boolean complete) {
        var probe = new Probe(handles, complete);
        probe.start(new StepContext());
        assertEquals(1, probe.asked); // isComplete is asked on every branch
        return probe;
    }

    @Test
    public void startEndsUnhandledOrCompleteStepsAndRunsTheRest() {
        // Covers the three cases that must end unrun: not handled and incomplete, not handled and
        // complete, handled and complete.
        for (var probe : new Probe[] {start(false, false), start(false, true), start(true, true)}) {
            assertEquals(Integer.MAX_VALUE, probe.state);
            assertEquals(0, probe.runs);
        }
        // A step that handles the context and is incomplete is the only case that runs.
        var probe = start(true, false);
        assertEquals(0, probe.state);
        assertEquals(1, probe.runs);
    }
}
