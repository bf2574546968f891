/*
 * Handles the refresh-table button by asking the shared MyTableModel to reload the table and then
 * to place its buttons on the analytics panel, in that order. A SQLException from either step is
 * logged at SEVERE rather than shown to the user. If the first step throws, the second one is
 * skipped.
 */
package frametop;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JTable;

class openTableActionListener implements ActionListener {

    Connection conn;
    MyTableModel tableModel;
    JTable jtable;
    JPanel panel1;

    public openTableActionListener(Connection conn, MyTableModel tableModel, JTable jtable, JPanel panel1) {
        this.conn = conn;
        this.tableModel = tableModel;
        this.jtable = jtable;
        this.panel1 = panel1;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            tableModel.setTableOnPanel();
            tableModel.setButtonOnPanel();
        } catch (SQLException ex) {
            Logger.getLogger(openTableActionListener.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
