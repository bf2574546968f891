/*
 * On each action, moves the divider of the given split pane to position 0, giving all the space to
 * the second component.
 */
package ZendaZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSplitPane;

public class butSplitResizeActionListener implements ActionListener {

    JSplitPane splitAnalitic;

    public butSplitResizeActionListener(JSplitPane splitAnalitic) {
        this.splitAnalitic = splitAnalitic;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        splitAnalitic.setDividerLocation(0);
    }

}
