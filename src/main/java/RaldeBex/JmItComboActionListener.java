package RaldeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class JmItComboActionListener implements ActionListener {
    
    Connection conn;
    Statement statement = null;
    MyTableModel tableModel;
    JComboBox comboListTableColectComp;

    public JmItComboActionListener(Connection conn, MyTableModel tableModel, JComboBox comboListTableColectComp) {
        this.conn = conn;
        this.tableModel = tableModel;
        this.comboListTableColectComp = comboListTableColectComp;
        
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        try {
           System.out.println("JmItComboActionListener");
            String strComboSelItem = (String) comboListTableColectComp.getSelectedItem();
            // table name quoted as an identifier so it cannot inject SQL
            String sql = "drop  table if exists \"" + String.valueOf(strComboSelItem).replace("\"", "\"\"") + "\"";
            // The dialog names the same selected item the statement was built from.
            int oP = JOptionPane.showConfirmDialog(comboListTableColectComp, "Видалити таблицю - " + strComboSelItem + " ?");
        // No, Cancel or closing the dialog leaves the table in place and skips the combo update.
        if(oP == JOptionPane.YES_OPTION){   
            // A new Statement is created for every confirmed drop and closed once it has run.
            statement = conn.createStatement();
            statement.execute(sql);
            statement.close();
            // The combo is handed back to the model only after the drop statement has run without
            // an SQLException.
            tableModel.setComboItem(comboListTableColectComp);
        }    
             
        } catch (SQLException ex) {
            Logger.getLogger(JmItComboActionListener.class.getName()).log(Level.SEVERE, null, ex);
        }
     }
    
}
