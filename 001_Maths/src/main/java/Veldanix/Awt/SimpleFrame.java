/*
 * Shows a given text in a read-only text area with an OK button beneath it, inside a white frame
 * of the width and height given to the constructor.
 */
package Veldanix.Awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class SimpleFrame extends Frame{
    private Button okButton;
    TextArea text;

    public SimpleFrame(String str, int w, int h){
        super();
        this.setSize(w, h);
        setLayout(new BorderLayout(3, 3));
        this.setBackground(Color.white);
        okButton = new Button("OK");
        okButton.setBackground(Color.green.brighter().brighter().brighter().brighter());
        // OK only hides the frame, so it can be shown again, while closing the window through
        // WindowCloser disposes it.
        okButton.addActionListener(new stopAction());
        this.addWindowListener(new WindowCloser());
        add("South", okButton);
        // No pack call follows, so the 25-row, 230-column preferred size does not set the frame
        // size; the w and h passed in do.
        text = new TextArea(25, 230);
        text.setText(str);
        text.setEditable(false);
        add("Center", text);
    }
    public void setText(String str){
        text.setText(str);
    }
    class stopAction implements ActionListener{
        public void actionPerformed(ActionEvent event){
            setVisible(false);
        }
    }
    static class WindowCloser extends WindowAdapter{
        public void windowClosing(WindowEvent event) {
            Window applicationWindow = (Window) event.getSource();
            applicationWindow.dispose();
        }
    }
}
