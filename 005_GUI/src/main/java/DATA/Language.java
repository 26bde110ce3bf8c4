/*
 * Holds every user-visible text of the program in a table with one row per language, and hands out
 * single entries by two integer indexes. The public int constants name the column of each text,
 * the static currentLanguage picks the row, and getCurrentLanguageField combines the two through
 * getLanguageField, which range-checks both indexes and throws a RuntimeException when either is
 * out of range. getMethodNames reads twenty-one of those columns in the same order as methodAbr,
 * so a method's localized name and its abbreviation share an index. All state is static, so
 * changing the language with restoreCurrentLanguage affects every later lookup by any caller, and
 * nothing here calls a LanguageListener.
 */
package DATA;

/** This is a datastorage class to store the language-texts.
 * When you want to add a language, edit the source file and change the
 * following items:
 * 1: add the number of the field in the help-descriptions where these fields
 *    are on one single place, below. Next, add the descriptions below the others.
 * 2: add a language where you added the descriptions and the names of the
 *    different languages so you can recognise them.
 */

public class Language extends Object {

    // the number of different fields for one language
    // change this with each new field you add.
private static final int maxFields=95;
     // A refence on the field to the correct number
     // the order doesn't need to be already correct,
     // but,of course, the numbers have to be changed correctly
    public static final int LANGUAGE=0;
    /**
     * The field constants are column indexes into every row of languages, numbered 0 to 94 without
     * gaps. Each row must list its strings in exactly this order, so a new text has to be placed
     * at the same position in every row, with these numbers and maxFields kept in step. For
     * example STARTBUTTON is 1, so languages[1][1] is the English start label and languages[0][1]
     * the Dutch one. Two constants sharing a number would make both names return the same text,
     * and a skipped number leaves a column no constant reaches.
     */
    public static final int STARTBUTTON=1;
    public static final int STOPBUTTON=2;
    public static final int CLEARBUTTON=3;
    public static final int CONTINUEBUTTON=4;
    public static final int OUTOFMEMORYERROR=5;
    public static final int EULER=6;
    public static final int CAUCHY=7;
    public static final int CHANGEVIEWBUTTON=8;
    public static final int VIEWFIXEDMESSAGE=9;
    public static final int VIEWNOTFIXEDMESSAGE=10;
    public static final int ITERATIONBUTTON=11;
    public static final int STARTVALUESBUTTON=12;
    public static final int CONSTANTSBUTTON=13;
    public static final int VARIABLEOVERFLOWERROR=14;
    /**
     * METHODCHOOSENMESSAGE begins with a space and has no subject, as in " is the method that is
     * now used to calculate the variables", so it reads as a sentence only once other text is put
     * in front of it.
     */
    public static final int METHODCHOOSENMESSAGE=15;
    public static final int CLEAREDMESSAGE=16;
    public static final int STARTEDMESSAGE=17;
    public static final int STOPPEDMESSAGE=18;
    public static final int ENDEDMESSAGE=19;
    /**
     * LANGUAGESETMESSAGE is not the same kind of text in both rows: the Dutch entry ends with "het
     * " and so needs a word after it, while the English entry is already a full sentence.
     */
    public static final int LANGUAGESETMESSAGE=20;
    public static final int ABOUTTITLE=21;
    /**
     * ABOUTTEXT holds the long help body with its line breaks ("\n") and tab indentation inside
     * the string itself; no layout or wrapping is done in this class.
     */
    public static final int ABOUTTEXT=22;
    public static final int HELPMENU=23;
    public static final int CLOSEBUTTON=24;
    public static final int DRAWMODESETMESSAGE=25;
    public static final int LINESDRAWMODE=26;
    public static final int POINTSDRAWMODE=27;
    public static final int DRAWMODE=28;
    public static final int APPLETTITLE=29;
    public static final int IMAGEMEMORYERROR=30;
    /**
     * VARIABLETOOSMALL and VARIABLETOOBIG end with a space, e.g. "The parameter can't be smaller
     * than ", so a value appended to them stays separated from the last word.
     */
    public static final int VARIABLETOOSMALL=31;
    public static final int VARIABLETOOBIG=32;
    public static final int VARIABLENUMBER=33;
    public static final int VARIABLEDISABLED=34;
    public static final int CLEANINGMESSAGE=35;
    public static final int RK3=36;
    public static final int RK4=37;

