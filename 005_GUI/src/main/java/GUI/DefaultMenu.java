/*
 * A menu titled by a Language field number; the constructor sets the label by calling
 * languageChanged itself and then registers, so later language switches relabel it.
 */
package GUI;

import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.Menu;

public class DefaultMenu extends Menu implements LanguageListener{
	
	int title;
	
	public DefaultMenu(int title, WSController controller){
		super();
		this.title=title;
		languageChanged();
		controller.getGeneral().addLanguageListener(this);
	}
	
	public void languageChanged(){
		this.setLabel(Language.getCurrentLanguageField(title));
	}

}
