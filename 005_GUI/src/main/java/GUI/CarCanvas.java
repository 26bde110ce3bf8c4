/*
 * Draws a car with a bar hinged at its rotation point on a double-buffered AWT canvas, and lets
 * the user move the car and turn the bar with the mouse. Position x and angle theta come from the
 * General variables, or from DifferentialMethods once an iteration has started. Events from
 * General switch between these sources, stop or resume drawing, and update the status message. A
 * resize sets the canvas size, allocates the back buffer and calls scale, which turns model
 * lengths into pixels and rebuilds the car frame and the static background. paint then layers
 * background, car, wheels, spokes, bar and view button into the buffer and copies it to the
 * screen, so the buffer and background must exist before the first paint.
 */
package GUI;

import DATA.ClearListener;
import DATA.DifferentialMethods;
import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.LanguageListener;
import DATA.MethodListener;
import DATA.Variable;
import DATA.VariableListener;
import DATA.WSController;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class CarCanvas extends Canvas 
	implements VariableListener, IterationListener, ClearListener, MethodListener,
		LanguageListener
{
	// constants
	protected Color BARCOLOR = new Color(33, 122, 54);
	protected Color SELECTEDCOLOR = Color.white;
	protected Color CONTOURCOLOR = Color.black;
	protected Color CARCOLOR = new Color(38, 43, 139);
	protected Color WHEELCOLOR = Color.red;
	protected Color CANVASCOLOR = Color.gray;
	protected Color AXCOLOR = Color.blue; 

	protected WSController controller;
	/**
	 * Added to theta so that theta 0 gives xTheta 0 and yTheta l, which puts the bar tip below the
	 * pivot on screen.
	 */
	private double PI2 = Math.PI/2;
	/**
	 * Used only in the fixed-car view: a frame drag moves x twice as far per pixel.
	 */
	private double SCROLLFACTOR = 2; 
	/**
	 * Each zoom step multiplies or divides zoom by this; a larger zoom means more model units per
	 * pixel, so the drawing shrinks.
	 */
	double ZOOMFACTOR = 1.25;
	
	/**
	*  Constructor CarCanvas.	
	*/
	public CarCanvas(WSController controller){ 
		this.controller = controller;	
		
		addComponentListener(clst);
		setBackground(CANVASCOLOR);
		createViewButton();
		
		setMouseListener(true);
		
		General general = controller.getGeneral();
		general.addVariableListener(this);
		general.addIterationListener(this);
		general.addClearListener(this);
		general.addMethodListener(this);
		general.addSyncListener(this);
		general.addLanguageListener(this);
	}		
	
	/**
	 * Builds the status text from the current method's name, then stops drawing and input when
	 * that method is flagged as overflowing, and restores both otherwise.
	 */
	public void methodSelected(){
		message = new StringBuffer().append(Language.getMethodNames()
			[controller.getDifferentialMethods().getCurrentMethod()])
			.append(Language.getCurrentLanguageField(15)).toString();
		
		if(controller.getDifferentialMethods().isCurrentMethodOverflow()){
			draw = false;
			setMouseListener(false);
		}else{
			draw = true;
			setMouseListener(true);
		}
		repaint();
	}
	
	/**
	 * Only x, theta and L affect the drawing; a change of L rescales everything, because scale
	 * derives all pixel sizes from L.
	 */
	public void variableChanged(Variable var){
		General general = controller.getGeneral();
		if(var == general.getX() 
			|| var == general.getTheta()
			|| var == general.getL())
		{
			if(var == general.getL()){
				L = general.getL().getValue();
				l =(int)(L/pixelDist);
				scale(zoom);
			}
			repaint();
		}
	}
	
	/**
	 * Set when an iteration starts and cleared only by cleared(), so after a stop paint keeps
	 * showing the solver's last x and theta.
	 */
	private boolean useDifMethodValues = false;
	/**
	 * False while an iteration runs; it blocks dragging and keeps bar and frame from gaining the
	 * hover highlight.
	 */
	private boolean draggable = true;
	
	/**
	 * Does not repaint; the next iterationStep triggers the repaint that shows the solver values.
	 */
	public void iterationStarted(){
		message = "";
		useDifMethodValues = true;
		draggable = false;
	}
	public void iterationStopped(){
		message = Language.getCurrentLanguageField(18);
		draggable = true;
		repaint();
	}
	public void iterationEnded(){
		message = Language.getCurrentLanguageField(19);
		draggable = true;
		repaint();
	}
	
	private boolean draw = true;
	Polygon button; 
	/**
	 * Every error disables mouse input, but only code 1 also blanks the drawing; cleared() undoes
	 * both.
	 */
	public void iterationError(int error){
		// error code 1: stop drawing the car
		if(error == 1){
			draw = false;
			message = Language.getCurrentLanguageField(14);
		}
		setMouseListener(false);
	}
	public void iterationStep(){
		repaint();
	}
	
	public void cleared(){
		message = Language.getCurrentLanguageField(16);
		if(!draw || !mouseOn){
			setMouseListener(true);
			draw = true;
		}
		draggable = true;
		if(useDifMethodValues)	useDifMethodValues = false;
		repaint();
	}
	
	public void languageChanged(){
		createViewButton();
		repaint();
	}
	
	private int buttonOffset = 5;
	private int textHeight = 20; //fixed font

	boolean insideButton = false; 
	private Color buttonTextColor = Color.black; 
	
	/**
	 * The width grows with the label length: w = 7*len + (12-len)*5 = 2*len + 60, so a
	 * 10-character label gives 80 pixels. It is rebuilt on every language change, because the
	 * label changes.
	 */
	private void createViewButton(){
		int x = buttonOffset, y = buttonOffset;
		int len = Language.getCurrentLanguageField(8).length();
		int w = 7*len + (12-len)*5, h = textHeight;
			//7=font!, 5=button-space
		button = new Polygon();
		button.addPoint(x, y);
		button.addPoint(x+w, y);
		button.addPoint(x+w, y+h);
		button.addPoint(x, y+h);
	}
	
	private boolean carFixed = false;
	private double fixedPoint;
	/**
	 * fixedPoint stores x at the moment of the switch, so the free-moving view can measure how far
	 * the car has travelled since then. The frame and background are rebuilt because both depend
	 * on the view.
	 */
	final void changeView(){
		carFixed = !carFixed;
		fixedPoint = x;
		
		calcViewDifference();
		
		createCarFrame();
		
		createBackground(0);
		
		controller.getGeneral().getReporter()
			.warn(Language.getCurrentLanguageField(carFixed ? 10 : 9));
		
		repaint();
	}
	/**
	 * dif is the pixel shift of car and bar. In the fixed view it stays 0, so the car is centred.
	 * Otherwise, for example, x - fixedPoint = 0.5 with pixelDist 0.005 gives dif = 100 pixels to
	 * the right.
	 */
	private void calcViewDifference(){
		if(carFixed){
			dif = 0;
		}else{
			dif = (int)((x-fixedPoint)/pixelDist);
		}
	}
	
	Image buffer = null;
	private Image background = null;
	private int l;
	int barWD;
	private int barWR, carWD, carWR, carW4, carHD, carHR; 
	private int wheelD, wheelR, rPointD, rPointR;
	/**
	 * Skips the default clear before painting, because paint redraws the whole buffer every time.
	 */
	public void update(Graphics g){
		paint(g);
	}
	public void paint(Graphics g){
		// When drawing is off, the canvas shows a blank image, the greyed button and the pending
		// message.
		if(!draw){
			try{
				g.drawImage(createImage(width, height), 0, 0, this);
			}catch(OutOfMemoryError e){
				System.gc();
				try{Thread.sleep(200);}catch(InterruptedException e2){}
				repaint();
			}
			drawViewButton(g);
			controller.getGeneral().getReporter().warn(message);
			message = "";
			
			return;			
		}
		Graphics screen = g;
		// All drawing below goes into the off-screen buffer, which is copied to the screen in one
		// step at the end.
		g = buffer.getGraphics();
		
		g.drawImage(background, 0, 0, this);
		
		General general = controller.getGeneral();
		DifferentialMethods difmeth = controller.getDifferentialMethods();
		
		if(useDifMethodValues){
			theta = difmeth.getTheta();
			x = difmeth.getX();
		}else{
			theta = general.getTheta().getValue();
			x = general.getX().getValue();
		}
		// Rolling without slipping: angle = x / (diameter/2), so with a 0.5 diameter, x = 0.25
		// turns the wheels 1 radian.
		angle = 2*x/general.getWheelDiameter();
			
		xX = (int)(Math.cos(angle)*wheelR);
		xY = (int)(Math.sin(angle)*wheelR);
		
		xTheta = (int)(Math.cos(theta+PI2)*l);
		yTheta = (int)(Math.sin(theta+PI2)*l);
		
		// This gives (-yTheta, xTheta) scaled to half the bar width, a vector perpendicular to the
		// bar that sets its two long edges.
		xBarGap = yTheta*barWR/l;
		yBarGap = xTheta*barWR/l;
		
		// Recomputed each frame because x changes while the car moves.
		calcViewDifference();
		
		bar = new Polygon();
		bar.addPoint(hcenter-xBarGap+dif, vcenter+yBarGap);
		bar.addPoint(hcenter+xTheta-xBarGap+dif, vcenter+yTheta+yBarGap);
		bar.addPoint(hcenter+xTheta+xBarGap+dif, vcenter+yTheta-yBarGap);
		bar.addPoint(hcenter+xBarGap+dif, vcenter-yBarGap);
		
		// In the fixed view the car interior and road are already in the background, but the axis
		// labels move with x, so the axis is redrawn each frame. In the other view the frame moves
		// with dif and is rebuilt and filled here.
		if(carFixed){			
			drawCar(g);
			drawWheels(g);
			drawSpikes(g);
			drawXAx(g);
		
			drawBar(g);
			
			drawViewButton(g);
		}else{
			createCarFrame();
			
			drawCarInterior(g);
			
			drawCar(g);
			drawWheels(g);
			drawSpikes(g);

			drawBar(g);
			
			drawViewButton(g);
		}
		
		g.dispose();
		screen.drawImage(buffer, 0, 0, this);
		// resetReporterText forces a report after a zoom, even when message is empty, so the zoom
		// notice is replaced.
		if(message != "" || resetReporterText) 
			controller.getGeneral().getReporter().warn(message);
		message = "";
		resetReporterText = false;
	}
	
	double zoom = 1;
	int vcenter, hcenter, minwh, width, height;
	private double theta;
	private double x;
	
	Polygon frame, bar;
	
	/**
	 * Model units per pixel, set by scale.
	 */
	private double pixelDist;
	int xX, xY, xTheta, yTheta;
	int xBarGap, yBarGap;
	int offset, dif;
	String label;
	double angle;
	
	private boolean mouseOn = false; 
	
	private double L; 

	private void drawViewButton(Graphics g){
		g.setColor(Color.lightGray);
		g.fillPolygon(button);
		g.setColor(buttonTextColor);
		g.drawString(Language.getCurrentLanguageField(8), 
			buttonOffset+4, buttonOffset+textHeight-5);
			
		g.setColor(insideButton ? SELECTEDCOLOR : CONTOURCOLOR);
		g.drawPolygon(button);
	}
	
	private void drawBar(Graphics g){
		g.setColor(BARCOLOR);
		g.fillPolygon(bar);
		
		g.setColor(insideBar ? SELECTEDCOLOR : CONTOURCOLOR);
		g.drawPolygon(bar);
		
		g.setColor(BARCOLOR);
		g.fillOval(hcenter-rPointR+dif, vcenter-rPointR, rPointD, rPointD);
		g.setColor(insideBar ? SELECTEDCOLOR : CONTOURCOLOR);
		g.drawOval(hcenter-rPointR+dif, vcenter-rPointR, rPointD, rPointD);
	}
	/**
	 * Ticks every 40 pixels, labelled with the model coordinate at that pixel. In the fixed view
	 * the axis is centred on x and scrolls; otherwise it stays at fixedPoint.
	 */
	private void drawXAx(Graphics g){
		double position = carFixed ? x : fixedPoint;
		String num = position+"";
		
		boolean negExponent = false;
		int xlen;
		// xlen is the decimal exponent when the position prints in scientific notation, otherwise
		// the digit count of the rounded position; it decides whether labels get an exponent
		// marker.
		if(Math.abs(position)>1 && num.indexOf('E')>-1){
			xlen = new Integer(num.substring(num.indexOf('E')+1)).intValue();
			negExponent = true;
		}else{
			xlen = new StringBuffer().append(Math.round(position)).append("").toString().length();
		}
		
		// Aligns ticks with the model grid: position/pixelDist = 100 gives -100 % 40 = -20, so the
		// first tick sits at -20 and the ticks move left as x grows.
		offset = -(int)Math.rint(position/pixelDist) % 40;	
		for(int i = offset; i < width; i+=40){
			g.setColor(AXCOLOR);
			g.drawLine(i, vcenter+wheelR+1, i, vcenter+wheelR+8);
			
			label = position+(i-hcenter)*pixelDist+"";
			// Labels are cut to 5 characters with a minus sign or 4 without; large magnitudes keep
			// only the leading digit(s) plus "(E n)".
			if(label.length()>=5){
				if(label.charAt(0) == '-'){
					if(xlen>5){
						label = 
							label.substring(0, 2)+"(E"+(xlen-(negExponent ? 0 : 2))+")";
					}else{
						label = label.substring(0, 5);
					}
				}else{
					if(xlen>4){
						label = 
							label.substring(0, 1)+"(E"+(xlen-(negExponent ? 0 : 1))+")";
					}else{
						label = label.substring(0, 4);
					}
				}
			}else{
				label = label.substring(0, label.length());
			}
			g.drawString(label, i-15, vcenter+wheelR+21);
		}
	}

	/**
	 * The wheels sit a quarter of the car width either side of the centre, with their centres on
	 * the vcenter line, the bottom edge of the frame.
	 */
	private void drawWheels(Graphics g){
		g.setColor(WHEELCOLOR);
		g.fillOval(hcenter-carW4-wheelR+dif, vcenter-wheelR, wheelD-1, wheelD-1);
		g.fillOval(hcenter+carW4-wheelR+dif, vcenter-wheelR, wheelD-1, wheelD-1);					
					
		g.setColor(Color.black);
		g.drawOval(hcenter-carW4-wheelR+dif, vcenter-wheelR, wheelD-1, wheelD-1);
		g.fillOval(hcenter-carW4-rPointR+dif, vcenter-rPointR, rPointD-1, rPointD);
		g.drawOval(hcenter+carW4-wheelR+dif, vcenter-wheelR, wheelD-1, wheelD-1);
		g.fillOval(hcenter+carW4-rPointR+dif, vcenter-rPointR, rPointD-1, rPointD-1);
	}
	/**
	 * Two perpendicular diameters per wheel, turned by angle, make the rolling visible.
	 */
	private void drawSpikes(Graphics g){
		g.setColor(CONTOURCOLOR);
		g.drawLine(hcenter-carW4-xX+dif, vcenter-xY, hcenter-carW4+xX+dif, vcenter+xY);
		g.drawLine(hcenter-carW4+xY+dif, vcenter-xX, hcenter-carW4-xY+dif, vcenter+xX);
		g.drawLine(hcenter+carW4-xX+dif, vcenter-xY, hcenter+carW4+xX+dif, vcenter+xY);
		g.drawLine(hcenter+carW4+xY+dif, vcenter-xX, hcenter+carW4-xY+dif, vcenter+xX);
	}
	
	private void drawCarInterior(Graphics g){					
		g.setColor(CARCOLOR);
		g.fillPolygon(frame);
	}
	
	private void drawCar(Graphics g){
		g.setColor(insideFrame ? SELECTEDCOLOR : CONTOURCOLOR);
		g.drawPolygon(frame);
	}
	
	private void drawRoad(Graphics g){
		g.setColor(CONTOURCOLOR);
		g.drawLine(0, vcenter+wheelR, width, vcenter+wheelR);
	}
	
	/**
	 * pixelDist = L/(minwh/2)*zoom, so at zoom 1 the bar spans half the smaller canvas side; for
	 * example, L = 1 and minwh = 400 give pixelDist 0.005 and l = 200. It needs the sizes set by
	 * componentResized, and every pixel size is truncated to an int.
	 */
	final void scale(double zoom){
		General general = controller.getGeneral();
		
		L = general.getL().getValue();

		pixelDist = L/(minwh/2)*zoom;
		
		l = (int)(L/pixelDist);
		barWD = (int)(general.getBarWidth()/pixelDist);
		barWR = barWD/2;
		carWD = (int)(general.getCarWidth()/pixelDist);
		carWR = carWD/2;
		carW4 = carWD/4;
		carHD = (int)(general.getCarHeight()/pixelDist);
		carHR = carHD/2;
		wheelD = (int)(general.getWheelDiameter()/pixelDist);
		wheelR = wheelD/2;
		rPointD = (int)(general.getRotationPointDiameter()/pixelDist);
		rPointR = rPointD/2;
		
		calcViewDifference();
		
		createCarFrame();
		
		createBackground(0);
	}
	
	/**
	 * A rectangle carWD wide and carHD tall whose bottom edge lies on vcenter, shifted by dif.
	 */
	private void createCarFrame(){ 
		frame = new Polygon();
		frame.addPoint(hcenter-carWR+dif, vcenter-carHD);
		frame.addPoint(hcenter-carWR+dif, vcenter);
		frame.addPoint(hcenter+carWR+dif, vcenter);
		frame.addPoint(hcenter+carWR+dif, vcenter-carHD);		
	}
	
	private String message = "";
	
	/**
	 * trys counts retries after OutOfMemoryError: the garbage collector is run on even tries and
	 * the wait grows by 100 ms per try. The old image is flushed only after the new one is drawn.
	 */
	private void createBackground(int trys){
		controller.getGeneral();
		
		try{
			Image background2 = background;
			try{
				background = createImage(width, height);
			}catch(OutOfMemoryError e0){
				if(trys%2 == 0) System.gc();
				try{Thread.sleep(100*trys);}catch(InterruptedException e2){}
				createBackground(trys+1);
			}
			Graphics g = background.getGraphics();
			
			if(carFixed){
				drawCarInterior(g);
				drawRoad(g);
			}else{
				drawRoad(g);
				drawXAx(g);
			}
			
			if(background2 != null)
				background2.flush();		
		}catch(Exception e){
			System.out.println("Background-image-creation-error");
		}
	}
		
	/**
	 * On each resize: recompute the centre and the smaller side, replace the back buffer, then
	 * rescale, which rebuilds the frame and background at the new size.
	 */
	private ComponentListener clst = new ComponentAdapter(){
		public void componentResized(ComponentEvent evt){
			width = getSize().width;
			height = getSize().height;
			hcenter = width/2;
			vcenter = height/2;
			minwh = width < height ? width : height;
				
			Image buffer2 = buffer;
			try{
				buffer = createImage(width, height);
			}catch(OutOfMemoryError e){
				System.gc();
				try{Thread.sleep(200);}catch(InterruptedException e2){}
				componentResized(evt);
			}
			if(buffer2 != null)
				buffer2.flush();

			scale(zoom);
			
			repaint();
		}
	};
	
	int oldMouseX, oldMouseY;
	boolean insideFrame, insideBar;
	boolean frameDraggable, barDraggable;
	
	/**
	 * mouseOn keeps the listeners from being added twice. Turning input off also clears every
	 * hover and drag flag and greys the button text.
	 */
	private void setMouseListener(boolean on){
		if(on){
			if(mouseOn) return;
			mouseOn = true;
			
			buttonTextColor = Color.black;
			
			addMouseListener(mlst);
			addMouseMotionListener(mmlst);	
		}else{
			if(mouseOn) 
				mouseOn = false;
				
			buttonTextColor = Color.gray;
				
			removeMouseListener(mlst);
			removeMouseMotionListener(mmlst);
			
			insideButton = false;
			insideFrame = false;
			insideBar = false;
			barDraggable = false;
			frameDraggable = false;
		}
	}
	
	boolean resetReporterText = false;
	private MouseListener mlst = new MouseAdapter(){
		// Checked in priority order: shift-click shrinks the drawing, then the button, bar and
		// frame, and a click on empty space enlarges the drawing. Shrinking stops once
		// minwh/(2*zoom*1.25) would truncate to 0; for example, minwh 400 at zoom 1 gives 160, so
		// it goes ahead.
		public void mousePressed(MouseEvent evt){
			oldMouseX = evt.getX();
			oldMouseY = evt.getY();
			
			General general = controller.getGeneral();

			if(evt.isShiftDown()){
				if((int)(minwh/(2*zoom*ZOOMFACTOR)) <= 0){
					return;
				}
				resetReporterText = true;
				general.getReporter().warn(Language.getCurrentLanguageField(70));
				zoom *= ZOOMFACTOR;
				scale(zoom);
			}else if(button.contains(evt.getX(), evt.getY())){
				changeView();
			}else if(bar.contains(evt.getX(), evt.getY())){
				barDraggable = true;
			}else if(frame.contains(evt.getX(), evt.getY())){
				frameDraggable = true;
			}else if(!insideFrame && !insideBar){
				// Enlarging stops once the bar width would reach the smaller canvas side.
				if(barWD*ZOOMFACTOR < minwh){
					resetReporterText = true;
					general.getReporter().warn(Language.getCurrentLanguageField(69));
					zoom /= ZOOMFACTOR;
					scale(zoom);
				}else{
					return;
				}					
			}
			repaint();
		}
		public void mouseReleased(MouseEvent evt){
			barDraggable = false; frameDraggable = false;
		}
		
		public void mouseExited(MouseEvent evt){
			barDraggable = false; frameDraggable = false;
			if(insideFrame || insideBar || insideButton){
				insideButton = false; insideFrame = false; insideBar = false;
				repaint();
			}
		}
	};
		
	private MouseMotionListener mmlst = new MouseMotionListener(){
		// Hover priority is button, then bar, then frame, so at most one is highlighted. Leaving a
		// highlight is always allowed, but entering bar or frame only while draggable.
		public void mouseMoved(MouseEvent evt){
			if(button != null &&
				button.contains(evt.getX(), evt.getY()) != insideButton)
			{
				insideButton = !insideButton;
				if(insideFrame && insideButton) insideFrame = false;
				if(insideBar && insideButton) insideBar = false;
				repaint();
			}else if(bar != null &&
				bar.contains(evt.getX(), evt.getY()) != insideBar
				&& !insideButton)
			{
				if(!insideBar && !draggable) return;
				
				insideBar = !insideBar;
				if(insideBar && insideFrame) insideFrame = false;
				repaint();
			}else if(frame != null &&
				frame.contains(evt.getX(), evt.getY()) != insideFrame
				&& !insideBar && !insideButton)
			{
				if(!insideFrame && !draggable) return;
				
				insideFrame = !insideFrame;
				repaint();
			}
		}
		// A frame drag adds the pixel movement times pixelDist to x; for example, 10 pixels at
		// 0.005 adds 0.05, or 0.1 in the fixed view. A bar drag sets theta = PI - atan2(dx, dy)
		// from the pivot: with the mouse straight below the pivot atan2 gives PI, so theta is 0,
		// matching the hanging-down drawing.
		public void mouseDragged(MouseEvent evt){
		    General general = controller.getGeneral();
		    
		    if(!draggable) return; 
		    
		    if(frameDraggable){
		    
		    	if(carFixed){ //dif(0)
		    		general.getX().setValue(general.getX().getValue() 
						+ pixelDist*SCROLLFACTOR*(evt.getX()-oldMouseX)); 
		    	}else{
		    		general.getX().setValue(general.getX().getValue() 
						+ pixelDist*(evt.getX()-oldMouseX)); 
		    	}
		    }else if(barDraggable){
		    	try{
					general.getTheta().setValue(Math.PI-Math.atan2(hcenter+dif-evt.getX(), 
				    		vcenter-evt.getY()));
		    	}catch(ArithmeticException e){
		    	}
		    }
		    // Stored so the next drag event moves x only by the new movement.
		    oldMouseX = evt.getX();
		    oldMouseY = evt.getY();
		}
	};
}
