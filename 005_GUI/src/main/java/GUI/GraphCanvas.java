/*
 * Plots one simulation variable against another on an AWT canvas. It draws into an off-screen
 * image, and paint copies that image to the screen. Listeners registered on the shared General
 * object drive the drawing. Each iteration step adds a point, or a segment from that method's
 * previous point, and repaints only the touched area. Clears, draw-mode changes, resizes, variable
 * changes and zoom clicks rebuild the image through recalculate, which erases plotted points.
 * Draw-mode changes, resizes after the first two and zoom clicks then replot every stored step
 * through drawAllPoints. The axis limits and the pixel geometry set on resize together define the
 * value-to-screen conversions.
 */
package GUI;

import DATA.ClearListener;
import DATA.DifferentialMethods;
import DATA.DrawModeListener;
import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.Variable;
import DATA.VariableListener;
import DATA.WSController;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

public class GraphCanvas extends Canvas implements IterationListener, ClearListener,
  DrawModeListener, VariableListener {

  protected Color CANVASCOLOR = Color.black;
  protected Color AXCOLOR = Color.white;
  protected Color MARKCOLOR = Color.white;
  protected Color GRIDCOLOR = Color.red;

  protected WSController controller;
  public  General general;          // simulation data
  protected Variable variableT;
  protected Variable variableB;

  /**
   * Last screen position drawn for each method index, with Integer.MAX_VALUE meaning no point yet,
   * so the next point of that method starts fresh instead of joining an old one.
   */
  private int[] prevX;
  private int[] prevY;

  public GraphCanvas(Variable top,Variable bottom,WSController c) {
    super();
    controller = c;
    variableT = top;
    variableB = bottom;
    addComponentListener(clst);
    addMouseListener(mlst);
    addMouseMotionListener(mmlst);
    setBackground(CANVASCOLOR);
    general = c.getGeneral();
    general.addIterationListener(this);
    general.addClearListener(this);
    general.addSyncListener(this);
    general.addVariableListener(this);
    general.addDrawModeListener(this);
    // Only the value limits are set here; the pixel distances and the buffer are computed by
    // recalculate once the first resize supplies a size.
    setLimits();
    clearPreviousPoint();
  }

  // returns the variable that is take as top variable (on Y-axe)
  public Variable getTopVariable() {
    return variableT;
  }

  // returns the variable that is take as bottom variable (on X-axe)
  public Variable getBottomVariable() {
    return variableB;
  }

  // after changing variables the previous point has to be forgotten
  private void clearPreviousPoint() {
    DifferentialMethods m = controller.getDifferentialMethods();
    // Gives 21 method slots (indices 0 to 20), the same count drawAllPoints loops over, so every
    // method index passed to drawPoint must stay below 21.
    int max = 21;
    prevX = new int[max];
    prevY = new int[max];
    for (int i = 0; i < max; i++) {
      prevX[i] = Integer.MAX_VALUE;
      prevY[i] = Integer.MAX_VALUE;
    }
  }

  // draws point with coordinates prat and drat in color of method met
  private synchronized void drawPoint(double prat, double drat, int met, boolean graph) {
    // While limits have changed but not been replotted, live points (graph false) are dropped
    // because they would land on the old scale; drawAllPoints passes true and clears the flag
    // afterwards.
    if (limitsChanged && !graph)
      return;
    Graphics bufferg = buffer.getGraphics();
    // Clipping to the inside of the axis frame keeps zoomed-out points from painting over axes,
    // tick labels and the button.
    bufferg.clipRect(hgapL + 1, vgapT + 1, width - hgapR - hgapL - 1,
    height - vgapT - vgapB - 1);
    bufferg.setColor(controller.getGeneral().getMethodColor(met));
    int pratToX = parToScreenX(prat),
    vratToY = parToScreenY(drat);
    if (drawLines) {
      // The first point of a method after a reset only records its position; the line starts from
      // the second point.
      if (prevX[met] != Integer.MAX_VALUE) {
        bufferg.drawLine(prevX[met], prevY[met], pratToX, vratToY);
        if (!graph) {
          int xlow, xhigh, ylow, yhigh;
          if (prevX[met] < pratToX) {
            xlow = prevX[met];
            xhigh = pratToX;
          }
          else {
            xhigh = prevX[met];
            xlow = pratToX;
          }
          if (prevY[met] < vratToY) {
            ylow = prevY[met];
            yhigh = vratToY;
          }
          else {
            yhigh = prevY[met];
            ylow = vratToY;
          }
          // Repaints just the segment's bounding box, e.g. previous (50,80) and new (60,70) give x
          // 50, y 70, width 11, height 11.
          repaint(0, xlow, ylow, xhigh - xlow + 1, yhigh - ylow + 1);
        }
      }
    }
    else {
      // In point mode each value is a 1x1 oval, and only a 2x2 area around it is repainted.
      bufferg.drawOval(pratToX, vratToY, 1, 1);
      if (!graph)
        repaint(0, pratToX - 1, vratToY - 1, 2, 2);
    }
    prevX[met] = pratToX;
    prevY[met] = vratToY;
    bufferg.dispose();
  }

  // converts the x to screen x-coordinate
  private int parToScreenX(double x) {
    // Offset from hAxMin divided by the value per pixel, rounded up. E.g. hAxMin 0, hPixelDist
    // 0.1, x 2.35 gives ceil(23.5)=24, so screen x 74 with hgapL 50.
    return hgapL + (int) (Math.ceil((x - hAxMin) / hPixelDist));
  }

  // converts the v to screen y-coordinate
  private int parToScreenY(double y) {
    // Screen y grows downwards, so the pixel count is subtracted from the x-axis row. E.g. vAxMin
    // -3, vPixelDist 0.05, y 0 gives rint(60)=60 pixels above hAxHeight.
    return hAxHeight - (int) (Math.rint((y - vAxMin) / vPixelDist));
  }

  // converts screen x-coordinate to x-value
  final double screenXToPar(int x) {
    // Inverse of parToScreenX without rounding, used to turn a mouse click into a value.
    return hAxMin + (hAxMax - hAxMin) * ((double) (x - hgapL) / hAxLength);
  }

  // converts screen y-coordinate to v-value
  final double screenYToPar(int y) {
    // The top of the plot (vgapT) maps to vAxMax and the bottom to vAxMin.
    return vAxMin  + (vAxMax - vAxMin) * (1.0 - ((double) (y - vgapT) / vAxLength));
  }

  // draws all points
  final synchronized void drawAllPoints() {
    // Starts every method with no previous point, so the replayed steps of different methods are
    // never joined.
    clearPreviousPoint();
    DifferentialMethods diffs = controller.getDifferentialMethods();
    int max = 21;
    double h = controller.getGeneral().getH().getValue();
    for (int i = 0; i < max; i++) {
      Color col = controller.getGeneral().getMethodColor(i);
      int step = diffs.getMethodStep(i);
      // A method with step 0 is skipped; otherwise stored steps 0 through step are drawn, which is
      // step + 1 points.
      if (step > 0) {
        for (int j = 0; j <= step; j++) {
          drawPoint(diffs.getVariable(variableB,i,j),
            diffs.getVariable(variableT,i,j),
            i,true);
        }
      }
    }
    // Lets live drawing in drawPoint resume now that all points match the current scale.
    limitsChanged = false;
  }

  // update is like ordinary paint, though it doesn't draw the background
  public void update(Graphics g) {
    // Skipping the default background clear avoids flicker, since the buffer covers the whole
    // canvas.
    paint(g);
  }

  // paints component
  public void paint(Graphics g) {
    if (buffer != null) {
      g.drawImage(buffer, 0, 0, this);
      // it is necessary to mention text here, coz it also has to be repainted
      // when this object is hidden by other graph
      controller.getGeneral().getReporter().warn(message);
      // message is used for only one showing
      message = "";
    }
  }

  // image object with background picture
  Image buffer = null;

  // height of component
  int height;

  // width of component
  int width;

  // Y-value of x-axe in component
  int hAxHeight;

  // total x-axe length in pixels
  int hAxLength;

  // length between axe-numbers (in pixels)
  int hAxDif;

  // total v-axe length in pixels
  int vAxLength;

  // length between vertical axe-numbers (in pixels)
  int vAxDif;

  /**
   * Value units per pixel on each axis, set by recalculate from the limits and axis lengths.
   */
  private double hPixelDist, vPixelDist;

  double vAxMin;
  double vAxMax;
  double hAxMin;
  double hAxMax;

  // horizontal border
  int hgapL = 50;
  int hgapR = 10;
  // vertical gaps
  int vgapT = 10;
  int vgapB = 20;

  // number of digits after comma to be shown in scaling of vertical axe
  private int vdigits = 4;


  // number of digits after comma to be shown in scaling of horizontal axe
  private int hdigits = 3;

  private double maxT;

  // draws horizontal axe
  private void drawHAx(Graphics g) {
    FontMetrics fm = getFontMetrics(getFont());
    g.setColor(AXCOLOR);
    g.drawLine(hgapL, hAxHeight, width - hgapR, hAxHeight);
    g.drawLine(hgapL, vgapT, width - hgapR, vgapT);
    for (int i = hgapL; i <= hgapL + hAxLength; i += hAxDif) {
      // The last tick is snapped to the axis end, so the leftover pixels widen the last interval.
      // E.g. length 250 with spacing 31 ends at 290 instead of 288.
      if (i + hAxDif > hgapL + hAxLength)
        i = hgapL + hAxLength;
      g.setColor(GRIDCOLOR);
      if ((i != hgapL) && (i != (hgapL + hAxLength)))
        g.drawLine(i, hAxHeight, i, vgapT);
      g.setColor(MARKCOLOR);
      g.drawLine(i, hAxHeight - 3, i, hAxHeight + 3);
      g.drawLine(i, vgapT - 3, i, vgapT  + 3);
      g.setColor(AXCOLOR);
      double par;
      // The end ticks show the exact limits instead of a computed value, so rounding cannot make
      // them drift.
      if (i == hgapL)
        par = hAxMin;
      else if (i == hgapL + hAxLength)
        par = hAxMax;
      else
        par = hAxMin + (i - hgapL) * hPixelDist;
      String parS = General.shortenDouble(par, hdigits);
      int xoff = fm.stringWidth(parS);
      g.drawString(parS, i - xoff / 2, hAxHeight + 17);
    }
    String name = variableB.getName();
    String unit = variableB.getUnit();
    String hor = name + " (" + unit + ")";
    // The label width is estimated at 5 pixels per character instead of using the font metrics.
    int xoff = hor.length() * 5;
    g.drawString(hor, width - hgapR - xoff - 3, hAxHeight - 4);
  }

  // draws vertical axe
  private void drawVAx(Graphics g) {
    FontMetrics fm = getFontMetrics(getFont());
    g.setColor(AXCOLOR);
    g.drawLine(hgapL, vgapT, hgapL, hAxHeight);
    g.drawLine(width - hgapR, vgapT, width - hgapR, hAxHeight);
    // Walks down from the top edge, so values decrease as i grows; the last tick lands on
    // hAxHeight, which equals vgapT + vAxLength.
    for (int i = vgapT; i <= vgapT + vAxLength; i += vAxDif) {
      if (i + vAxDif > (vgapT + vAxLength))
        i = vgapT + vAxLength;
      g.setColor(GRIDCOLOR);
      if ((i != vgapT) && (i != hAxHeight))
        g.drawLine(hgapL, i, width - hgapR, i);
      g.setColor(MARKCOLOR);
      g.drawLine(hgapL - 3, i, hgapL + 3, i);
      g.drawLine(width - hgapR - 3, i, width - hgapR + 3, i);
      g.setColor(AXCOLOR);
      double par;
      if (i == vgapT)
        par = vAxMax;
      else if (i == hAxHeight)
        par = vAxMin;
      else
        par = vAxMin + (hAxHeight - i) * vPixelDist;
      String parS = General.shortenDouble(par, vdigits);
      int xoff = fm.stringWidth(parS);
      g.drawString(parS, hgapL - xoff - 4, i + 5);
    }
    String name = variableT.getName();
    String unit = variableT.getUnit();
    String vert = name + " (" + unit + ")";
    int yoff = 15;
    g.drawString(vert, hgapL + 5, vgapT + yoff);
  }

  /**
   * Draws into whatever Graphics it gets; callers pass the buffer's Graphics, so a hover change
   * must be followed by a repaint of the button's bounds.
   */
  final void drawButton(Graphics g) {
    if (insideButton)
      g.setColor(Color.blue);
    else
      g.setColor(Color.yellow);
    g.fillPolygon(button);
    g.setColor(Color.black);
    g.drawPolygon(button);
  }

  private String message = "";

  // produce background picture
  private void createBuffer(int times) {
    General g = controller.getGeneral();
    try {
      Image oldBuffer = buffer;
      try {
        buffer = createImage(width, height);
      }
      catch (OutOfMemoryError e) {
        // free memory every other attempt and retry after an increasing delay
        if (times % 2 == 0)
          System.gc();
        try {
          Thread.sleep(times * 100);
        }
        catch (InterruptedException e2) {
        }
        createBuffer(times + 1);
      }
      Graphics bufferg = buffer.getGraphics();
      drawHAx(bufferg);
      drawVAx(bufferg);
      drawButton(bufferg);
      if (oldBuffer != null)
        oldBuffer.flush();
    }
    catch (Exception e) {
      // A failure while drawing the new image is only printed.
      System.out.println("probleempje in maken van background-image");
    }
  }

  // horizontally and vertically the axes have to be mounted
  // this is done by choosing the distance between axe-numbers
  // that leaves the minimal remainder of the axe-length
  final int calcAxDif(int axLength) {
    // Picks a tick spacing from 30 to 39 pixels that leaves the smallest remainder of the axis
    // length, and the smaller spacing wins ties. E.g. 250 gives 31, remainder 2.
    final int max = 40;
    final int min = 30;
    int lowest = min;
    int lowestRest = axLength % min;
    for (int i = min + 1; i < max; i++) {
      int thisRest = axLength % i;
      if (thisRest < lowestRest) {
        lowest = i;
        lowestRest = thisRest;
      }
    }
    return lowest;
  }

  // recalculate changes in limits in axes and redraw them
  final void recalculate() {
    // Must follow any change to the limits or the axis lengths before points are drawn, because
    // parToScreenX and parToScreenY read these values.
    hPixelDist = (hAxMax - hAxMin) / hAxLength;
    vPixelDist = (vAxMax - vAxMin) / vAxLength;
    createBuffer(0);
  }

  /**
   * Chooses default limits by which General variable sits on each axis, compared by identity. Time
   * runs from 0 to its current value, theta spans ±3π, and others get a window around the current
   * value. E.g. omega at 2 on the horizontal axis gives -10 to 14.
   */
  final void setLimits() {
    General g = controller.getGeneral();
    if (variableB == g.getT()) {
      hAxMax = variableB.getValue();
      hAxMin = 0;
    }
    else if (variableB == g.getTheta()) {
      hAxMax = Math.PI * 3;
      hAxMin = -Math.PI * 3;
    }
    else if (variableB == g.getOmega()) {
      hAxMax = variableB.getValue() + 12;
      hAxMin = variableB.getValue() - 12;
    }
    else if (variableB == g.getX()) {
      hAxMax = variableB.getValue() + 1;
      hAxMin = variableB.getValue() - 1;
    }
    else {
      hAxMax = variableB.getValue() + 3;
      hAxMin = variableB.getValue() - 3;
    }
    // The vertical windows differ from the horizontal ones: omega ±18, x ±0.6, and v has its own
    // ±5.
    if (variableT == g.getT()) {
      vAxMax = variableT.getValue();
      vAxMin = 0;
    }
    else if (variableT == g.getTheta()) {
      vAxMax = Math.PI * 3;
      vAxMin = -Math.PI * 3;
    }
    else if (variableT == g.getOmega()) {
      vAxMax = variableT.getValue() + 18;
      vAxMin = variableT.getValue() - 18;
    }
    else if (variableT == g.getX()) {
      vAxMax = variableT.getValue() + 0.6;
      vAxMin = variableT.getValue() - 0.6;
    }
    else if (variableT == g.getV()) {
      vAxMax = variableT.getValue() + 5;
      vAxMin = variableT.getValue() - 5;
    }
    else {
      vAxMax = variableT.getValue() + 3;
      vAxMin = variableT.getValue() - 3;
    }
  }


  // implementation of IterationListener

  public void iterationStarted() {
    message = "";
    DifferentialMethods diffs = controller.getDifferentialMethods();
    // Only when the current method has not begun, all previous points are reset and its initial
    // step 0 values are plotted, so the first step joins to them.
    if (!diffs.isCurrentMethodStarted()) {
      clearPreviousPoint();
      drawPoint(diffs.getVariable(variableB, diffs.getCurrentMethod(), 0),
        diffs.getVariable(variableT, diffs.getCurrentMethod(), 0),
        diffs.getCurrentMethod(),false);
    }
  }

  public void iterationStopped() {
    // The text is only stored; paint passes it to the reporter on the next repaint.
    message = Language.getCurrentLanguageField(18);
  }

  public void iterationEnded() {
    message = Language.getCurrentLanguageField(19);
  }

  public void iterationError(int errorCode) {
    // Code 1 shows a message, code 2 is handled like a clear, and other codes are ignored.
    if (errorCode == 1)
      message = Language.getCurrentLanguageField(14);
    else if (errorCode == 2)
      cleared();
  }

  public void iterationStep() {
    DifferentialMethods diffs = controller.getDifferentialMethods();
    drawPoint(diffs.getCurrentMethodVariable(variableB),
        diffs.getCurrentMethodVariable(variableT),
        diffs.getCurrentMethod(), false);
  }


  // implementation of ClearListener
  public void cleared() {
    // recalculate rebuilds the buffer and so wipes every plotted point; nothing is replotted.
    message = Language.getCurrentLanguageField(16);
    recalculate();
    repaint(0);
  }

  // holds the draw-mode that is used
  private boolean drawLines = true;

  // holds the positions for drawing the button
  // the button is used to change scale
  Polygon button;

  // implementation of DrawModeListener

  public void drawModeSet(int mode) {
    // The mode number doubles as a language field index; 26 selects lines, any other value selects
    // points, and all stored steps are redrawn in the new style.
    message = Language.getCurrentLanguageField(25) + Language.getCurrentLanguageField(mode);
    drawLines = (mode == 26);
    recalculate();
    drawAllPoints();
    repaint(0);
  }

  /**
   * Counts early resizes; the first two only set geometry, and replotting starts with the third.
   */
  int loaded = 0;

  // capture resizing of the component
  private ComponentListener clst = new ComponentAdapter() {
    // Derives all pixel geometry from the new size. E.g. height 300 gives hAxHeight 280 and
    // vAxLength 270. The button is a 12 by 9 rectangle in the lower-left corner.
    public void componentResized(ComponentEvent e) {
      controller.getGeneral().getReporter().warn(Language.getCurrentLanguageField(71));
      width = getSize().width;
      height = getSize().height;
      hAxHeight = height - vgapB;
      hAxLength = width - hgapL - hgapR;
      hAxDif = calcAxDif(hAxLength);
      vAxLength = height - vgapT - vgapB;
      vAxDif = calcAxDif(vAxLength);
      int eerste = 1;
      button = new Polygon();
      button.addPoint(eerste + 2, height - eerste - 1);
      button.addPoint(eerste + 2, height - eerste - 10);
      button.addPoint(eerste + 14, height - eerste - 10);
      button.addPoint(eerste + 14, height - eerste - 1);
      recalculate();
      // Setting limitsChanged first suppresses live points until drawAllPoints has replotted on
      // the new geometry.
      if (loaded > 1) {
        limitsChanged = true;
        drawAllPoints();
      }
      else
        loaded++;
      repaint(0);
      getToolkit().sync();
    }
  };

  // implementation of VariableListener
  public void variableChanged(Variable variable) {
    // Only time changes matter, and only if time is on one of this graph's axes, because its axis
    // limit follows the current value of t.
    if (variable == controller.getGeneral().getT() && (variable == variableB || variable == variableT)) {
      setLimits();
      recalculate();
      repaint(0);
      return;
    }
  }

  // holds a statement whether the limits are changed but
  // not recalculated yet
  boolean limitsChanged = false;

  // capture clicks in graph-panel
  private MouseListener mlst = new MouseAdapter() {
    // The button restores the default limits, clicks outside the plot frame are ignored, and other
    // clicks zoom around the clicked value. With shift the span doubles, without it the span
    // halves. E.g. range 0..10 clicked at 4 gives 1.5..6.5, or -6..14 with shift.
    public void mousePressed(MouseEvent e) {
      General g = controller.getGeneral();
      double x, y;
      // inside box
      if (button.contains(e.getX(), e.getY()))
        setLimits();
      // outside region
      else if (e.getX() > (width - hgapR) || e.getX() < hgapL || e.getY() > (height - vgapB) || e.getY() < vgapT)
        return;
      else {
        x = screenXToPar(e.getX());
        y = screenYToPar(e.getY());
        if (e.isShiftDown()) {  // shift-pressed
          g.getReporter().warn(Language.getCurrentLanguageField(70));
          double ray = vAxMax - vAxMin;
          vAxMin = y - ray;
          vAxMax = y + ray;
          ray = hAxMax - hAxMin;
          hAxMin = x - ray;
          hAxMax = x + ray;
        }
        else {    // shift not pressed
          g.getReporter().warn(Language.getCurrentLanguageField(69));
          double ray = (vAxMax - vAxMin) / 4;
          vAxMin = y - ray;
          vAxMax = y + ray;
          ray = (hAxMax - hAxMin) / 4;
          hAxMin = x - ray;
          hAxMax = x + ray;
        }
      }
      // Blocks live points until drawAllPoints has replotted everything on the new scale.
      limitsChanged = true;
      recalculate();
      drawAllPoints();
      repaint(0);
    }

    public void mouseExited(MouseEvent e) {
      // Leaving the canvas while over the button resets the hover state, re-enables the reporter
      // and redraws the button in its normal colour.
      if (insideButton) {
        insideButton = false;
        controller.getGeneral().getReporter().setEnabled(!insideButton);
        drawButton(buffer.getGraphics());
        Rectangle r = button.getBounds();
        repaint(0, r.x, r.y, r.width, r.height);
      }
    }
  };

  // holding statement if the mouse is inside the button
  boolean insideButton = false;

  // tells the mouse to run inside the button or not
  // if the mouse is inside the button, the text in
  // the text reporter cannot be shown and a message
  // will be shown that the axes have to be changed
  private MouseMotionListener mmlst = new MouseMotionAdapter() {
    public void mouseMoved(MouseEvent e) {
      // Reacts only when the pointer crosses the button edge. While inside, the reporter shows the
      // hint and is disabled so other messages do not overwrite it; the null check skips moves
      // before the first resize has built the button.
      if (button != null && button.contains(e.getX(), e.getY()) != insideButton) {
        insideButton = !insideButton;
        controller.getGeneral().getReporter().warn(insideButton?Language.getCurrentLanguageField(68):"");
        controller.getGeneral().getReporter().setEnabled(!insideButton);
        drawButton(buffer.getGraphics());
        Rectangle r = button.getBounds();
        repaint(0, r.x, r.y, r.width, r.height);
      }
    }
  };

}
