/*
 * Holds every visible text of the transport-equation applet in one language, chosen by the
 * constructor's switch on Dutch or English. Each case fills the plain strings and the name lists.
 * Every list comes twice: once in the chosen language and once in the other language. Francais has
 * no case, so that index, like any other unknown value, leaves all strings null and the lists
 * empty. AppFrame builds one with Dutch and reads its menu, help and about texts from it.
 */
package Transport;

import java.util.Vector;

/**
 * Een klasse die de teksten voor 2 talen (Engels en Nederlands) bevat.
 * De 2 talen worden beschreven in "case" waardoor
 * eventueel later op eenvoudige wijze er een taal kan bij komen.
 */
public class Languages{
    /**
     * These values index both langList and the switch; Dutch=0 is what AppFrame passes at startup.
     */
    static public final int Dutch=0,English=1,Francais=2;
    /**
     * Language names indexed by the constants above; for example, langList.elementAt(English) is
     * English.
     */
    public Vector langList = new Vector(3,1) ;
  /**De naam voor de applet, in de voorstelling op het scherm*/
    public String title;
  /**De naam voor de reset-knop*/
    public String reset;
  /**De naam voor de Start-knop*/
    public String start;
  /**De naam voor de Stop-knop*/
    public String stop;
  /**De naam voor de Einde-knop*/
    public String quit;
  /**Inleidende tekst van de initieele functie van de transport-vergelijking*/
    public String init;
    //Lijst met de initieele functies.
    //Beide talen in dezelfde index.
    public Vector initNames = new Vector(5,1);
    /**
     * Filled only by the switch, so the order there fixes each initial function's index: 0 step, 1
     * pulse, 2 sine, 3 double sine, 4 tent.
     */
    public Vector initNames2 = new Vector(5,1);
  /**Meerlettergreep woord voor de spatiele differentie*/
    public String space; 
    //Lijst met de volgorde van de spatiele differenties 
    public Vector spaceNames = new Vector(3,1); 
    /**
     * Index order is 0 backward, 1 forward, 2 central; spaceNames2 holds the same entries in the
     * other language.
     */
    public Vector spaceNames2 = new Vector(3,1);
  /**Meerlettergreep woord voor de tijdsdifferentie*/ 
    public String time;
    //Lijst met de volgorde van de tijdsdifferenties 
    public Vector timeNames = new Vector(2,1); 
    /**
     * There are only two time differences: 0 backward, 1 forward.
     */
    public Vector timeNames2 = new Vector(2,1);
  /**Meerlettergreep woord voor spatiele stapgrootte*/
    public String spaceStep;
  /**Meerlettergreep woord voor tijdstapgrootte*/
    public String timeStep;
  /**Meerlettergreep woord voor snelheid*/
    public String velocity;
  /**Meerlettergreep woord voor aantal tijdstappen*/
    public String numberOfTimeSteps; 
  /**Meerlettergreep woord voor berekenen*/
    public String computing;
  /**Tekst voor uit te leggen welke kleur voor welke oplossingskrommen staat*/
    public String exact, computed; 
  /**Meerlettergreep woord voor nummer*/
    public String stepNumber;
  /**Meerlettergreep woord voor taal*/
    public String langua;
  /**Meerlettergreep woord voor Engels*/
    public String english;
  /**Meerlettergreep woord voor Nederlands*/
    public String dutch;
  /**Meerlettergreep woord voor sluiten*/
    public String close;
  /**Meerlettergreep woord voor help*/
    public String help;
  /**Meerlettergreep woord voor hulp met*/
    public String helpWith;
  /**Meerlettergreep woord voor hulp voor*/
    public String helpFor;
  /**Meerlettergreep woord voor over*/
    public String about;
    //Knopen "Over"
  /**Repeterend woord voor auteur*/
    public String author;
  /**De tekst die verschijnt als er op "over de auteurs / de oorsprong" gedrukt wordt*/
    public String authorText;
  /**De tekst die verschijnt als er op "Helpfunctie met applet" gedrukt wordt*/
    public String helpText; 
    
/****************************************************************************************/
    
