/*
 * Holds all user-facing text for a pendulum simulation that integrates the motion with Runge-Kutta
 * methods of order 1 to 4. A language code picks which strings are used. The constructor fills the
 * language list first, then a switch on the code assigns every label, legend, help and error
 * string to public fields that other code reads directly. Nothing in this class changes those
 * fields after construction, so another language needs a new instance.
 */
package Pendulum;

import java.util.Vector;

public class Languages {

	/**
	 * Language codes for the constructor; their values equal the positions of the matching names
	 * in langList, so an index picked from that list can be passed straight in.
	 */
	public static final int Dutch = 0;
	public static final int English = 1;
	public static final int Francais = 2;

	/**
	 * Initial capacity 3, growing by 1; holds the language names in code order and is filled the
	 * same way whatever language is chosen.
	 */
	public Vector langList = new Vector (3,1);

	// Language dependant Strings
	public String title;
	public String method;
	/**
	 * Method names in order, index 0 for order 1 up to index 3 for order 4, so a list position
	 * plus one gives the order; capacity 4 holds all entries without growing.
	 */
	public Vector methodNames = new Vector (4,1);
	public String start;
	public String stop;
	public String clear;
	public String quit;
	/**
	 * Legend lines pairing a curve colour with each method order.
	 */
	public String rk1;
	public String rk2;
	public String rk3;
	public String rk4;
	/**
	 * The label and its unit are kept as separate strings, such as "x =" and "rad".
	 */
	public String position1;
	public String position2;
	/**
	 * length, constantc and mass are fixed literal text stating the model constants, not derived
	 * from any computed value.
	 */
	public String length;
	public String velocity1;
	public String velocity2;
	public String constantc;
	public String time1;
	public String time2;
	public String mass;
	public String langua;
	public String english;
	public String dutch;
	public String close;
	public String help;
	public String helpWith;
	public String helpText;
	public String helpFor;
	public String about;
	public String author;
	public String authorText;
	/**
	 * Advice for running out of memory; the ratio t max / h reaches 900 / 0.001 = 900000 at the
	 * extremes of the ranges given in helpText.
	 */
	public String outOfMemory;