    /**
     * Columns 38 to 66 hold the messages about parsing a function string. PARSEERRORMIS
     * ("Missing") and PARSEERRORMATCH ("to match a previous") are fragments rather than full
     * sentences, and the English fragments carry no trailing space while the Dutch PARSEERRORMATCH
     * does, so joining them gives different spacing per row.
     */
    public static final int PARSEERRORNULL=38;
    public static final int PARSEERROREMPTY=39;
    public static final int PARSEERROREXTRA=40;
    public static final int PARSEERRORLOGIC=41;
    public static final int PARSEERRORNUMERIC=42;
    public static final int PARSEERRORAND=43;
    public static final int PARSEERRORQUESTION=44;
    public static final int PARSEERRORCASES=45;
    public static final int PARSEERROROR=46;
    public static final int PARSEERRORNOT=47;
    public static final int PARSEERRORRELATION=48;
    public static final int PARSEERRORSTRING=49;
    public static final int PARSEERRORUNARYPM=50;
    public static final int PARSEERRORPM=51;
    public static final int PARSEERRORMD=52;
    public static final int PARSEERROREXP=53;
    public static final int PARSEERRORINCOMP=54;
    public static final int PARSEERRORTOKEN=55;
    public static final int PARSEERRORRIGHTBR=56;
    public static final int PARSEERRORRIGHTPAR=57;
    public static final int PARSEERRORCHAR=58;
    public static final int PARSEERRORFACTOR=59;
    public static final int PARSEERRORUNKNOWN=60;
    public static final int PARSEERRORARGUMENT=61;
    public static final int PARSEERRORPAR=62;
    public static final int PARSEERRORUNEXPT=63;
    public static final int PARSEERRORUNIMPL=64;
    public static final int PARSEERRORMIS=65;
    public static final int PARSEERRORMATCH=66;

    /**
     * HEUN and the view commands at 67 to 72 follow the parser block, so the method names are not
     * in one contiguous range of columns; getMethodNames picks each one by its own constant
     * instead of looping over a span.
     */
    public static final int HEUN=67;
    public static final int RESETLIMITS=68;
    public static final int ZOOMIN=69;
    public static final int ZOOMOUT=70;
    public static final int RESIZE=71;
    public static final int DRAWMODECHANGE=72;

    /**
     * Columns 73 to 85 hold further method names. RK5's text calls the method RKF5, which matches
     * the abbreviation at index 17 of methodAbr, where getMethodNames puts this entry.
     */
    public static final int HEUNRK3=73;
    public static final int AB1=74;
    public static final int AB2=75;
    public static final int AB3=76;
    public static final int AM0=77;
    public static final int AM1=78;
    public static final int AM2=79;
    public static final int AM3=80;
    public static final int AM4=81;
    public static final int BDF2=82;
    public static final int BDF3=83;
    public static final int BDF4=84;
    public static final int RK5=85;

    /**
     * OTHERLANGUAGE and OTHERLANGUAGETEXT store, in each row, the name of the other language: the
     * Dutch row holds "English" and the English row "Nederlands". With the two rows listed, this
     * column always names the language that is not the current one; a third row would need its own
     * choice for these two columns.
     */
    public static final int OTHERLANGUAGE=86;
    public static final int OTHERLANGUAGETEXT=87;
    public static final int ITERATIONINIT=88;
    /**
     * The optimised BDF names sit at 89 to 91, after the non-method texts, and are read last by
     * getMethodNames as positions 18 to 20.
     */
    public static final int BDF2opt=89;
    public static final int BDF3opt=90;
    public static final int BDF4opt=91;
    /**
     * ABOUTMENU, ABOUT2TITLE and ABOUT2TEXT form a second about entry with its own label, title
     * and body, separate from ABOUTTITLE and ABOUTTEXT at 21 and 22.
     */
    public static final int ABOUTMENU=92;
    public static final int ABOUT2TITLE=93;
    /**
     * ABOUT2TEXT at 94 is the highest column, which is why maxFields is 95: valid field indexes
     * run from 0 to maxFields - 1, and a new column at 95 would be rejected until maxFields is
     * raised.
     */
    public static final int ABOUT2TEXT=94;

