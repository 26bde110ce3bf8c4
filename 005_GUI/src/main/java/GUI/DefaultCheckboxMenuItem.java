package GUI;

import DATA.General;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.CheckboxMenuItem;

/**
 * A checkbox menu item whose label is the Language field numbered by text. It listens to General
 * for language changes and reloads that field, leaving the checked state unchanged.
 */
public class DefaultCheckboxMenuItem extends CheckboxMenuItem implements LanguageListener{
	
	private int itemTitle;
	
	public DefaultCheckboxMenuItem(int text, boolean checked, WSController control){
		super(Language.getCurrentLanguageField(text),checked);
		itemTitle=text;
		General data=control.getGeneral();
		data.addLanguageListener(this);
	}
	
	public void languageChanged(){
		this.setLabel(Language.getCurrentLanguageField(itemTitle));
	}

}