	/**
	 * Fills langList before the switch, so that list is complete whatever code is given.
	 */
	public Languages (int language) {
		// Languages to be chosen
		langList.addElement("Dutch");
		langList.addElement("English");
		langList.addElement("Francais");
		// Text strings in the right language
		switch (language) {

		case Dutch:
			title = "Berekenen van de beweging van een slinger als toepassing op Runge-Kutta formules voor stelsels.";
			method = "Methode :";
			methodNames.addElement("Runge-Kutta van orde 1 (RK1)");
			methodNames.addElement("Runge-Kutta van orde 2 (RK2)");
			methodNames.addElement("Runge-Kutta van orde 3 (RK3)");
			methodNames.addElement("Runge-Kutta van orde 4 (RK4)");
			start = "Start";
			stop = "Stop";
			clear = "Wis";
			quit = "Einde";
			rk1 = "Geel = RK 1";
			rk2 = "Cyaan = RK 2 ";
			rk3 = "Groen = RK 3";
			rk4 = "Paars = RK 4";
			position1 = "x =";
			position2 = "rad";
			length = "l = 1 m";
			velocity1 = "y =";
			velocity2 = "rad/s";
			constantc = "c = 0.1 kg m/sec";
			time1 = "t =";
			time2 = "s";
			mass = "m = 1 kg";
			close = "Sluit";
			help = "Help";
			helpWith = "Over de Applet";
			// One concatenated literal; the runs of spaces act as spacers, and the ranges it
			// states for x0, y0, h and t max are only described here, not enforced by this class.
			helpText = "Simulatie van een slingerbeweging.\n                                                                                                     \n"
					+ "Knoppen \n"
					+ "  +  Start: Start de simulatie of herneem de simulatie na een Stop. \n"
					+ "  +  Stop: Onderbreekt de simulatie tot er gedrukt wordt op de Start knop.\n"
					+ "  +  Wis: Wist de curven en herinitialiseert de applet.\n"
					+ "  +  Einde: Beeindigt de applet.\n"
					+ "                                                                                    \n'Drop-down lists' \n"
					+ "  +  Methode: Runge-Kutta van orde 1, 2, 3 of 4. \n"
					+ "                                                                                      \n'Scrollable numbers' \n"
					+ "  + x0 (rad): Beginuitwijking; Een reeel getal tussn 0 en 6.3.\n"
					+ "  + y0 (rad/s): Beginsnelheid; Een reeel getal tussen 0 en 4.\n"
					+ "  + h (rad): Stapgrootte; Een reeel getal tussen 0.001 en 0.2.\n"
					+ "  + t max (s): Het beschouwde tijdsinterval; Een reeel getal tussen 0.01 en 900.\n"
					+ "De intervallen voor x0, y0 en h zijn begrensd om ervoor te zorgen dat de berekende oplossing\nvoor Runge-Kutta van orde 4 steeds voor de stellen zou zijn binnen het vaste interval voor x en y.\n                        \n"
					+ "Staaflengte l = 1 m.\nDemping c = 0.1 kg.m/s.\nMassa van de bol = 1 kg.\n                                \n"
					+ "De initiele hoek van de slinger is ook instelbaar met de muis.\n";
			helpFor = "Help voor";
			langua = "Taal";
			english = "Engels";
			dutch = "Nederlands";
			// Matches the help text: a shorter t max or a larger h means fewer steps to hold.
			outOfMemory = "ERROR\nApplet exception: java.lang.OutOfMemoryError\nverklein  't max' en/of vergroot  'h' \n";
			about= "About";
			author = "About the authors";
			authorText = "Deze applet werd ontwikkeld door:\n- developer.one@university.example\n- developer.two@university.example \n- developer.three@university.example, \nvoor het VISNUE-project,\nExample University, juli 2001. \n\n";
			// Without this break the English assignments would overwrite these, and methodNames
			// would end up with eight entries.
			break;

		case English:
			title = "Calculation of the pendulum's movement based on Runge-Kutta formulas.";
			method = "Method :";
			// Unlike the Dutch names, these end in two spaces, so list entries differ in width
			// between languages.
			methodNames.addElement("Runge-Kutta of order 1 (RK1)  ");
			methodNames.addElement("Runge-Kutta of order 2 (RK2)  ");
			methodNames.addElement("Runge-Kutta of order 3 (RK3)  ");
			methodNames.addElement("Runge-Kutta of order 4 (RK4)  ");
			start = "Start";
			stop = "Stop";
			clear = "Clear";
			quit = "Quit";
			rk1 = "Yellow = RK 1";
			rk2 = "Cyan = RK 2 ";
			rk3 = "Green = RK 3";
			rk4 = "Magenta = RK 4";
			position1 = "x =";
			position2 = "rad";
			length = "l = 1 m";
			velocity1 = "y =";
			velocity2 = "rad/s";
			constantc = "c = 0.1 kg m/sec";
			time1 = "t =";
			time2 = "s";
			mass = "m = 1 kg";
			close = "Close";
			help = "Help";
			helpWith = "With Applet";
			helpText = "Simulation of a pendulum's movement. \n                                                                                   \n"
					+ "Buttons \n"
					+ "  +  Start: Start the simulation or continue the simulation after a Stop.\n"
					+ "  +  Stop: Interrupt the simulation until be pressed on the Start button.\n"
					+ "  +  Clear: Clear the curves and reinitialize the applet.\n"
					+ "  +  Quit: Terminates the applet.\n"
					+ "                                                                                    \nDrop-down lists\n"
					+ "  +  Method: Runge-Kutta of order 1, 2, 3 or 4. \n"
					+ "                                                                                      \nScrollable numbers \n"
					+ "  + x0 (rad): Start angle; A real number between 0 and 6.3.\n"
					+ "  + y0 (rad/s): Start velocity; A real number between 0 and 4.\n"
					+ "  + h (rad): Step size; A real number between 0.001 and 0.2.\n"
					+ "  + t max (s): The time interval; A real number between 0.01 and 900.\n"
					+ "The intervals for x0, y0 and h are limited so that the calculated solution for Runge-Kutta\nof order 4 always can be represent within the fixed interval for x and y.\n"
					+ "                                                                    \nRod length l = 1 m.\n"
					+ "Constant c = 0.1 kg.m/s.\nMass of the ball = 1 kg.\n                                \n"
					+ "The initial angle of the pendulum can also be modified by dragging with the mouse.\n";
			helpFor = "Help for";
			langua = "Language";
			// english and dutch name the languages in the chosen language, while langList keeps
			// fixed names.
			english = "English";
			dutch = "Dutch";
			outOfMemory = "ERROR\nApplet exception: java.lang.OutOfMemoryError\ndecrease 't max' and/or increase 'h' \n";
			about= "About";
			author = "About the authors";
			authorText = "This applet has been developed by:\n- developer.one@university.example\n- developer.two@university.example \n- developer.three@university.example, \nfor the VISNUE-project,\nExample University, july 2001. \n\n";
			break;

		case Francais:
			break;

		default:

		} // end switch
	}
}
