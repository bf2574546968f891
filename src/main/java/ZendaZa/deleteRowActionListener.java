/*
 * Deletes the rows selected in the JTable through the table model, or shows a dialog when no row
 * is selected. SQL errors from the model are logged.
 */
package ZendaZa;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class deleteRowActionListener implements ActionListener {

    MyTableModel tableModel;
    JTable jtable;

    public deleteRowActionListener(JTable jtable, MyTableModel tableModel) {
        this.jtable = jtable;
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // The selected indices are view indices and are passed to the model as they are; an
            // empty array means nothing is selected.
            int[] n = jtable.getSelectedRows();
            if (n.length != 0) {
                // Printing the array shows only its type and hash, not the indices.
                System.out.println("getSelectedRows  n = " + n);
                System.out.println("getSelectedRow  jtable.getSelectedRows() = " + jtable.getSelectedRows());
                tableModel.removeRow(n);
            } else {
                JOptionPane.showMessageDialog(jtable, "Не вибраний рядок для видалення");
            }

        } catch (SQLException ex) {
            Logger.getLogger(deleteRowActionListener.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
