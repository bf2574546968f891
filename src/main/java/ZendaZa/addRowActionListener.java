/*
 * Forwards each action event to the table model's addRow, which creates the row, and logs a line
 * to standard output.
 */
package ZendaZa;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class addRowActionListener implements ActionListener {

    MyTableModel tableModel;

    public addRowActionListener(MyTableModel tableModel) {
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        tableModel.addRow();
        System.out.println("add Row Action Listener");

    }
}
