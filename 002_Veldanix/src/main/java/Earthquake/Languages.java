/*
 * Builds, for one chosen display language, every caption, prompt, menu entry and help text that
 * the building modal-analysis interface shows, and exposes them as public fields for other classes
 * to read directly. All of the work happens in the constructor. It first fills langList with the
 * three language names. It then switches on the integer code to assign the String fields and
 * append entries to the choice-list Vectors. There is no method to change language later, so a
 * different language needs a new instance.
 */
package Earthquake;

import java.util.Vector;

/**
 * A plain data holder. Its fields are public and non-final, so any code holding the instance can
 * read or overwrite a label. The Vectors are raw, so their elements come back as Object and need a
 * cast to String.
 */
public class Languages 
{
    // De verschillende talen.

    public Vector  langList  = new Vector(3,1);

    /**
     * Codes accepted by the constructor; each one equals the index of its name in langList.
     */
    public static final int Dutch     = 0;
    public static final int English   = 1;
    public static final int Francais  = 2;

    // De talen.

    public String langua;
    /**
     * The two language names, written in the chosen language, e.g. "Engels" and "Nederlands" when
     * the Dutch code is used.
     */
    public String english;
    public String dutch;
    /**
     * Menu captions for the help entry, its item and the button that closes the help view.
     */
    public String help;
    public String helpWith;
    public String close;
    /**
     * Multi-line usage guide for the whole interface, with line breaks embedded as \n characters.
     */
    public String helpText;
    public String about;
    /**
     * Menu caption for the credits and the credit text itself.
     */
    public String author;
    public String authorText;
    /**
     * Caption of the colour menu and its two alternative set names.
     */
    public String colors;
    public String colorSet1;
    public String colorSet2;
    public String title;
    /**
     * The three top-level mode names. Both language cases append them in the same order (free
     * undamped oscillation, loaded system, eigenfrequencies), so an index means the same mode in
     * either language.
     */
    public Vector  selectionNames     = new Vector(3,1);

    /**
     * Prompt labels for the numeric input fields. Most end in " :" so that an input field can
     * follow them directly.
     */
    public String stories;
    public String stiffnesses;
    public String masses;
    public String dampings;
    public String amplitude;
    public String frequency;
    public String nbOfTimeSteps;
    public String timeStep;
    public String nbOfFrequencySteps;
    public String frequencyStep;
    public String method;

    /**
     * Names of the three eigenvalue methods: index 0 is Wielandt with deflation, 1 is QL and 2 is
     * the subspace method, in both languages.
     */
    public Vector  methodNames        = new Vector(3,1);

    public String frequencies;
    /**
     * Despite its name, this holds no values: it is the prompt for how many eigenvalues to
     * compute.
     */
    public String eigenvalues;

    /**
     * Button captions for the three computations, plus the busy message in computing.
     */
    public String freeCompute;
    public String loadedCompute;
    public String multipleCompute;
    public String computing;
    /**
     * Four view names for the free undamped case, in the order building, mode shapes, modal
     * displacements, ARS graph.
     */
    public Vector  freeOutputNames     = new Vector(4,1);

    /**
     * Caption matching the "Max. floor disp." choice that the help text places last in the modal
     * displacement menu; the other two are animation button captions.
     */
    public String maxfloordisplacement;
    public String startanimation;
    public String stopanimation;

    /**
     * Four view names for the loaded case, in the order particular, homogeneous and general
     * solution, then building animation.
     */
    public Vector  loadedOutputNames   = new Vector(4,1);

    public String particularSolution;
    public String homogeneousSolution;
    public String generalSolution;

    /**
     * Two names for the eigenfrequency views: a single frequency and a sweep over several
     * frequencies.
     */
    public Vector  eigenfrequencyNames = new Vector(2,1);

