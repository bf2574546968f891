/*
 * A combo-box model that keeps its own list of table names and its own selection in place of
 * DefaultComboBoxModel's storage. The constructor drains a metadata result set, drops
 * sqlite_sequence and selects the first remaining name. addComboElements reloads the list from a
 * new result set and tells listeners that the contents changed. Both loading methods close the
 * result set they read.
 */
package frametop;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

//конструируем коробку комбо бокс  для списка  Таблиц для колекции данных спроблемами
public class FrameTopMyComboBoxModelColect extends DefaultComboBoxModel implements ComboBoxModel {

    ResultSet rs;
    private ArrayList<String> rsComboList = new ArrayList<String>();
    private String selection = null;

    public FrameTopMyComboBoxModelColect(ResultSet rs) throws SQLException {
        this.rs = rs;

        comboElements();
        // зделать так что бы в комбоБоксе первой позицией  было  не нулевое значение
        selection = rsComboList.get(0);

        for (int i = 0; i < rsComboList.size(); i++) {
            System.out.println("rsComboList{i}=  " + rsComboList.get(i));
        }
    }

    @Override
    public Object getElementAt(int index) {
        return rsComboList.get(index);
    }

    @Override
    public int getSize() {
        System.out.println("public int getSize() {  " + rsComboList.size());
        return rsComboList.size();
    }

    @Override
    public void setSelectedItem(Object anItem) {
        // Any object is cast to String without checking that it is in the list, so typed text
        // becomes the selection. The range -1, -1 is the Swing convention for a selection change.
        selection = (String) anItem; // to select and register an item from the pull-down list
        fireContentsChanged(this, -1, -1);
    }

    @Override
    public Object getSelectedItem() {
        return selection;
    }

    public void comboElements() throws SQLException {
        while (rs.next()) {
            rsComboList.add(rs.getString("TABLE_NAME"));
            System.out.println("comboElements   rsComboList.add(rs.getString(\"TABLE_NAME\"));        " + rsComboList);
        }
        String strObj = "sqlite_sequence";
        // remove(Object) drops only the first matching name and does nothing if that name is
        // absent.
        rsComboList.remove(strObj);

        if (rs != null) {
            rs.close(); //закрываем расультсет
        }
    }

    public void addComboElements(ResultSet rs) throws SQLException {
        // Removing all of its own elements empties the list before reloading.
        rsComboList.removeAll(rsComboList);
        while (rs.next()) {
            rsComboList.add(rs.getString("TABLE_NAME"));
            System.out.println("                   addComboElements   rsComboList.add(rs.getString(\"TABLE_NAME\"));    addComboElements    " + rsComboList);
        }
        String strObj = "sqlite_sequence";
        rsComboList.remove(strObj);

        // With an empty list the range is 0 to -1.
        fireContentsChanged(this, 0, rsComboList.size() - 1);

        if (rs != null) {
            rs.close(); //закрываем расультсет
        }
    }

}
