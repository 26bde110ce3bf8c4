/*
 * Lays out a VariableInput in one GridBagLayout row of a Panel the caller supplies, with optional
 * arrow buttons and name and unit labels around it. Pressing an arrow button changes the input's
 * numeric text by a fixed step. The constructor does all of the layout. Columns 0 to 6 hold the
 * name label, "<<", "<", the input, ">", ">>" and the unit label. Each arrow button registers with
 * the controller's General object, so iteration events enable or disable it. Each also sends its
 * clicks back to actionPerformed, which parses the text, adds the signed increment and writes the
 * result back.
 */
package GUI;

import DATA.General;
import DATA.IterationListener;
import DATA.WSController;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
This Panel contains a <code>VariableInput</code> and up to
four arrow buttons <<,<,>,>>.
Usually the "<" and ">" buttons decrement or increment respectively
its variableInput by a <code>smallIncrement</code>, while
"<<" and ">>" by a <code>largeIncrement</code>.
Optionally there can be an own label placed left of the buttons
and some label text at right.
To create a Panel which operates like that sepcify the <code>samllIncrement</code>
and <code>largeIncrement</code> in constructer
and which buttons are visible in "int buttonFlags".
THe <code>VariableInputPanel</code> does not add itself to a specific <code>Panel</code>,
but requires the <code>Panel</code> as well as the
grid row and just adds the buttons and variableInput
to it.
@see		VariableInput
*/
public class VariableInputPanel implements ActionListener {
	private VariableInput vi;
	private int topM=0;  //is the top margin
	/**
	 * addButton increases this once for each arrow it adds. After the buttons are placed, the
	 * constructor uses it to shrink the input by two columns per button.
	 */
	private int numbOfButtons=0; //counts from 0 the number of buttons the VariableInputPanel owns
	private double smallIncrement=1;
	private double largeIncrement=5;
	/**
	 * The id given to addButton indexes this array, and actionPerformed matches action commands
	 * against it: 0 and 1 step by the small increment, 2 and 3 by the large one.
	 */
	private static final String[] buttonNames ={ "<", ">", "<<", ">>" };
	/**
	Number to specify which Buttons will be added to Panel
	at Left and at Right
	(this also is the bit number in the parameter <code>buttonFlags</code>
	of the constructor.)
	*/
	public static final int SMALL_INCREMENT=1<<0;
	public static final int LARGE_INCREMENT=1<<1;
	/**
	 * When this bit is set, all four buttons are added whatever the other bits say, so ALL alone
	 * gives the same row as SMALL_INCREMENT|LARGE_INCREMENT.
	 */
	public static final int ALL=1<<2;
	public static final int NONE=1<<3;

	private WSController controller;
	/**
	 * Each button reads this when an iteration error with code 0 arrives, so a later change takes
	 * effect at the next such error.
	 */
	private boolean iterationErrorAdaptable;

	/**
	This Panel contains a <code>VariableInput</code> and up to
	four arrow buttons <<,<,>,>>.
	Usually the "<" and ">" buttons decrement or increment respectively
	its variableInput by a <code>smallIncrement</code>, while
	"<<" and ">>" by a <code>largeIncrement</code>.
	Optionally there can be an own label placed left of the buttons
	and some label text at right.
	To create a Panel which operates like that sepcify the <code>samllIncrement</code>
	and <code>largeIncrement</code> in constructer
	and which buttons are visible in "int buttonFlags".
	THe <code>VariableInputPanel</code> does not add itself to a specific <code>Panel</code>,
	but requires the <code>Panel</code> as well as the
	grid row and just adds the buttons and variableInput
	to it.

	@param vi            the <code>VariableInput</code> which will be placed
		in the Panel and updated via <code>SMALL_INCREMENT</code> and
		<code>LARGE_INCREMENT</code> buttons
	@param buttonFlags  sets the different flags which buttons will be
		placed on <code>Panel</code> and probably updating <code>vi</code>.
		There are the following possibilities either
	 * a) specify some flags like e.g.
	 * <code>SMALL_INCREMENT|LARGE_INCREMENT</code> for having both buttons
	 * enabled. Or
	 * b) enter <code>ALL</code> which is equal to the sum of all flags

	@param smallIncrement      is the value by which the vi will be
		incremented for the <code>SMALL_INCREMENT</code> buttons.
		NEGATIVE VALUES swap the directions of the "<" and ">" buttons
	@param largeIncrement      is the value by which the vi will be
		incremented for the <code>LARGE_INCREMENT</code> buttons.
		NEGATIVE VALUES swap the directions of the "<<" and ">>" buttons
	@param foreGroundColor  is the color of the label at left and at
		right or <code>null</code> if <code>null</code>
	 * the default color <code>black</code> is assumed.
	 * @param gridy specifies the y-position of the objects in
	 * <code>GridBagLayout</code>
	 * @param panel   the Panel the <code>VariableInputPanel</code> is
	 * added
	 * @param topMargin    the top margin of all the items
	 * @param iterationErrorAdaptable whether the buttons stay enabled
	 * after an iteration error of type 0
	 * @param controller the gui's WSController object
	*/

