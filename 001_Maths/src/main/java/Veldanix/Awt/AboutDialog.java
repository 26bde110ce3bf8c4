/*
 * Shows a non-modal about box over a parent frame: a read-only message on top, a canvas that draws
 * a "Website:" label followed by one of two link strings, and an OK button at the bottom. The
 * canvas reads the dialog's color, type and link fields each time it paints, so a setColor call
 * shows on the next repaint. Both the OK button and the window's close box only hide the dialog,
 * so the same instance can be shown again.
 */
package Veldanix.Awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AboutDialog extends Dialog { 

    MyCanvas canvas;
    Color color;
    /**
     * Selects which link the canvas draws: the http value picks absLink, and any other value picks
     * relLink.
     */
    int type;
    static final int http = 0;
    static final int other = 1;
    String absLink;
    String relLink;
    Frame parentFrame;
    private Button okButton;
    public TextArea textArea;

    public void setColor(Color color){
        this.color = color;
    }
    public MyCanvas getCanvas(){
        return canvas;
    }

    /**
     * One link for both cases, drawn as the absolute link.
     */
    public AboutDialog(Frame frame, String title, String message, String link) {
        this(frame, title, message, link, link, http);
    }

    public AboutDialog(Frame frame, String title, String message, String absLink, String relLink, int type) {
        // The false argument makes the dialog non-modal, so the parent frame stays usable while it
        // is open.
        super(frame, title, false);
        this.absLink = absLink;
        this.relLink = relLink;
        this.type = type;
        this.parentFrame = frame;
        setBackground(Color.lightGray);
        setLayout(new BorderLayout(0, 0));
        setTitle(title);

        textArea = new TextArea("", 9, 50, TextArea.SCROLLBARS_NONE);
        textArea.setForeground(Color.black);
        textArea.setBackground(Color.lightGray);
        textArea.setText(message);
        textArea.setEditable(false);
        add("North", textArea);
        // Default link color; setColor can replace it before the canvas next paints.
        color = Color.red;
        canvas = new MyCanvas(this, this);
        canvas.setBackground(Color.lightGray);
        add("Center", canvas);
        okButton = new Button("OK");
        okButton.setForeground(Color.black);
        okButton.setBackground(Color.green.brighter().brighter().brighter().brighter());
        this.addActionListener(okButton);
        add("South", okButton);
        addWindowAdapter();
        // Sizes the dialog to the preferred sizes of the text area, canvas and button.
        pack();
    }

    private void addWindowAdapter() {
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                setVisible(false);
            }
        });
    }

    private void addActionListener(Button b) {
        b.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });
    }


    public static class MyCanvas extends Canvas{
        private Graphics g;
        private final AboutDialog dialog;

        public MyCanvas(AboutDialog dialog, AboutDialog aboutDialog) {
            this.dialog = dialog;
        }

        /**
         * Room for the link line, so that pack gives it its height.
         */
        public Dimension getPreferredSize() {
            return new Dimension(450, 30);
        }

        /**
         * Draws straight over the canvas instead of letting the default update clear the
         * background first.
         */
        public synchronized void update(Graphics g) {
            paint(g);
        }

        public synchronized void paint(Graphics g) {
            this.g = g;
            this.g.setColor(Color.black);
            this.g.drawString("Website:", 10, 20);
            this.g.setColor(dialog.color);;
            // A standalone start has no links, so nothing is drawn after the label.
            if(dialog.type == http && dialog.absLink != null)
                this.g.drawString(dialog.absLink, 70, 20);
            else if(dialog.type != http && dialog.relLink != null)
                this.g.drawString(dialog.relLink, 70, 20);
        }

    }
}
