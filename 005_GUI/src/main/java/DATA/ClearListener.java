package DATA;

/**
 * Interface ClearListener is a supporting-interface which listens
 * to the "clear" operation.
 * @see General#throwClearedEvent()
 */
public interface ClearListener{

    /**
     * Is called if "clear" is invoked.
     * @see General#throwClearedEvent()
     */
    public void cleared();
}