    public String showLoadedBuilding;
    /**
     * Ends in "= " so that a value appended directly reads, for example, "Period = 0.5".
     */
    public String period;
    /**
     * Texts for the acceleration response spectrum graph, which the help text describes as
     * spectral acceleration against natural period.
     */
    public String accelerationresponse;
    public String naturalperiod;
    public String spectralacceleration;
    /**
     * Ends in "= " like period, so that an appended value reads, for example, "Eigenfrequency =
     * 2.3".
     */
    public String eigenfrequency;

/**
 * The Vectors are already empty instances when this body runs, because field initialisers execute
 * before the constructor body. Each call therefore appends exactly one set of entries to a fresh
 * object.
 */
public Languages(int language)
{
  // Names are added in code order so that index and constant agree: 0 Dutch, 1 English, 2
  // Francais. This happens before the switch and regardless of the argument.
  langList.addElement("Dutch");
  langList.addElement("English");
  langList.addElement("Francais");
  // A code other than Dutch or English matches no case. In that case every String field keeps its
  // default null and only langList is filled.
  switch(language)
  {
  // Dutch labels. Every String field assigned here is also assigned in the English case, and list
  // entries go into matching positions.
  case Dutch :
    langua             = "Taal";
    english            = "Engels";
    dutch              = "Nederlands";
    help               = "Help";
    helpWith           = "Over de Applet";
    close              = "Sluit";
    // Continuation lines are space-padded to sit under their item, so the alignment only holds in
    // a display that keeps spaces and newlines and uses fixed-width text. The ranges it quotes are
    // prose only; nothing in this class enforces them.
    helpText =
    "\nModale analyse van een gebouw met meerdere verdiepingen. \n" +
    "Dit is een illustratie van een eigenwaarde probleem. \n\n" +
    "Er wordt aangenomen dat de massa's geconcentreerd zijn in de vloer van iedere verdieping, dat de \n" +
    "vloerbalken stijf zijn en dat de kolommen axiaal stijf zijn. Met die assumpties kunnen de \n" +
    "vloerverplaatsingen beschreven worden met 1 vrijheidsgraad per verdieping. De verticale afstand \n" +
    "tussen de verdiepingen in 3 m.\n" +
    " \n \n" +
    "1) linker panel: \n\n" +
    " + 'Vrije ongedempte trilling': Systeem zonder demping en zonder grondtrilling.\n" +
    " + 'Belast systeem' : Systeem met demping en grondtrilling.\n" +
    " + 'Aantal verdiepingen'. Een geheel getal tussen 2 en 30.\n" +
    " + 'Stijfheden (N/m)': De stijfheden van de kolommen in radiale richting (N/m).\n" +
    " + 'Massa's (kg)': De massa's per verdieping (kg). \n" +
    " + 'Methode': \n" +
    "      - 'Wielandt met deflatie': De kleinste eigenwaarde wordt bepaald met behulp van \n" +
    "                                 de methode van de inverse machten. In combinatie met \n" +
    "                                 deflatie kunnen dan ook de andere eigenwaarden bepaald \n" +
    "                                 worden. \n" +
    "      - 'QL': Eerst wordt een tridiagonalisatie uitgevoerd. In een tweede stap wordt het \n" +
    "              symmetrisch tridiagonaal QL algoritme toegepast met impliciete shift en \n" +
    "              impliciete QL transformatie. \n" +
    "      - 'Deelruimte methode': Hierbij wordt het probleem eerst gereduceerd naar een eenvoudiger \n" +
    "                              op te lossen deelruimteprobleem. Vervolgens transformeren we dit \n" +
    "                              naar een eenvoudig eigenwaardeprobleem dat wordt opgelost door  \n" +
    "                              achtereenvolgens Householder, een ql-algoritme en een \n" +
    "                              achterwaartse substitutie toe te passen. Na convergentie kunnen \n" +
    "                              de eigenvectoren van het oorspronkelijke probleem heel eenvoudig \n" +
    "                              bepaald worden. \n" +
    " + 'Aantal eigenwaarden': Het aantal te berekenen eigenwaarden. Een geheel getal tussen 1 en het \n" +
    "                           verdiepingen. \n" +
    " + 'Bereken modevormen en -verpl.': Bereken de modevormen en de modale verplaatsingen. \n" +
    " + 'Bereken belast systeem.': Bereken de particuliere, homogene en de algemene oplossing. \n" +
    " + 'Bereken meerd. eigenfreq.': Bereken meerdere eigenfrequencies. \n" +
    " \n \n \n" +
    "2) rechter en centraal panel: \n\n" +
    "2.1) Vrije ongedempte trilling. \n\n" +
    " + 'Toon gebouw': Toon het gebouw. \n" +
    " + 'Modevormen': De maximale uitwijking is steeds 1. \n" +
    " + 'Modale verplaatsingen': De verplaatsingen worden uitgedrukt in cm. \n" +
    " + 'ARS grafiek': Toont de versnellings respons spectra i.f.v. de periode. De spectrale\n" +
    "                  versnelling kan varieren tussen 0 en 1 keer de aardversnelling. De periode\n" +
    "                  tussen 0 en 4 seconden. \n" +
    " \n" +
    "2.1.1) Modevormen. \n\n" +
    " + 'Modes': Hier kan de gewenste af te beelden mode geselecteerd worden.\n" +
    " + 'Start animatie': Start de animatie van de modevormen. \n" +
    " + 'Stop animatie': Stopt de animatie van de modevormen. \n" +
    "\n" + 
    "2.1.2) Modale verplaatsingen. \n " +
    "\n" +
    " + 'Modes': Hier kan de gewenste af te beelden modale verplaatsing geselecteerd worden.\n" +
    " +          De laatse keuze zijn de maximum mogelijke vloerverplaatsingen (Max. vloer verpl.). \n" +
    " +          Deze maximum vloerverplaatsingen komen normaal niet terzelfdertijd voor.\n" +
    " + 'Start animatie': Start de animatie van de modale verplaatsingen. \n" +
    " + 'Stop animatie': Stopt de animatie van de modale verplaatsingen. \n" +
    " \n" +
    "2.1.3) ARS grafiek. \n\n" +
    " + 'ARS (cm/sec/sec)': De spectrale versnellingen bij vaste waarden van de periode. \n" +
    " \n \n \n" +
    "2.2) Belast systeem. \n\n" +
    " + 'Dempingconstanten (Ns/m)': De demping constanten van de kolommen (Ns/m). \n" +
    " + 'Toon gebouw': Toon het gebouw. \n" +
    " + 'Amplitude (m)' : Amplitude van de grondtrilling. Een geheel getal tussen 1.4013E-45 en 5.\n\n" +
    "2.2.1) 1 frequentie. \n\n" +
    " + 'Particuliere oplossing'. \n" +
    " + 'Homogene oplossing'. \n" +
    " + 'Algemene oplossing'. \n" +
    " + 'Frequentie (1/s):' Frequentie van de grondtrilling. Een reeel getal tussen 10E-10 en 1000.  \n" +
    " + 'Aantal tijdstappen:' Een geheel getal tussen 1 en 10000. \n" +
    " + 'Tijdstap (s):' Een reeel getal tussen 10E-5 en 10. \n" +
    "\n" +
    "2.2.2) Meerdere frequenties. \n\n" +
    " + 'Aantal frequentiestappen:' Een geheel getal tussen 1 en 10000. \n" +
    " + 'Frequentiestap (1/s):' Een reeel getal tussen 10E-5 en 10. \n" +
    "\n";
    about              = "Over";
    author             = "Over de auteurs";
    // Multi-line credit text ending in a blank line, parallel in structure to the English version.
    authorText         =
    "Deze applet werd ontwikkeld door:\n" +
    "- Author.One@university.example\n" +
    "- Author.Two@university.example \n" +
    "- Author.Three@university.example, \n" +
    "voor het VISNUE-project,\n" +
    "Example University, juli 2001. \n" +
    "\n";

    colors             = "Kleuren";
    colorSet1          = "Kleurenset 1";
    colorSet2          = "Kleurenset 2";
    title              = "Modale analyse van een gebouw.";
    // The append order here fixes the indices that a mode selection maps to, so it must stay in
    // step with the English case.
    selectionNames.addElement("Vrije ongedempte trilling");
    selectionNames.addElement("Belast systeem");
    selectionNames.addElement("Eigenfrequenties");
    stories           = "Aantal verdiepingen :";
    stiffnesses        = "Stijfheden (N/m)";
    masses             = "Massa's (kg)";
    dampings           = "Dempingconstanten (Ns/m)";
    amplitude          = "Amplitude (m) :";
    frequency          = "frequentie (1/s) :";
    nbOfTimeSteps      = "Aantal tijdstappen :";
    timeStep           = "Tijdsstap (s) : ";
    nbOfFrequencySteps = "Aantal frequentiestappen :";
    frequencyStep      = "Frequentiestap (1/s) :";
    method             = "Methode :";
    // Same three methods, in the same order, as the English methodNames entries.
    methodNames.addElement("Wielandt met deflatie");
    methodNames.addElement("QL");
    methodNames.addElement("Deelruimte methode");
    eigenvalues         = "Aantal eigenwaarden:";
    freeCompute       = "Bereken modevormen en -verpl.";
    loadedCompute     = "Bereken belast systeem";
    multipleCompute   = "Bereken meerd. eigenfreq.";
    computing         = "Bezig met rekenen ...";
    // Four entries, matching the initial capacity of 4, so this list does not grow.
    freeOutputNames.addElement("Toon gebouw");
    freeOutputNames.addElement("Modevormen");
    freeOutputNames.addElement("Modale verplaatsingen");
    freeOutputNames.addElement("ARS grafiek");
    // The fourth entry is the building animation, not a solution; the index order must match the
    // English list.
    loadedOutputNames.addElement("Particuliere oplossing");
    loadedOutputNames.addElement("Homogene oplossing");
    loadedOutputNames.addElement("Algemene oplossing");
    loadedOutputNames.addElement("Animatie van het gebouw");
    maxfloordisplacement = "Max. vloer verpl.";
    startanimation       = "Start animatie";
    stopanimation        = "Stop animatie";
    // Unlike the English case, these String assignments come after the view lists. The order among
    // String assignments does not matter, but the order of appends within a Vector does.
    period                = "Periode = ";
    accelerationresponse  = "Versnellings Respons Spectra";
    naturalperiod         = "Natuurlijke periode (sec)";
    spectralacceleration  = "Spectrale versnelling";
    // Two entries, matching the capacity of 2 given to eigenfrequencyNames.
    eigenfrequencyNames.addElement("1 frequentie");
    eigenfrequencyNames.addElement("Meerdere frequenties");
    frequencies = "Frequentie (1/s)";
    eigenfrequency = "Eigenfrequentie = ";
    showLoadedBuilding = "Toon Gebouw";
    // Without this break, control would fall through into the English case. That case would
    // overwrite every Dutch label and append a second set of entries, e.g. selectionNames would
    // grow from three to six items, with English names at indices 3 to 5.
    break;

  // English labels, assigning the same field set as the Dutch case.
  case English:
    langua             = "Language";
    english            = "English";
    dutch              = "Dutch";
    close              = "Close";
    help               = "Help";
    helpWith           = "About the applet";
    close              = "Close";
    // Laid out like the Dutch help text, with space-padded continuation lines and embedded \n
    // breaks.
    helpText =
    "\nModal analysis of a story building. \n" +
    "It's an illustration of an eigenvalue problem. \n\n" +
    "We assume that all of the building mass is lumped at the floor levels, that the floor beams are \n" +
    "rigid, and that the columns are axially rigid. It follows from thes assumptions that the floor \n" +
    "level displacements may be described by one degree-of-freedom alone. The vertical distance \n" +
    "between floors is 3 m. \n" +
    " \n \n" +
    "1) left panel: \n\n" +
    " + 'Free undamped osccilation': System without damping and without ground excitation.\n" +
    " + 'Loaded system' : System with damping and ground excitation.\n" +
    " + 'Number of stories:'. An integer number between 2 and 30. \n" +
    " + 'Stiffnesses (N/m)': The radial stiffnesses of the columns (N/m). \n" +
    " + 'Masses (kg)': De masses of the stories (kg). \n" +
    " + 'Method': \n" +
    "      - 'Wielandt with deflation': The smallest eigenvalue can be calculated with the inversed \n" +
    "                                   power method. In combination with deflation can we compute the \n" +
    "                                   other eigenvalues. \n" +
    "      - 'QL': First we perform a tridiagonalistion. In a second step we apply the symmetric  \n" +
    "              tridiagonal QL algortithm with implicit shift and implicit QL transformation. \n" +
    "      - 'Subspace method': First we reduce the problem to a much easier solvable, subspace \n" +
    "                           problem. Next we transform it to a simple eigenvalue problem that  \n" +
    "                           can be solved by applying consecutively Householder, a ql-algoritm and \n" +
    "                           a backward substitution. After convergence we can compute the \n" +
    "                           eigenvectors of the original problem in a simple way. \n" +
    " + 'Number of eigenvalues': The number of eigenvalues that we want to compute. \n" +
    "                            A value between 1 and the number of stories. \n" +
    " + 'Compute modal shapes/disp.': Compute the modal shapes and the modal displacements. \n" +
    " + 'Compute loaded system.': Compute the particular, homogeneous and the general solution. \n" +
    " + 'Compute multiple eigenfreq.': Compute multiple eigenfrequencies. \n" +
    " \n \n \n" +
    "2) right and central panel: \n\n" +
    "2.1) Free undamped oscillation. \n\n" +
    " + 'Show building': Show the building. \n" +
    " + 'Modal shapes': The maximum displacement is always 1. \n" +
    " + 'Modal displacements': The displacements are expressed in cm. \n" +
    " + 'ARS graph': representation of the acceleration response spectra versus the natural period. \n" +
    "                The spectral acceleration can change between 0 and 1 times the earth acceleration.\n" +
    "                The period between 0 and 4 seconds. \n" +
    " + 'ARS (cm/sec/sec)': The spectral accelerations versus fixed values of the period. \n" +
    "\n" +
    "2.1.1) Modal shapes. \n\n" +
    " + 'Modes': A choicemenu for the different calculated modes. \n" +
    " + 'Start animation': Start the animation of the modal shapes. \n" +
    " + 'Stop animation': Stop the animation of the modal shapes. \n" +
    "\n" +
    "2.1.2) Modal displacements. \n\n" +
    " + 'Modes': A choicemenu for the different calculated modal displacements. The last choice are \n" +
    "            the maximum possible floor displacements (Max. floor disp.).\n" +
    "            This maximum floor displacements couldn't appear at the same time. \n" +
    " + 'Start aniamation': Start the animation of the modal displacements. \n" +
    " + 'Stop animation': Stop the animation of the modal displacements. \n" +
    "\n" +
    "2.1.3) ARS graph. \n\n" +
    " + 'ARS (cm/sec/sec)': The spectral accelerations versus fixed values of the period. \n" +
    " \n \n \n" +
    "2.2) Loaded system. \n\n" +
    " + 'Damping constants (Ns/m)': The damping constants of the columns (Ns/m). \n" +
    " + 'Show building': Show the building. \n" +
    " + 'Amplitude (m)': Amplitude of the ground excitation. A real number between 1.4013E-45 and 5.\n\n" +
    "2.2.1) One frequency. \n\n" +
    " + 'Particular solution'. \n" +
    " + 'Homogeneous solution'. \n" +
    " + 'General solution'. \n" +
    " + 'Frequency (1/s):' Frequency of the ground excitation. A real number between 10E-10 and 1000.  \n" +
    " + 'Number of time steps:' An integer number between 1 and 10000. \n" +
    " + 'Time step (s):' A real number between 10E-5 and 10. \n" +
    "\n" +
    "2.2.2) Multiple frequencies. \n\n" +
    " + 'Number of frequency steps:' An integer number between 1 and 10000. \n" +
    " + 'Frequency step (1/s):' A real number between 10E-5 and 10. \n" +
    "\n";
    about              = "About";
    author             = "About the authors";
    authorText         =
    "This applet has been developed by:\n" +
    "- Author.One@university.example\n" +
    "- Author.Two@university.example \n" +
    "- Author.Three@university.example, \n" +
    "for the VISNUE-project,\n" +
    "Example University, july 2001. \n" +
    "\n";    
    colors             = "Colors";
    colorSet1          = "Colorset 1";
    colorSet2          = "Colorset 2";
    title              = "Modal analysis of a story building.";
    // The order must match the Dutch selectionNames appends so that index 0, 1 and 2 name the same
    // modes.
    selectionNames.addElement("Free undamped oscillation");
    selectionNames.addElement("Loaded system");
    selectionNames.addElement("Eigenfrequencies");
    stories           = "Number of stories :";
    stiffnesses        = "Stiffnesses (N/m)";
    masses             = "Masses (kg)";
    dampings           = "Damping constants (Ns/m)";
    amplitude          = "Amplitude (m) :";
    frequency          = "Frequency (1/s) :";
    nbOfTimeSteps      = "Number of time steps :";
    timeStep           = "Time step (s): ";
    nbOfFrequencySteps = "Number of frequency steps :";
    frequencyStep      = "Frequency step (1/s) :";
    method             = "Method :";
    // Index order must match the Dutch methodNames, because a selection index is the only thing
    // shared between the two lists.
    methodNames.addElement("Wielandt with deflation");
    methodNames.addElement("QL");
    methodNames.addElement("Subspace method");
    eigenvalues         = "Number of eigenvalues :";
    freeCompute       = "Compute modal shapes/disp.";
    loadedCompute     = "Compute loaded system";
    multipleCompute   = "Compute multiple eigenfreq.";
    computing         = "Computing ...";
    // The order matches the Dutch freeOutputNames: building, mode shapes, modal displacements, ARS
    // graph.
    freeOutputNames.addElement("Show Building");
    freeOutputNames.addElement("Modal shapes");
    freeOutputNames.addElement("Modal displacements");
    freeOutputNames.addElement("ARS graph");
    loadedOutputNames.addElement("Particular solution");
    loadedOutputNames.addElement("Homogeneous solution");
    loadedOutputNames.addElement("General solution");
    loadedOutputNames.addElement("Animate building");
    maxfloordisplacement = "Max. floor disp.";
    startanimation       = "Start animation";
    stopanimation        = "Stop animation";
    // These appends come before showLoadedBuilding here but after it in the Dutch case. That only
    // reorders String assignments, while the entry order within the Vector stays the same.
    eigenfrequencyNames.addElement("One frequency");
    eigenfrequencyNames.addElement("Multiple frequencies");
    showLoadedBuilding = "Show Building";
    period                = "Period = ";
    accelerationresponse  = "Acceleration Response Spectra";
    naturalperiod         = "Natural period (sec)";
    spectralacceleration  = "Spectral acceleration";
    frequencies = "Frequency (1/s)";
    eigenfrequency = "Eigenfrequency = ";
    // The last case; break ends the switch, leaving the fields set for English.
    break;
  }
}

} // Einde klasse Languages
