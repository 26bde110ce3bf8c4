/*
 * Applet that shows one button and opens a new WSFrame each time it is pressed. The button is
 * plain with a caption, or drawn from an image when imageName is given. The frame size and two
 * link strings come from applet parameters read in init.
 */
package unnamed;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WSApplet extends Applet 
{
	private Button but;
	private int width, height;
	private Image helpImage;
	private Image img;
	private WSApplet WSa;
	private Dimension buttonSize;
	
	String absLink, relLink;
	
	//Initialize the applet
	public void init() 
	{
		// Kept so the anonymous listener, where this refers to the listener, can pass the applet
		// to WSFrame.
		WSa = this;
		setBackground(Color.white);
		helpImage = getImage(getCodeBase(), "GUI/formulas.gif");		
		String imgName = getParameter("imageName");
		String butName = getParameter("buttonName");
		if (butName == null) butName = "WS";
		buttonSize = new Dimension(getSize().width-3, getSize().height-5);
		if (imgName != null) {
			img = getImage(getCodeBase(),imgName);
			but = new ImageButton(this);
		} else but = new Button(butName);
		but.addActionListener(getActionListener());
		add(but);	
		String ws = getParameter("frameWidth");
		String hs = getParameter("frameHeight");
		absLink = getParameter("absLink");
		relLink = getParameter("relLink");
		width = 640;
		height = 480;
		try {
			// A missing or non-numeric parameter throws NumberFormatException and keeps the 640 by
			// 480 default; both sizes must be positive to replace it.
			int w = new Integer(ws).intValue();
			int h = new Integer(hs).intValue();
			if (w > 0 && h >0) {
				width = w;
				height = h;
			}
		} catch (NumberFormatException e) {}
	}
	
	// Supplies an ActionListener whose actionPerformed method opens a new WSFrame
	private ActionListener getActionListener() {	
	
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Component f = new WSFrame(WSa, absLink, relLink);
				f.setSize(width, height);
				f.setVisible(true);
				
				// The frame ends at (50,50) with the stored size; passing through width-1 by
				// height-1 first makes the last call a real change of size.
				f.setBounds(50, 50, width-1, height-1);
				f.setBounds(50, 50, width, height);
			}
		};
	}
		  
	public Image getHelpImage() { return helpImage; }
		
	private static class ImageButton extends Button {
		private final WSApplet applet;
		public ImageButton(WSApplet applet) { 
			this.applet = applet;
			enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
		}
		/**
		 * Painting directly skips the default clearing of the background before the image is
		 * drawn.
		 */
		public void update(Graphics g) {
			paint(g);
		}
		public Dimension getPreferredSize() {
			return applet.buttonSize;
		}
		public void paint(Graphics g) {
				g.drawImage(applet.img, 3, 3, this);
				super.paint(g);
		}
    }
}
