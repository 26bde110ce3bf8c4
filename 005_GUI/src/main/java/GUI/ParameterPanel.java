/*
 * Holds a row of three buttons above three stacked input panels (iteration, initial values and
 * constants) and shows one panel at a time. All three panels share the same grid cell, so pressing
 * a button hides them all and reveals the chosen one. The buttons take their labels from language
 * fields 11 to 13. They are disabled while an iteration runs and come back when it stops, ends or
 * fails.
 */
package GUI;

import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

/**
 * Class controlling the input in 3 panels. One panel for constants and variables,
 * one panel for iteration parameters, one panel for initial values.
 */
public class ParameterPanel extends Panel
        implements LanguageListener, IterationListener {
    protected Color BACKGROUNDCOLOR;
    protected Color INPUTCOLOR;
    protected Color LABELCOLOR;
    protected Color GAPCOLOR;
    protected Color MENUCOLOR;
    protected Panel butPanel;
    protected Panel dummy;
    protected IterationPanel iPanel;
    protected StartvaluesPanel sPanel;
    protected ConstantsPanel cPanel;
    /**
     * The indices match the panels: 0 for iteration, 1 for initial values, 2 for constants.
     */
    protected Button buttons[] = new Button[3];

    public ParameterPanel(Color menuColor, Color gapColor, Color bgColor,
                          Color txtColor, Color inputColor,
                          IterationPanel iPanel, StartvaluesPanel sPanel,
                          ConstantsPanel cPanel, int buttonLayout, WSController controller) {
        BACKGROUNDCOLOR = bgColor;
        LABELCOLOR = txtColor;
        INPUTCOLOR = inputColor;
        GAPCOLOR = gapColor;
        MENUCOLOR = menuColor;
        this.iPanel = iPanel;
        this.sPanel = sPanel;
        this.cPanel = cPanel;
        setBackground(BACKGROUNDCOLOR);
        setLayout(new GridBagLayout());

        addLayout(buttonLayout);
        controller.getGeneral().addLanguageListener(this);
        controller.getGeneral().addIterationListener(this);
        // Makes AWT deliver component events to processComponentEvent even when no listener is
        // registered.
        enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
    }

    public void languageChanged() {
        buttons[0].setLabel(Language.getCurrentLanguageField(11));
        buttons[1].setLabel(Language.getCurrentLanguageField(12));
        buttons[2].setLabel(Language.getCurrentLanguageField(13));
    }

    /**
     * Disabling the buttons keeps the visible panel from changing during a run.
     */
    public void iterationStarted() {
        buttons[0].setEnabled(false);
        buttons[1].setEnabled(false);
        buttons[2].setEnabled(false);
    }

    public void iterationStopped() {
        buttons[0].setEnabled(true);
        buttons[1].setEnabled(true);
        buttons[2].setEnabled(true);
    }

    /**
     * Nothing on this panel changes per step.
     */
    public void iterationStep() {
        return;
    }

    public void iterationEnded() {
        buttons[0].setEnabled(true);
        buttons[1].setEnabled(true);
        buttons[2].setEnabled(true);
    }

    public void iterationError(int response) {
        buttons[0].setEnabled(true);
        buttons[1].setEnabled(true);
        buttons[2].setEnabled(true);
    }

    private void addLayout(int bgap) {
        butPanel = new Panel(new GridBagLayout());
        butPanel.setBackground(GAPCOLOR);
        // Coloured filler panels in columns 0 and 4, each with weightx 0.5, split the spare width
        // and centre the buttons placed in columns 1 to 3.
        Panel dummy = new Panel();
        dummy.setBackground(MENUCOLOR);
        butPanel.add(dummy, General.getBagConstraints(0, 0, 0.5, 0.0, 1, 1,
                GridBagConstraints.BOTH, 0, 1, 0));

        for (int i = 0; i < buttons.length; i++) {
            addButton(butPanel, i, bgap);
        }
        dummy = new Panel();
        dummy.setBackground(MENUCOLOR);
        butPanel.add(dummy, General.getBagConstraints(4, 0, 0.5, 0.0,
                1, 1, GridBagConstraints.BOTH, 0, 1, 0));

        add(butPanel, General.getBagConstraints(0, 0, 0.5, 0.0, 1, 1, 0, 0, 0, 0));
        add(iPanel, General.getBagConstraints(0, 1, 0.5, 0.0, 1, 1, 0, 0, 0, 0));
        // These share iPanel's cell; visibility alone decides which of the three is seen.
        add(sPanel, General.getBagConstraints(0, 1, 0.5, 0.0, 1, 1, 0, 0, 0, 0));
        add(cPanel, General.getBagConstraints(0, 1, 0.5, 0.0, 1, 1, 0, 0, 0, 0));
        this.dummy = new Panel();
        // A filler row with weighty 1.0 takes the leftover height below the panels; it is stored
        // in the field, unlike the local fillers used in the button row.
        add(this.dummy, General.getBagConstraints(0, 3, 0.5, 1.0, 1, 1, 0, 0, 0, 0));

        setPanel(iPanel);
    }

    private boolean sizeSet = false;
    /**
     * On the first resize the layout manager is removed, so components keep the positions and
     * sizes GridBagLayout gave them, and later resizes do not lay them out again. Resize events
     * are never passed to super, so component listeners on this panel do not receive them. Other
     * component events are handled normally.
     */
    public void processComponentEvent(ComponentEvent e) {
        switch (e.getID()) {
            case ComponentEvent.COMPONENT_RESIZED:
                if (!sizeSet) {
                    sizeSet = true;
                    setLayout(null);
                }
                break;
            default:
                super.processComponentEvent(e);
        }
    }

    private void addButton(Panel panel, int nr, int bgap) {
        Button button;
        button = new Button();
        button.setForeground(LABELCOLOR);
        button.setBackground(Color.lightGray);
        button.addActionListener(lst);
        // Button nr goes in column nr + 1, which puts the three buttons in columns 1 to 3, between
        // the fillers.
        panel.add(button, General.getBagConstraints(nr + 1, 0, 1, 1, bgap, 0, 0, 0));
        buttons[nr] = button;
    }

    /**
     * Hides all three first, so exactly one panel is visible afterwards, even if show was already
     * visible.
     */
    private void setPanel(Panel show) {
        iPanel.setVisible(false);
        sPanel.setVisible(false);
        cPanel.setVisible(false);
        show.setVisible(true);
        return;
    }

    private ActionListener lst = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // The button is identified by comparing the event source with the array entries by
            // reference.
            if (source == buttons[0]) {
                setPanel(iPanel);
            } else if (source == buttons[1]) {
                setPanel(sPanel);
            } else if (source == buttons[2]) {
                setPanel(cPanel);
            }
        }
    };
}
