/*
 * Delegates each action to the table model's RemoweColumn, which decides which column is removed
 * and how.
 */
package ZendaZa;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class deleteColumnActionListener implements ActionListener {

    MyTableModel tableModel;

    public deleteColumnActionListener(MyTableModel tableModel) {
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        tableModel.RemoweColumn();
       
    }

}
