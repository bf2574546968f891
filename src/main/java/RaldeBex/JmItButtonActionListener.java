/*
 * Each time it fires, toggles a button between a disabled white look and an enabled look in the
 * colour given at construction.
 */
package RaldeBex;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class JmItButtonActionListener implements ActionListener {

    JButton button;
    /**
     * Background restored whenever the button is re-enabled.
     */
    Color col;

    public JmItButtonActionListener(JButton button, Color col) {
        this.button = button;
        this.col = col;
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {

        // The current enabled state picks the branch, so successive events alternate between the
        // two looks.
        if (button.isEnabled()) {
            button.setEnabled(false);
            button.setBackground(Color.WHITE);
            button.setForeground(Color.BLACK);

        } else {
            button.setEnabled(true);
            button.setBackground(col);
            button.setForeground(Color.BLACK);
        }
           System.out.println("button.getBackground();  -  " + button.getBackground());
    }
}
