/*
 * Forwards each action event to the shared table model's AddColumn, which holds all the
 * column-creation logic.
 */
package ZendaZa;

import RaldeBex.MyTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public class addColumnActionListener implements ActionListener {

    JTable jtable;
    MyTableModel tableModel;

    public addColumnActionListener(JTable jtable, MyTableModel tableModel) {
        this.jtable = jtable;
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        tableModel.AddColumn();
    }
}
