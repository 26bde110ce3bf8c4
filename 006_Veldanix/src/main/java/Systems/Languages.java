/*
 * Holds every user-visible text of the demo in public fields, filled in Dutch or English by the
 * constructor's language code, plus Vectors of option names for choice lists. The codes follow the
 * constants: 0 Dutch, 1 English, 2 Francais, which is also the index order of langList. A code
 * without a case, Francais included, leaves every string field null and the name Vectors empty.
 */
package Systems;

import java.util.Vector;

public class Languages {
    /**
     * These are the language codes the constructor accepts; AppFrame's menu actions pass 0 and 1.
     */
    public static final int English=1;
    public static final int Dutch=0;
    public static final int Francais=2;
    /**
     * Holds the language display names, indexed by the codes above.
     */
    public Vector langList;
    
     /**
      * Each field is set in the constructor, and no method in this class changes them afterwards,
      * so another language needs a new instance.
      */
     public String title, type, linear, nonlinear, method, switchButton, startValue,
    exactX, exactY, computedX, computedY, zoomIn, zoomOut, zoom2, zoom5, zoom10,
    step, clear, quit, method2, exact1, exact2, exact3, exact4, noNumber,
    xInfinity, yInfinity, langua, english, dutch, close, help, helpWith, helpText,
    helpFor, about, author, authorText;
       
    /**
     * typeNames holds the two system types, methodNames the two linear methods, and methodNames2
     * the three nonlinear methods. Each holds strings and can be passed to HorChoicePanel, which
     * shows every element's toString.
     */
    public Vector typeNames, typeNames1, methodNames, methodNames2;