	public VariableInputPanel(VariableInput vi, int buttonFlags, double smallIncrement,
	   double largeIncrement, Color foreGroundColor, int gridy, Panel panel,
	   int topMargin, boolean iterationErrorAdaptable,
	   WSController controller){
		this.vi=vi;
		// This must be set before any button is built, because varButton's constructor registers
		// through owner.controller.
		this.controller=controller;
		setIterationErrorAdaptable(iterationErrorAdaptable);
		// topM starts at 0, so it ends up equal to topMargin, and it is passed to
		// getBagConstraints for every cell in the row.
		this.topM+=topMargin;
		Color foregroundColor=foreGroundColor;
		// A null colour falls back to black for both the name label and the unit label.
		if (foregroundColor==null) foregroundColor=Color.black;
		Component c=null;
		GridBagConstraints gc;

		//create the leftLabel and add it to the panel
		if (vi.getName()!=null){
			c=new Label(vi.getName()+":", Label.RIGHT);
			c.setForeground(foregroundColor);
			double extraWid=1;
			gc=General.getBagConstraints(0,gridy,1,1,topM, 0, 0, 4);
			// This weight and the weight of the column-6 cell let the two outer labels take the
			// row's extra horizontal space.
			gc.weightx=extraWid;
			gc.anchor=GridBagConstraints.EAST;
			panel.add(c,gc);
		}

		//create the  buttons and add to the panel

		if ( (buttonFlags&ALL)!=0 | (buttonFlags&LARGE_INCREMENT)!=0)
			//create large "<<" button and add to panel
			addButton(2, 1, gridy, panel);

		// The small buttons sit right next to the input, inside the large ones, so a full row
		// reads << < input > >>.
		if ( (buttonFlags&ALL)!=0 | (buttonFlags&SMALL_INCREMENT)!=0)
			//create small "<" button and add to panel
			addButton(0, 2, gridy, panel);

		//add the b->variableInput to panel
		gc=General.getBagConstraints(3,gridy,1,1,topM,GridBagConstraints.HORIZONTAL,0,2);
		panel.add(vi,gc);

		if ( (buttonFlags&ALL)!=0 | (buttonFlags&SMALL_INCREMENT)!=0)
			//create small ">" button and add to panel
			addButton(1, 4, gridy, panel);

		if ( (buttonFlags&ALL)!=0 | (buttonFlags&LARGE_INCREMENT)!=0)
			//create large ">>" button and add to panel
			addButton(3, 5, gridy, panel);

		//add the right label to the panel, if any

		gc=General.getBagConstraints(6, gridy, 1, 1,topM,GridBagConstraints.HORIZONTAL,0,0);
		gc.weightx=1;
		if (vi.getUnit()!=null){
			Label l2 =new Label(vi.getUnit());
			l2.setForeground(foregroundColor);
			panel.add(l2,gc);
		} else {
			//add an empty Label to allow appropriate offset
			Label l3=new Label("");
			// An empty label still fills column 6, so the weight set on gc takes effect whether or
			// not a unit exists.
			panel.add(l3,gc);
		}

		//correct the number of columns in variableInput so that width of
		//variableInput plus those of the two or four buttons stays the same
		vi.setColumns(vi.getColumns()-numbOfButtons*2);
		this.setSmallIncrement(smallIncrement);
		this.setLargeIncrement(largeIncrement);
	}

	//creates the arrow button buttonNames[id] and adds it to the panel at column adCol
	private void addButton(int id, int adCol, int gridy, Panel panel){
		// A Button's label is also its default action command, and actionPerformed compares that
		// command against buttonNames.
		varButton b=new varButton(this,this.buttonNames[id]);
		b.setBackground(Color.lightGray);
		b.addActionListener(this);
		GridBagConstraints gc=General.getBagConstraints(adCol,gridy,1,1,topM, 0, 0, 0);
		panel.add(b,gc);
		numbOfButtons++;
	}

	protected void setIterationErrorAdaptable(boolean b) {
		this.iterationErrorAdaptable=b;
	}

	/**
	A <code>Button</code> which can be disabled/enabled by catching
	IterationEvents from the General object
	*/
	private static class varButton extends Button implements IterationListener {
		private final VariableInputPanel owner;
		public varButton(VariableInputPanel
			p, String label){
			super(label);
			owner=p;
			// Because the button registers here, it is disabled and enabled by iteration events
			// with no further setup.
			owner.controller.getGeneral().addIterationListener(this);
		}
		public void iterationStarted(){
			// While an iteration runs, the buttons cannot change the input.
			this.setEnabled(false);
		}
		public void iterationStopped() {
			this.setEnabled(true);
		}
		public void iterationEnded() {
			this.setEnabled(true);
		}
		public void iterationError(int err){
			// Error code 0 leaves the button enabled only when the owner is
			// iterationErrorAdaptable. Any other code enables it again, as a stop does.
			if (err==0){
				this.setEnabled(this.owner.iterationErrorAdaptable);
				return;
			}
			this.iterationStopped();
		}
		public void iterationStep(){}
	}
	private void increment(double inc){
		// This parses the current text as a double, adds inc and writes the result back with
		// Double.toString. For example, "2.5" with inc -1 becomes "1.5", and "2" with inc 1
		// becomes "3.0". Text that is not a number makes the Double constructor throw
		// NumberFormatException.
		vi.setText( (new Double( (new Double(vi.getText())).doubleValue()+inc )).toString() );
	}
	/**
	listener to buttons
	*/
	public void actionPerformed(ActionEvent e){
		String cmd=e.getActionCommand();
		// "<" and "<<" subtract while ">" and ">>" add, so a negative increment reverses a pair's
		// direction. Commands that match no name are ignored.
		if (cmd.equals(buttonNames[0])) increment(-smallIncrement);
		else if (cmd.equals(buttonNames[1])) increment(smallIncrement);
		else if (cmd.equals(buttonNames[2])) increment(-largeIncrement);
		else if (cmd.equals(buttonNames[3])) increment(largeIncrement);
	}

	/**
	returns the variableInput
	*/
	public VariableInput getVariableInput(){
		return this.vi;
	}

	public void setSmallIncrement(double inc){
		this.smallIncrement=inc;
	}
	public void setLargeIncrement(double inc){
		this.largeIncrement=inc;
	}
}
