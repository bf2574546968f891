/*
 * Asks the table model to add a table on each action; an SQLException from that call is logged at
 * SEVERE level rather than thrown onto the Swing event thread.
 */
package ZendaZa;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class addTableActionListener implements ActionListener {

    MyTableModel tableModel;

    public addTableActionListener(MyTableModel tableModel) {
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            tableModel.addTable();
        } catch (SQLException ex) {
            Logger.getLogger(addTableActionListener.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
