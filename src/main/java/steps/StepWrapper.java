package steps;

/** Hands out the step a caller starts. */
public abstract class StepWrapper {
    public abstract Step getStep();
}
