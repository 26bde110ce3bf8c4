package DATA;

/**
 * Interface IterationListener is a supporting-interface which listens
 * to the iterational process (start, stop, end, step, error).
 * @see General#throwIterationStartedEvent()
 * @see General#throwIterationStoppedEvent()
 * @see General#throwIterationEndedEvent()
 * @see General#throwIterationStepEvent()
 * @see General#throwIterationErrorEvent(int)
 */
public interface IterationListener{

    /**
     * Is called if "iteration started" is invoked.
     * @see General#throwIterationStartedEvent()
     */
    public void iterationStarted();

    /**
     * Is called if "iteration stopped" is invoked.
     * @see General#throwIterationStoppedEvent()
     */
    public void iterationStopped();

    /**
     * Is called if "iteration ended" is invoked.
     * @see General#throwIterationEndedEvent()
     */
    public void iterationEnded();

    /**
     * Is called if "iteration step" is invoked.
     * @see General#throwIterationStepEvent()
     */
    public void iterationStep();

    /**
     * Is called if "iteration error" is invoked.
     * @see General#throwIterationErrorEvent(int)
     * @param errorType int is 0 (memory error), 1 (variable overflow) or 2 (memory image error)
     */
    public void iterationError(int errorType);
}
