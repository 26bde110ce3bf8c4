package DATA;

/**
 * Interface DrawModeListener is a supporting-interface which listens
 * to "draw mode set" operation.
 * @see General#throwDrawModeSetEvent(int)
 */
public interface DrawModeListener{

    /**
     * Is called if "draw mode set" is invoked.
     * @see General#throwDrawModeSetEvent(int)
     * @param mode int
     */
    public void drawModeSet(int mode);
}
