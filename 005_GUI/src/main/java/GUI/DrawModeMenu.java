/*
 * Offers the two draw modes as checkbox items that behave like radio buttons and reports the
 * chosen mode to General. The listener unchecks every other item and keeps the clicked one
 * checked, even when the click cleared it. It then fires throwDrawModeSetEvent with the item's
 * menu position mapped to the same Language field number the item uses as its label, 26 or 27.
 */
package GUI;

import DATA.General;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class DrawModeMenu extends Menu implements LanguageListener{
	
	private WSController controller;
	
	private ItemListener menuListener;
	
	public DrawModeMenu(WSController control){
		super(Language.getCurrentLanguageField(28));	
		controller=control;
		// Must run before the items are created, because each item registers the menuListener
		// field as it stands at that moment.
		createMenuListener();
		CheckboxMenuItem item0 = new DefaultCheckboxMenuItem(26, true, control);
		item0.addItemListener(menuListener);
		add(item0);
		CheckboxMenuItem item1 = new DefaultCheckboxMenuItem(27, false, control);
		item1.addItemListener(menuListener);
		add(item1);
		General gen = control.getGeneral();
		gen.addLanguageListener(this);
	}
	
	//only one draw mode item can be checked at a time
	private void createMenuListener(){
		menuListener = new ItemListener() {
			public void itemStateChanged(ItemEvent event){
				if(event.getSource() instanceof CheckboxMenuItem){ 
				    for(int i = 0; i < getItemCount(); i++){
						CheckboxMenuItem item = (CheckboxMenuItem) getItem(i);
						if(item == event.getSource()){
							General genData = controller.getGeneral();
							item.setState(true);
							if(i == 0){
								genData.throwDrawModeSetEvent(26);								
							} else if(i == 1){
								genData.throwDrawModeSetEvent(27);
							}
						} else {
							item.setState(false);
				        }
				     }     
				  }
			}
		}; 
	}
	
	public void languageChanged(){
		this.setLabel(Language.getCurrentLanguageField(28));
	}

}