    // the languages
    // the languages are stored in a String-array like "languages[#language][#field]"
    protected static final String[][] languages={
	// Nederlands
	{"Nederlands","    Start    ","Stop","Wis","   Verder   ",
	 "Er wordt teveel geheugen gevraagd, verklein t of maak h groter!",
	 "Methode van Euler (eRK1)",
	 "Methode van Cauchy (cRK2)",
	 "Verander zicht",
	 "Kamera zicht is op vast gezet",
	 "Kamera zicht is op rollend gezet",
	 "Iteratie",
	 "Startwaarden",
	 "Constanten",
	 "Een van de variabelen is te groot geworden, hierdoor is de iteratie stop gezet!",
	 " is de methode die nu wordt gebruikt om de variabelen te berekenen",
	 "Alles is terug geïnitialiseerd naar de startwaarden",
	 "De iteratie is gestart",
	 "De iteratie is gestopt",
	 "De iteratie is afgelopen",
	 "De teksten zijn vertaald naar het ",
	 "Over deze applet",
	     "De bovenstaande differentiaalvergelijkingen van de 2de orde beschrijven de krachten\n"+
              "die op het wagentje en de slinger worden uitgeoefend.\n"+
              "Door ze te herleiden naar 1ste orde differentiaalvergelijkingen\n"+
              "kunnen ze met verschillende numerieke methodes opgelost worden\n"+
              "zodat de bewegingen van het wagentje en de slinger gesimuleerd kunnen worden.\n\n"+
	      "Er zijn drie panelen waarmee o.a. de parameters uit de bovenstaande vergelijkingen ingesteld kunnen worden.\n"+
              "Een paneel wordt gekozen door op de knop 'Iteratie', 'Startwaarden' of 'Constanten' te drukken.\n\n"+
              "Iteratie-Paneel:\n\n"+
	      "- t: de duur van de simulatie.\n"+
	      "- h: de stapgrootte, het aantal iteratiestappen is dan = t/h.\n"+
	      "      hoe kleiner h, hoe nauwkeuriger de methode werkt en hoe langer de simulatie duurt.\n"+
	      "- u: de aandrijving van het wagentje, gedefinieerd als een functie van de tijd t.\n"+
	      "      Men kan de aandrijving samenstellen met de volgende componenten:\n"+
	      "	* de variabele 't'.\n"+
	      "	* de operatoren: + , - , / , * en ^ .\n"+
	      "	* de functies: sin(), cos(),tan(), cot(), sec(), csc(), arcsin(), arccos(), arctan(),\n"+
	      "	       exp(), ln(),log2(), log10(), sqrt(), cubert() (=3de machts ellarix),abs(), \n"+
	      "	       round(), floor(), ceiling() en trunc().\n"+
	      "	* de haakjes '(' en ')'.\n"+
	      "	* numerieke waarden.\n"+
	      "- In dit paneel kan ook de numerieke methode gekozen worden die de simulatie (iteratie) zal gebruiken.\n\n"+
	      "Noot: alle numerieke waarden mogen voorgesteld worden met de wetenschappelijke notatie,\n"+
	      "      zo kan bijvoorbeeld '0.032' voorgesteld worden door '3.2E-2'.\n\n"+
              "Startwaarden-Paneel:\n\n"+
	      "- x: horizontale startpositie van het wagentje.\n"+
	      "- v: de beginsnelheid van het wagentje (negatief is naar links gericht, positief naar rechts).\n"+
	      "- theta: de beginhoekuitwijking van de slinger, kloksgewijs gemeten van onder te beginnen.\n"+
	      "- omega: de beginsnelheid van de slinger.\n\n"+

              "Constanten-Paneel:\n\n"+
	      "-l: de volledige lengte van de slinger.\n"+
	      "-b: de wrijving op het wagentje.\n"+
	      "-mt: de massa van het wagentje.\n"+
	      "-mp: de massa van de slinger.\n\n"+

              "Iteratie of simulatie:\n\n"+
              " Door op de 'start'-knop te drukken wordt de iteratie begonnen.\n"+
              " De iteratie kan onderbroken worden door op 'stop'-knop te drukken.\n"+
              " Is 't' nog niet bereikt, dan kan men door op de 'verder'-knop te drukken verder itereren.\n\n"+

              " De berekende gegevens en grafieken kunnen door op de 'wis'-knop te drukken gewist worden.\n"+
              " Hetzelfde effect wordt bekomen door een parameter een nieuwe waarde te geven.\n\n"+
              " Voor dezelfde parameters kan er altijd een andere numerieke methode gekozen worden,\n"+
              " waardoor men gemakkelijk de verschillende methodes onderling kan vergelijken.\n\n"+
              

              "Simulatie-Paneel:\n\n"+
	      " Wanneer de simulatie niet bezig is, kan men de beginhoekuitwijking ook instellen door de slinger te slepen.\n"+
	      " Ook de startpositie van het wagentje kan ingesteld worden door het wagentje te slepen.\n\n"+
	      " Door op de 'Verander zicht'-knop te drukken verandert het camerastandpunt van de simulatie.\n"+
	      " Ofwel rolt de camera evenwijdig mee met het wagentje, ofwel blijft die op een vaste plaats staan.\n\n"+
	      " Om de bewegingen van het wagentje beter te kunnen volgen, kan men in- en uitzoomen op het wagentje.\n"+
	      " Inzoomen doet men door naast het wagentje te klikken,\n"+
	      " Uitzoomen doet men door de 'shift'-toets in te drukken en naast het wagentje te klikken\n"+
	      " (het zoomen gebeurt onafhankelijk van de plaats maar men klikt).\n\n"+
		  

              "Grafieken:\n\n"+
	      " Men kan inzoomen door op de grafiek zelf te klikken.\n"+
	      " Door de 'shift'-toets in te drukken en op een grafiek te klikken kan men uitzoomen\n"+
	      " (het zoomen is hier wel afhankelijk van de plaats waarop geklikt is).\n"+
	      " Door op het gele rechthoekje, links-onder van de grafiek, te klikken,\n"+
	      " krijgen de assen hun originele waarden terug.\n\n"+
	      " Om meer te kunnen zien op de grafieken, kan je het scherm vergroten.\n\n"+		  

              "Kleuren-Paneel:\n\n"+
	      " Elke numerieke methode heeft een eigen kleur in de grafieken,\n"+
	      " in het kleurenpaneel rechts is die kleur bij de afkorting van de methode zichtbaar.\n\n"+
	      " De afkorting van de methode is\n"+
	      "  - wit als ze nog niet gebruikt is.\n"+
                "  - groen als ze gebruikt is, maar nog helemaal tot aan 't' afgelopen is.\n"+
	      "  - rood als ze helemaal afgelopen is.\n",
	     
	     
	 "Help",
	 "Sluiten",
	 "De grafieken worden nu getekend door ",
	 "lijnen",
	 "punten",
	 "Tekenmodus",
	 "WagenSlinger",
	 "De grootte van de applet veranderen vroeg te veel geheugen!",
	 "De parameter kan niet kleiner zijn dan ",
	 "De parameter kan niet groter zijn dan ",
	 "De parameter moet een nummer zijn",
	 "Je kan de parameters niet veranderen tijdens de iteratie!",
	 "Even geduld ... geheugen aan het opkuisen",
	 "3de orde Runge-Kutta methode (RK3)",
	 "Klassieke Runge-Kutta van 4de orde (RK4)",
	"Een null functie-string kan niet geparsd worden",
	"Een lege functie-string kan niet geparsd worden",
	"Extra data gevonden achter het einde van een volledige uitdrukking",
	"Logische uitdrukking gevonden ipv een numerische",
	"Numerische uitdrukking gevonden ipv een logische",
	"De AND operator kan alleen bij een logische uitdrukking gebruikt worden",
	"De konditionele operator, ?, kan alleen toegepast worden op een logische-waarde uitdrukking",
	"The cases in a conditional expression cannot be logical-valued expressions",
	"De OR operator kan alleen bij een logische uitdrukking gebruikt worden",
	"De NOT operator kan alleen bij een logische uitdrukking gebruikt worden",
	"Een relatie operator kan alleen bij een numerische uitdrukking gebruikt worden",
	"Logische operators samenstringen mag niet gebruik \"AND\" in de plaats",
	"Een unaire + of - kunnen niet toegepast worden in een logische uitdrukking",
	"Een + of - operator kan niet toegepast worden op logische operanden",
	"Een * of / operator kan niet toegepast worden op logische operanden",
	"De exponentie operator kan niet toegepast worden op logische operanden",
	"Data eindigt in het midden van een onvolledige uitdrukking",
	"Interne fout: Onbekend teken type",
	"Verkeerd geplaatst rechter vierkant haakje met geen overeenstemmend linker haakje",
	"Verkeerd geplaatst rechter rond haakje met geen overeenstemmend rond haakje",
	"Illegaal of misplaatst character",
	"De factor operator kan niet toegepast worden op een logische waarde",
	"Onbekend woord",
	"Het argument van een functie moet een numerische expressie zijn",
	"Ronde haakjes nodig rond het argument van een standaard functie",
	"Onverwacht woord",
	"Niet geimplementeerd woord",
	"Mis",
	"om overeen te stemmen met een vorige ",
	"Methode van Heun (hRK2)",
	"De assen naar de oorspronkelijke waarden terugzetten",
	"Aan het inzoomen ...",
	"Aan het uitzoomen ...",
	"Schermgrootte aan het veranderen ...",
	"Tekenmodus aan het veranderen ...",
	"3de orde methode van Heun (hRK3)",
	"Adams Bashforth methode orde 2 (AB1)",
	"Adams Bashforth methode orde 3 (AB2)",
	"Adams Bashforth methode orde 4 (AB3)",
	"Adams Bashforth Moulton, orde 1 (AM0)",
	"Adams Bashforth Moulton, orde 2 (AM1)",
	"Adams Bashforth Moulton, orde 3 (AM2)",
	"Adams Bashforth Moulton, orde 4 (AM3)",
	"Adams Bashforth Moulton, orde 5 (AM4)",
	"Backward-Difference, orde 2 (BDF2)",
	"Backward-Difference, orde 3 (BDF3)",
	"Backward-Difference, orde 4 (BDF4)",
	"Runge-Kutta-Fehlberg van orde 5 (RKF5)",
	"English",
	"English text",
	"Bezig met de initialisatie van de iteratie ...",
	 "Een geoptim. BDF methode van orde 2 ",
	 "Een geoptim. BDF methode van orde 3 ",
	 "Een geoptim. BDF methode van orde 4 ",
	 "Over",
	 "Over de auteurs / de herkomst ",
	 "Deze applet werd ontwikkeld door:\n- Alex Sample \n"+
	     "- Robin.Tester@cs.university.example\n"+
	     "- Casey.Demo@cs.university.example \n"+
	     "- Jordan.Placeholder@cs.university.example, \n"+
	     "voor het VISNUE-project,\n"+
	     "Example University, juli 2001. \n\n"

    },
    
	// English
      { "English","    Start    ","Stop","Clear","Continue",
	"The memory demand is to large, make t smaller or h larger!",
	"Method of Euler (eRK1)",
	"Method of Cauchy (cRK2)",
	"Change View",
	"Camera view has been set to fixed",
	"Camera view has been set to rolling",
	"Iteration",
	" Startvalues ",
	" Constants ",
	"One of the variables has become too large, so the iteration has been stopped!",
	" is the method that is now used to calculate the variables",
	"Everything has been set back to the startvalues",
	"The iteration has started",
	"The iteration has been stopped",
	"The iteration has ended",
	"The texts are translated into ",
	"About this applet",

	"The above differential equations of the 2nd order describe the acting forces on the car and the pendulum\n"+
        "By deriving them to 1st order differential equations, they can be solved by many numerical methods,\n"+
        "so that de motions of the car and the pendulum can be simulated.\n\n"+
        "The parameters, among those from the above equations, can be adjusted in three panels.\n"+
        "A panel can be choosen by pressing the buttons 'Iteration', 'Startvalues' or 'Constants'.\n\n"+
        "Iteration-Panel:\n\n"+
        "- t: the duration of the simulation.\n"+
        "- h: the size of an iterationstep; the number of iterationsteps = t/h.\n"+
        "      the smaller h is, the more accurate the method is and the longer the simulation will last.\n"+
        "- u: the propulsion of the car, defined as a function of the time t.\n"+
        "      it can be composed by the following components:\n"+
        "	* the variable 't'.\n"+
        "	* the operators: + , - , / , * and ^.\n"+
        "	* the functions: sin(), cos(),tan(), cot(), sec(), csc(), arcsin(), arccos(), arctan(),\n"+
        "	       exp(), ln(),log2(), log10(), sqrt(), cubert() (=3th power root),abs(), \n"+
        "	       round(), floor(), ceiling() and trunc().\n"+
        "	* the brackets '(' and ')'.\n"+
        "	* numerical values.\n"+
        "- In this panel the numerical method that will be used in the simulation (iteration) can also be choosen.\n\n"+
        "Note: all numerical values can be defined by the scientific notation,\n"+
        "      as an example, '0.032' can be represented by '3.2E-2'.\n\n"+
        "Startvalues-Panel:\n\n"+
        "- x: the horizontal startposition of the car.\n"+
        "- v: the startspeed of the car (negative is pointed to the left, positive to the right).\n"+
        "- theta: the startangle of the pendulum, clockwise measured starting from bellow.\n"+
        "- omega: the startspeed of the pendulum.\n\n"+
        "Constants-Panel:\n\n"+
        "-l: the full length of the pendulum.\n"+
        "-b: the friction on the car.\n"+
        "-mt: the mass of the car.\n"+
        "-mp: the mass of the pendulum.\n\n"+
        "Iteration or simulation:\n\n"+
        " By pressing the 'start'-button the iteration will start.\n"+
        " The interation can be stopped by pressing the 'stop'-button.\n"+
        " Is 't' not yet reached, than the iteration can be continued by pressing the 'continue'-button.\n\n"+
        " The calculated values and graphs can be cleared by pressing the 'clear'-button.\n"+
        " The same effect can be achieved by assigning a parameter a new value.\n\n"+
        " For the same parameters an other numerical method can always be choosen.\n"+
        " This makes it easy to compare the different methodes with each other.\n\n"+


        "Simulation-Panel:\n\n"+
        " When the simulation isn't running, the startangle can also be adjusted by dragging the pendulum.\n"+
        " The startposition of the car can also be adjusted by dragging the car.\n\n"+
        " By pressing the 'Change View'-button the camera's point of view on the simulation can be changed.\n"+
        " The camera rolls paralle with the car or it is fixed at a certain position.\n\n"+
        " To follow the movements of the car in a better way, there can be zoomed in and zoomed out.\n"+
        " Zooming in is achieved by pressing next to the car,\n"+
        " zooming out by holding the 'shift'-key and pressing next to the car\n"+
        " (the zooming happens independent of the position were has been clicked).\n\n"+

        
        "Graphs:\n\n"+
        " The user can zoom in by clicking on the graph.\n"+
        " Zooming out is achieved by holding the 'shift'-key and clicking on the graph\n"+
        " (the zooming in this case is dependent of the clicking-position.\n"+
        " By pressing the yellow rectangle at the left-bottom of the graph,\n"+
        " the axes will be restored to their original values.\n\n"+
        " To see more on the graphs, the window can be made larger.\n\n"+

        "Color-Panel:\n\n"+
        " Each numerical method has its own color on the graphs,\n"+
        " in the colorpanel at the right side, the color of the method is visible next to its abbreviation.\n\n"+
        " The abbreviation of the method is \n"+
        "  - white if isn't used yet.\n"+
        "  - green if it has been used, but it hasn't reached 't' yet.\n"+
        "  - red if it is fully finished.\n",
	"Help",
	" Close ",
	"The graphs are now drawn by ",
	"lines",
	"points",
	"Drawmode",
	"CarPendulum",
	"The resizing of this applet asked too much memory!",
	"The parameter can't be smaller than ",
	"The parameter can't be bigger than ",
	"The parameter must be a number",
	"You can't change the parameters during the iteration!",
	"Hold on ... cleaning memory",
	"3th order Runge-Kutta method (RK3)",
	"Classical Runge-Kutta of order 4 (RK4)     ",
	"Can't parse a null function-string",
	"Can't parse an empty function-string",
	"Extra data found after the end of a complete legal expression",
	"Found a logical-valued expression instead of a numeric expression",
	"Found a numeric-valued expression instead of a logical expression",
	"The AND operator can only be used with logical expressions",
	"The conditional operator, ?, can only be applied to a logical-valued expression",
	"The cases in a conditional expression cannot be logical-valued expressions",
	"The OR operator can only be used with logical expressions",
	"The NOT operator can only be used with logical expressions",
	"A relational operator can only be used with numerical expressions",
	"It is illegal to string together relations operators; use \"AND\" instead",
	"A unary + or - cannot be applied to a logical expression",
	"A + or - operator cannot be applied to logical operands",
	"A * or / operator cannot be applied to logical operands",
	"The exponentiation operator cannot be applied to logical operands",
	"Data ended in the middle of an incomplete expression",
	"Internal error:  Unknown token type",
	"Misplaced right brace with no matching left brace",
	"Misplaced right parenthesis with no matching left parenthesis",
	"Illegal or misplaced character",
	"The factorial operator cannot be applied to a logical value",
	"Unknown word",
	"The argument of a function must be a numerical expression",
	"Parentheses required around argument of standard function",
	"Unexpected word",
	"Unimplemented word",
	"Missing",
	"to match a previous",
	"Method of Heun (hRK2)",
	"Resetting the axes to their original values",
	"Zooming in ...",
	"Zooming out ...",
	"Resizing screen ...",
	"Changing drawmode ...",
	"3th order method of Heun (hRK3)",
	"Adams Bashforth method order 2 (AB1)",
	"Adams Bashforth method order 3 (AB2)",
	"Adams Bashforth method order 4 (AB3)",
	"Adams Bashforth Moulton, order 1 (AM0)",
	"Adams Bashforth Moulton, order 2 (AM1)",
	"Adams Bashforth Moulton, order 3 (AM2)",
	"Adams Bashforth Moulton, order 4 (AM3)",
	"Adams Bashforth Moulton, order 5 (AM4)",
	"Backward-Difference, order 2 (BDF2)",
	"Backward-Difference, order 3 (BDF3)",
	"Backward-Difference, order 4 (BDF4)",
	"Runge-Kutta-Fehlberg of order 5 (RKF5)",
	"Nederlands",
	"Nederlandse tekst",
	"Initializing the iteration ...",
	"An optimised BDF method of order 2 ",
	"An optimised BDF method of order 3 ",
	"An optimised BDF method of order 4 ",
	"About",
	"About the authors / the origin",
	"This applet has been developed by:\n- Alex Sample \n"+
	    "- Robin.Tester@cs.university.example\n"+
	    "- Casey.Demo@cs.university.example \n"+
	    "- Jordan.Placeholder@cs.university.example, \n"+
	    "for the VISNUE-project,\n"+
	    "Example University, july 2001. \n\n"
       }
  };

