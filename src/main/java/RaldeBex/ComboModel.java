/*
 * Fills a Swing combo-box model from the first column of a JDBC result set at construction.
 * setDataSource later clears the list and reloads it from a chosen column of another result set.
 */
package RaldeBex;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboModel extends DefaultComboBoxModel {

    ResultSet rs = null;
    JComboBox comboListTableColectComp;

    public ComboModel(ResultSet rs, JComboBox comboListTableColectComp) throws SQLException {

        this.rs = rs;
        this.comboListTableColectComp = comboListTableColectComp;

        // The counter only marks the first row, whose value becomes the initial selection before
        // it is also added as an element.
        int i = 1;
        while (rs.next()) {
            if(i == 1){
                setSelectedItem(rs.getString(1));
                
            }
            addElement(rs.getString(1));
            System.out.println("rs.getString(i)      " + rs.getString(1));
            i++;
            System.out.println("comboListTableColectComp.getItemAt(i)      " + comboListTableColectComp.getItemAt(i));
        }
    }

    public void setDataSource(ResultSet rs, int column) throws SQLException {

        removeAllElements();

        while (rs.next()) {
            addElement(rs.getString(column));
        }
    }

}