    /**
     * De constructor; die de verschillende talen met bij behorende stukken tekst invult.
     *
     * @param language De taal waarvoor alle woordjes (Strings) gecreëerd moeten worden
     */
    public Languages(int language){
	// Added before the switch, so langList is filled even when no case matches.
	langList.addElement("Dutch");        //Volgorde moet dezelfde zijn als de integervoorstelling van de talen!
	langList.addElement("English");
	langList.addElement("Francais");

/****************************************************************************************/

	switch(language){
	// Each case sets every string and adds to all six lists; a new language needs the same full
	// set, or its fields stay null.
	case Dutch:
	    title = "De 1-dimensionele transportvergelijking.";
	    // reset, start, stop and quit label the buttons that helpText describes as Herinit.,
	    // Start, Stop and Einde.
	    reset = "Herinit.";
	    start = "Start";
	    stop = "Stop";
	    quit = "Einde";
		
	    init = "Init. functie: ";
	    // Padding spaces differ per entry and per case, so the same word is not equal across
	    // cases, for example Stap here against Stap in the English case's initNames2; compare
	    // entries by index, not by text.
	    initNames.addElement("Stap            ");
	    initNames.addElement("Puls             ");
	    initNames.addElement("Sinus           ");
	    initNames.addElement("Dubbele Sinus");
	    initNames.addElement("Driehoekspuls");
	    //Zelfde lijst maar dan in de andere taal.
	    initNames2.addElement("Step          ");
	    initNames2.addElement("Pulse         ");
	    initNames2.addElement("Sine          ");
	    initNames2.addElement("Double Sine");
	    initNames2.addElement("Tent        ");

	    space = "Ruimte diff. :";
	    spaceNames.addElement(" Achterwaarts  ");
	    spaceNames.addElement(" Voorwaarts    ");
	    spaceNames.addElement(" Centraal        ");
	    spaceNames2.addElement(" Backward     ");
	    spaceNames2.addElement(" Forward       ");
	    spaceNames2.addElement(" Central     ");

	    time = "Tijds diff. :"; 
	    // timeNames and timeNames2 hold two entries each, matching the two time differences listed
	    // in helpText.
	    timeNames.addElement("Achterwaarts  ");
	    timeNames.addElement("Voorwaarts    ");     
	    timeNames2.addElement("Backward   ");
	    timeNames2.addElement("Forward    ");

	    spaceStep = "Ruimte stap";
	    timeStep = "Tijd stap";
	    velocity = "Snelheid"; 
	    numberOfTimeSteps = "Aantal tijdstappen"; 
	    computing = "Berekenen ...";
	    // exact and computed are legend lines that pair each colour with its curve.
	    exact = "Groen  = exacte oplossing";
	    computed = "Geel  = berekende oplossing";
	    stepNumber = "Stapnummer :";   

	    // langua, english, dutch, help, helpWith, about and author become the menu and item labels
	    // in AppFrame's constructor.
	    langua = "Taal";
	    english = "Engels";
	    dutch = "Nederlands";
	    close = "Sluit";

	    help = "Help";
	    helpWith = "Over de Applet";
	    // Shown as it is by the help window that AppFrame builds; the text breaks lines with \n
	    // and uses lines of spaces only as spacers.
	    helpText = "Deze applet simuleert de 1-dimensionale transport vergelijking. \n"+ 
	               "                                                                                   \n"+
		       "Knoppen \n"+  
		       "  +  Herinit.: Initialiseert de tekening met de geselecteerde waarden op tijdstip 0.\n" +
		       "  +  Start: Start de simulatie of ga door na een Stop. \n" + 
		       "  +  Stop: Onderbreek de simulatie tot er gedrukt wordt op de Start knop.\n" +
		       "  +  Einde: Beeindig de applet.\n"+ 
		       "                                                                                    \n"+	
		       "'Drop-down lists' \n" + 
		       "  +  Initiele functie: Stap, Puls, Sinus, Dubbele sinus of Driehoekige puls. \n" +
		       "  +  Ruimte differentie: Achterwaarts, Voorwaarts of Centraal.\n" + 
		       "  +  Tijds differentie: Achterwaarts of Voorwaarts.\n"+ 
		       "                                                                                      \n"+
		       "'Scrollable numbers' \n" + 
		       "  + Ruimte stap: een reeel getal tussen 0.001 en 0.05.\n" + 
		       "         Deze grenzen zijn belangrijk omdat:\n" +  
		       "             - de berekeningstijden enorm groot worden indien de Ruimte stap kleiner wordt dan 0.01.\n" + 
		       "             - de Puls en de Driehoekige puls voor Ruimte stap waarden groter dan 0.05 nog moeilijk voor te stellen is.\n" + 
		       "         1 / Ruimte stap = aantal intervallen (op de figuur).\n" + 
		       "  + Tijds stap: een reeel getal tussen 0.001 en 10.\n" + 
		       "  + Snelheid: een reeel getal tussen 0.0001 en 10.\n" + 
		       "         Enkel het product (Tijds stap * Snelheid) is belangrijk.\n" + 
		       "  + Aantal tijds stappen: een natuurlijk getal tussen 1 en 1000.\n" +
   		       "         Deze stappen geven het aantal berekeningen weer.\n" ;
	    helpFor = "Help voor";
	    about = "Over";
	    // author serves both as the about menu item and as the about dialog's title in AppFrame.
	    author = "Over de auteurs / de oorsprong";
	    // Text of the about dialog, whose canvas AppFrame watches for the link zone.
	    authorText = "Deze applet werd ontwikkeld door:\n" +
		"- auteur.een@univ.example\n" +
		"- auteur.twee@univ.example \n" +
		"- auteur.drie@univ.example, \n" +
		"voor het VISNUE-project,\n" +
		"Voorbeelduniversiteit, juli 2001. \n\n";
	    // Without this break, the Dutch case would fall into the English one, overwriting every
	    // string with English and adding a second set of entries to each list.
	    break;

/****************************************************************************************/

	case English:
	    // Sets the same fields in the same order as the Dutch case, so indexes agree between the
	    // languages.
	    title = "The 1-dimensional transport equation.";
	    reset = "Reset";
	    start = "Start";
	    stop = "Stop";
	    quit = "Quit";

	    init = "Init. function :";
	    // Here initNames holds the English names and initNames2 the Dutch ones, the reverse of the
	    // Dutch case.
	    initNames.addElement("Step           ");
	    initNames.addElement("Pulse         ");
	    initNames.addElement("Sine           ");
	    initNames.addElement("Double Sine");
	    initNames.addElement("Tent          ");
	    //Zelfde lijst maar dan in de andere taal.
	    initNames2.addElement("Stap         ");
	    initNames2.addElement("Puls           ");
	    initNames2.addElement("Sinus           ");
	    initNames2.addElement("Dubbele Sinus");
	    initNames2.addElement("Driehoekspuls");

	    // Same order as the Dutch case, backward, forward, central, so index 2 is central in
	    // either language.
	    space = "Space diff. :";   
	    spaceNames.addElement(" Backward     ");
	    spaceNames.addElement(" Forward       ");
	    spaceNames.addElement(" Central         ");
	    spaceNames2.addElement(" Achterwaarts");
	    spaceNames2.addElement(" Voorwaarts");
	    spaceNames2.addElement(" Centraal    ");

	    time = "Time diff. :"; 
	    timeNames.addElement("Backward     ");
	    timeNames.addElement("Forward       ");
	    timeNames2.addElement("Achterwaarts");
	    timeNames2.addElement("Voorwaarts");        

	    spaceStep = "Space step";
	    timeStep = "Time step";
	    velocity = "Velocity"; 
	    numberOfTimeSteps = "Number of time steps"; 
	    computing = "Computing ...";
	    exact = "Green = exact solution";
	    computed = "Yellow = computed solution";
	    stepNumber = "Step number : ";                    

	    langua = "Language";
	    english = "English";
	    // english and dutch name the languages in the current language, which is why the Dutch
	    // case labels them Engels and Nederlands.
	    dutch = "Dutch";
	    close = "Close";

	    help = "Help";
	    helpWith = "With Applet";
	    // The ranges are only text here and nothing in this class checks them; by the stated rule
	    // 1 / space step = number of intervals, a space step of 0.02 gives 50 intervals.
	    helpText = "This applet simulates the 1-dimensional transport equation. \n"+ 
		                          "                                                                                   \n"+
		       "Buttons \n"+  
		       "  +  Reset: Initializes the plot with the selected values at time 0.\n" +
		       "  +  Start: Starts the simulation or continue the simulation after a Stop. \n" + 
		       "  +  Stop: Interrupt the simulation until be pressed on the Start button.\n" +
		       "  +  Quit: Terminates the applet.\n"+ 
		       "                                                                                    \n"+	
		       "Drop-down lists \n" + 
		       "  +  Initial function: Step, Pulse, Sine, Double sine or Tent. \n" +
		       "  +  Space difference: Backward, Forward or Central.\n" + 
		       "  +  Time difference: Backward or Forward.\n"+ 
		       "                                                                                      \n"+
		       "Scrollable numbers \n" + 
		       "  + Space step: a real number between 0.001 and 0.05.\n" + 
		       "         These limits are important because:\n" +  
		       "             - Space step values smaller than 0.001 require enormous calculation times.\n" + 
		       "             - for Space step values greater than 0.05 is the Pulse and the Tent function not more representable.\n" + 
		       "         1 / Space step = number of intervals (on the plot).\n" + 
		       "  + Time step: a real number between 0.001 and 10.\n" + 
		       "  + Velocity: a real number between 0.0001 and 10.\n" + 
		       "         Only the product (Time step * Velocity) is important.\n" + 
		       "  + Number of time steps: a natural number between 1 and 1000.\n" +
		       "         This steps represents the number of caluclations.\n" ;
	    helpFor = "Help for";
	    about = "About";
	    author = "About the authors / the origin";
	    authorText = "This applet has been developed by:\n" +
		"- auteur.een@univ.example\n" +
		"- auteur.twee@univ.example \n" +
		"- auteur.drie@univ.example, \n" +
		"for the VISNUE-project,\n" +
		"Voorbeelduniversiteit, july 2001. \n\n";
	    // This break ends the switch; no default follows, so an unmatched value sets nothing.
	    break;
	}
    }

/****************************************************************************************/
}