    // The abbreviations of the numerical methods
    public static String[] methodAbr={"eRK1","cRK2","hRK2","hRK3","RK3","RK4","AB1","AB2","AB3","AM0","AM1","AM2","AM3","AM4","BDF2","BDF3","BDF4","RKF5","BDF2opt","BDF3opt","BDF4opt"};

    // Get the names of the methods in the current language
    public static String[] getMethodNames() {
	// The size 21 must equal the number of entries in methodAbr, and the assignments below must
	// follow its order, so that names[i] and methodAbr[i] describe the same method; for example
	// names[2] is the HEUN text and methodAbr[2] is "hRK2". A new array is built on every call
	// from the current row, so an array returned earlier keeps the texts of the language that was
	// current then.
	String[] names=new String[21];
	// Each lookup goes through getCurrentLanguageField, so a column outside 0 to maxFields - 1
	// throws "Field does not exist" rather than leaving a null in the array.
	names[0]=getCurrentLanguageField(EULER);
	names[1]=getCurrentLanguageField(CAUCHY);
	// HEUN is column 67 but position 2 here; the output order follows methodAbr, not the column
	// numbers.
	names[2]=getCurrentLanguageField(HEUN);
	names[3]=getCurrentLanguageField(HEUNRK3);
	names[4]=getCurrentLanguageField(RK3);
	names[5]=getCurrentLanguageField(RK4);
	names[6]=getCurrentLanguageField(AB1);
	names[7]=getCurrentLanguageField(AB2);
	names[8]=getCurrentLanguageField(AB3);
	names[9]=getCurrentLanguageField(AM0);
	names[10]=getCurrentLanguageField(AM1);
	names[11]=getCurrentLanguageField(AM2);
	names[12]=getCurrentLanguageField(AM3);
	names[13]=getCurrentLanguageField(AM4);
	names[14]=getCurrentLanguageField(BDF2);
	names[15]=getCurrentLanguageField(BDF3);
	names[16]=getCurrentLanguageField(BDF4);
	// RK5 supplies the name paired with the abbreviation "RKF5" at the same index.
	names[17]=getCurrentLanguageField(RK5);
	names[18]=getCurrentLanguageField(BDF2opt);
	names[19]=getCurrentLanguageField(BDF3opt);
	names[20]=getCurrentLanguageField(BDF4opt);
	return names;
    }
     
