/*
 * On each action, sets the table split pane's divider to 0, collapsing the first side so the
 * second fills the pane.
 */
package ZendaZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSplitPane;

public class butSplitResizeTableActionListener  implements ActionListener{
    
    JSplitPane splitTable;
    
    public butSplitResizeTableActionListener(JSplitPane splitTable) {
        this.splitTable = splitTable;
     }

    @Override
    public void actionPerformed(ActionEvent ae) {
        splitTable.setDividerLocation(0);
    }
    
}
