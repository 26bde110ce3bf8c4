package DATA;

/** Listener interface for language changes.
*/

public interface LanguageListener{
    /** This method notify when the language has changed.
     *  When thes method is called, the user could update the texts.
     */
    public void languageChanged();
}