    /**
     * Row index into languages shared by every caller; 1 is the English row and 0 the Dutch one.
     * It is assigned only in restoreCurrentLanguage, which keeps it between 0 and
     * getNumberOfLanguages() - 1, so lookups through getCurrentLanguageField never fail on the
     * language check.
     */
    private static int currentLanguage=1; // the default language is English (index 1)

    // Set the current-language
    public static void restoreCurrentLanguage(int lan){
	// Both bounds are taken from the row count, so with two rows only 0 and 1 are accepted; for 2
	// or -1 the RuntimeException is thrown before the assignment and the current language stays as
	// it was. The method only stores the index: texts that callers already fetched keep their old
	// language until they are read again.
	if (lan>=0 && lan<getNumberOfLanguages())
	    currentLanguage=lan;
	else throw new RuntimeException("Language does not exist");
    }

    // Get the current-language
    public static int getCurrentLanguage(){
	// Returns the row index, not a name; getLanguageField(getCurrentLanguage(), LANGUAGE) gives
	// the language's own name, e.g. "English" for the default 1.
	return currentLanguage;
    }

    // Get the text from the current-language
    public static String getCurrentLanguageField(int field){
	// The same field constant gives different text depending on currentLanguage; for example
	// CLEARBUTTON (3) yields "Clear" when the row is 1 and "Wis" when it is 0. Range errors come
	// from getLanguageField.
	return getLanguageField(currentLanguage,field);
    }

    // Get the total number of languages
    public static int getNumberOfLanguages(){
	// The number of rows in languages, 2 as listed, used as the exclusive upper bound in every
	// language index check.
	return languages.length;
    }

    // get the text from any language
    // the variables are tested to be in range; otherwise an exception is thrown
    public static String getLanguageField(int location,int field){
	// The language index is tested before the field index, so a call with both indexes out of
	// range reports "Language does not exist".
	if (location>=0 && location<getNumberOfLanguages()){
	    // The upper bound is maxFields rather than the length of the row, so every row must hold
	    // at least maxFields strings; a shorter row would pass this check and then fail at the
	    // array access below with an ArrayIndexOutOfBoundsException instead of this message.
	    if (field>=0 && field<maxFields){
		    // Returns the stored String exactly as written, padding included; for example location
		    // 1 with field 24 (CLOSEBUTTON) gives " Close " with its surrounding spaces, and field
		    // 1 gives the start label with several spaces on each side.
		    return languages[location][field];
	    } else throw new RuntimeException("Field does not exist");
	}else  throw new RuntimeException("Language does not exist");
    }
}