    public Languages(int lang) {
        // Capacity 3 with growth step 1 fits exactly the three names added.
        langList=new Vector(3, 1);
        langList.addElement("Dutch");
        langList.addElement("English");
        langList.addElement("Francais");
        // The starting capacities match what each case adds: two type names, two linear methods
        // and three nonlinear methods. The growth step of 1 covers any extra entry.
        typeNames = new Vector(2, 1);
        typeNames1 = new Vector(2, 1);
        methodNames = new Vector(2, 1);
        methodNames2 = new Vector(3, 1);
        // The case labels are the named constants, so changing a constant's value changes which
        // code selects which texts.
        switch (lang) {
            // Dutch texts. Each Vector gets its elements in the same order as in the English case,
            // so a choice index means the same option in both languages.
            case Dutch :
                title = "Het Iteratief oplossen van 2-dimensionale stelsels.";
                type = "Type :";
                // The trailing spaces are part of the stored string and show wherever it is
                // displayed.
                typeNames.addElement("Lineaire      ");
                typeNames.addElement("Niet-Lineaire");
                linear = "Lineair";
                method = "Methode :";
                methodNames.addElement("Gauss-Seidel"); 
                methodNames.addElement("Jacobi");
                switchButton = "Verwissel de vergelijkingen";
                startValue = "Startwaarde :";
                exactX = "Exacte oplossing :   x =";
                exactY = "Exacte oplossing :   y =";
                computedX = "Berekende oplossing :   x =";
                computedY = "Berekende oplossing :   y =";
                zoomIn = "Verklein:";
                zoomOut = " Vergroot : ";
                zoom2 = "Met 2";
                zoom5 = "Met 5";
                zoom10 = "Met 10";
                step = "Stap";
                clear = "Wis";
                quit = "Einde";
                nonlinear = "Niet-Lineair";
                method2 = "Methode :";
                // Three entries: the full method first, then the two simplified variants, total
                // step before single step.
                methodNames2.addElement("Newton-Raphson");
                methodNames2.addElement("vereenvoudigde NR : totale stap");
                methodNames2.addElement("vereenvoudigde NR : enkelvoudige stap");
                // exact1 to exact4 are four separate strings that read as one sentence when shown
                // in order. exact3 and exact4 hold their values as text, not as doubles.
                exact1 = "  De exacte oplossingen zijn (+xe,+ye), (-xe,-ye),";
                exact2 = "(+ye,+xe) en (-ye,-xe) met :";
                exact3 = " xe = 0.517638090205041524697797675248,";
                exact4 = " ye = 1.93185165257813657349948639946";
                // noNumber, xInfinity and yInfinity are message texts; xInfinity and yInfinity
                // hold the same sentence.
                noNumber = "De laatst ingegeven waarde is geen getal !";
                xInfinity = "Er zijn 0 of oneindig veel mogelijke oplossingen. De methode is niet bruikbaar in dit geval.";
                yInfinity = "Er zijn 0 of oneindig veel mogelijke oplossingen. De methode is niet bruikbaar in dit geval.";
                // These name the language menu and its two items. AppFrame reads them once, when
                // it builds its menus.
                langua = "Taal";
                english = "Engels";
                dutch = "Nederlands";
                close = "Sluit";
                help = "Help";
                helpWith = "Over de Applet";
                // One long string whose lines are separated by \n and padded with spaces; AppFrame
                // passes it unchanged to the help frame.
                helpText = "Het iteratief oplossen van 2-dimensionale stelsels. \n                                                                       \nDeze applet visualiseert methoden voor het oplossen van 2 dimensionale \nlineaire en niet-lineaire stelsels.\n                          \nTaal Menu           \n + Engels: Een engelstalige versie van de applet.\n + Nederlands: Een nederlandstalige versie van de applet.\n                          \nHelp Menu           \n + Over de Applet: Toont dit dialoogvenster.\n                          \nKeuze Menus     \n + Type: Lineaire of niet-lineaire stelsels.\n + Methode: Gauss-Seidel of Jacobi voor het lineaire geval en\n           Newton-Raphson, totale stap of enkelvoudige stap voor het niet lineaire geval.\n                          \nTekstvelden       \nVoor het wijzigen van de startwaarde of het wijzigen van de coefficienten van de\nvergelijkingen in het lineaire geval.\n                          \nKnoppen \n  +  Verwissel de vergelijkingen: Verander de volgorde van de vergelijkingen.\n                          \n  +  Stap: Voer 1 iteratiestap uit voor de huidige methode.\n  +  Wis: Wis de curven en herinitialiseer de applet.\n  +  Einde: Beeindig de applet.\n                                                       \n  + Verklein met 2: Halveer het zichtbare deel van de figuur.\n  + Verklein met 5: Verklein het zichtbare deel van de figuur met een faktor 5.\n  + Verklein met 10: Verklein het zichtbare deel van de figuur met een faktor 10 .\n  + Vergroot met 2: Verdubbel het zichtbare deel van de figuur.\n  + Vergroot met 5: Vergroot het zichtbare deel van de figuur met een faktor 5.\n  + Vergroot met 10: Vergroot het zichtbare deel van de figuur met een faktor 10.\n                                                       \nLabels \n  + Exacte oplossing: Dit label toont de exacte oplossing.\n  + Berekende oplossing: Dit label toont de laatst berekende oplossing.\n                                                              \nFiguur  \n  + Een voorstelling van de gekozen functies.\n  + De initiele schatting van de oplossing.\n  + Een traject met de tot nog toe berekende iteratiepunten.\n                                                              \nMuis Acties \n  + Het klikken met de muis: Wijzigen van de initiele schatting.\n  + Het klikken en slepen met de muis: Beschrijven van  een rechthoek die moet uitvergroot worden. \n                                                              \n";
                helpFor = "Help voor";
                // about and author hold the same English text in both language cases.
                about = "About";
                author = "About the authors";
                // Passed, together with the link, to the about dialog.
                authorText = "Deze applet werd ontwikkeld door:\n- Author.One@univ.example\n- Author.Two@univ.example \n- Author.Three@univ.example, \nvoor het VISNUE-project,\nExample University, juli 2001. \n\n";
                // Without this break, the English assignments would overwrite the Dutch ones.
                break;
            // English texts, filling the same fields and Vectors in the same order as the Dutch
            // case.
            case English :
                title = "Iteratif solving of 2-dimensional systems.";
                type = "Type :";
                typeNames.addElement("Linear      ");
                typeNames.addElement("Non-Linear");
                linear = "Linear";
                method = " Method :";
                methodNames.addElement("Gauss-Seidel"); 
                methodNames.addElement("Jacobi");
                switchButton = "Switch the equations";
                // The trailing space in some English labels, such as this one and noNumber, stays
                // in the displayed text.
                startValue = "StartValue : ";
                exactX = "Exact solution :   x =";
                exactY = "Exact solution :   y =";
                computedX = "Computed solution :   x =";
                computedY = "Computed solution :   y =";
                zoomIn = "Zoom in :";
                zoomOut = "Zoom out :";
                zoom2 = "By 2";
                zoom5 = "By 5";
                zoom10 = "By 10";
                step = "Step";
                clear = "Clear";
                quit = "Quit";
                nonlinear = "NonLinear";
                method2 = "Method :";
                // Same order as the Dutch list, so index 0 is Newton-Raphson in both languages.
                methodNames2.addElement("Newton-Raphson");
                methodNames2.addElement("simplified NR : total step");
                methodNames2.addElement("simplified NR : single step"); 
                exact1 = "The exact solutions are (+xe,+ye), (-xe,-ye),";
                exact2 = "(+ye,+xe) and (-ye,-xe) with :";
                exact3 = " xe = 0.517638090205041524697797675248,";
                exact4 = " ye = 1.93185165257813657349948639946";
                noNumber = "The last typed value in not a number ! ";
                xInfinity = "There are 0 or infinity possible solutions. The method is not useable in such case.";
                yInfinity = "There are 0 or infinity possible solutions. The method is not useable in such case.";
                langua = "Language";
                english = "English";
                dutch = "Dutch";
                close = "Close";
                help = "Help";
                helpWith = "With Applet";
                // Covers the same menus, buttons, zoom factors and mouse actions as the Dutch help
                // text, with lines separated the same way.
                helpText = "Iteratif solving of 2-dimensional systems. \n                                                          \nThis applet graphically shows methods for solving 2-dimensional \nlinear and non-linear systems.\n                          \nLanguage Menu           \n + English: An English version of the applet.\n + Dutch: A Dutch version of the applet.\n                          \nHelp Menu           \n + With Applet: Displays this help dialog.\n                          \nChoice Menus     \n + Type: Linear or non-linear systems.\n + Method: Gauss-Seidel or Jacobi for the linear case and \n            Newton-Raphson, total step or single step for the non linear case.\n                          \nTextFields       \nTo change the startvalue or change the coefficients of the equations in the linear case.\n                          \nButtons \n  +  Switch the equations: Switch the order of the equations.\n                          \n  +  Step: One iteration step (in the current method) towards finding the solution.\n  +  Clear: Clear the curves and reinitialize the applet.\n  +  Quit: Terminates the applet.\n                                                       \n  + Zoom in By 2: Half the amount of the plot seen.\n  + Zoom in By 5: Divide by 5 the amount of the plot seen.\n  + Zoom in By 10: Divide by 10 the amount of the plot seen.\n  + Zoom out By 2: Double the amount of the plot seen.\n  + Zoom out By 5: Multiply by 5 the amount of the plot seen.\n  + Zoom out By 10: Multiply by 10 the amount of the plot seen.\n                                                       \nLabels \n  + Exact solution: This label indicates the exact solution.\n  + Computed solution: This label indicates the latest computed solution.\n                                                              \nGraph  \n  + A representation of the chosen functions.\n  + The initial guess.\n  + A traject with the already computed iteration points.\n                                                              \nMouse Actions \n  + Mouse Click: Moves guess.\n  + Mouse Drop and Drag: Define a rectangle to zoom on. \n                                                              \n";
                helpFor = "Help for";
                about = "About";
                author = "About the authors";
                authorText = "This applet has been developed by:\n- Author.One@univ.example\n- Author.Two@univ.example \n- Author.Three@univ.example, \nfor the VISNUE-project,\nExample University, july 2001. \n\n";
                break;
            // Any other code, Francais included, assigns nothing, so the strings stay null and the
            // Vectors stay empty.
            default : break;
        }
    }      
}
