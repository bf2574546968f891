/*
 * Mirrors one database table, the one selected in a combo box, as a Swing table model. It reads
 * column names and JDBC types from DatabaseMetaData, loads every row into an in-memory list of
 * Object arrays, and writes cell edits, new rows, deleted rows, added and removed columns straight
 * back with SQL. Each change follows the same order: run the SQL, clear colNamesList, colTypesList
 * and data, call getTableContents to reload, then fire a model event so the JTable redraws. The rs
 * field is shared scratch state that several methods reassign and close. It can also refill the
 * combo with the database's tables and render the rows as panels of buttons inside panel1.
 */
package RaldeBex;

import frametop.FrameTop;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MyTableModel extends AbstractTableModel {
    
    /**
     * Array copy of colNamesList, rebuilt by getTableContents and used there to read each cell by
     * column name.
     */
    private String[] columnNames;
    
    /**
     * Column names in metadata order. Its size is the column count the JTable sees, and index 0 is
     * treated as the id column by setValueAt, addRow and removeRow.
     */
    private ArrayList<String> colNamesList = new ArrayList<String>();

    /**
     * Java class chosen for each column from its JDBC type, kept parallel to colNamesList.
     */
    ArrayList <Object> colTypesList = new ArrayList<Object> ();

    
    /**
     * Shared result set that getTableContents, AddColumn and RemoweColumn reassign; several
     * methods close it at their end.
     */
    private  ResultSet rs = null;        

   private DatabaseMetaData meta;
     /**
      * One Object[] per database row, in SELECT * order. JTable row indexes map directly onto this
      * list.
      */
     private  ArrayList<Object[]> data;      

    
    /**
     * Array form of colTypesList; it picks which ResultSet getter reads each cell.
     */
    private Class[] columnClasses;
        Connection conn;
       JTable jtable;
       /**
        * Table currently shown. Every SQL statement is built from it through getTableName.
        */
       private String tableName;
       JComboBox comboListTableColectComp;
       JPanel panel1;
       JPanel mainPanelCollectAnalytics;
       JScrollPane scrollerPanelBottom;
    
       public MyTableModel (Connection conn, 
       JTable jtable,
       JComboBox comboListTableColectComp,
       JPanel panel1,JPanel mainPanelCollectAnalytics, JScrollPane scrollerPanelBottom ) throws SQLException  {
      
            this.conn = conn;
             this.jtable =jtable;  
             this.comboListTableColectComp=comboListTableColectComp;
             this.panel1= panel1;
             this.mainPanelCollectAnalytics= mainPanelCollectAnalytics;
             this.scrollerPanelBottom = scrollerPanelBottom;
              // data must exist before getTableContents runs, because that method appends rows to
              // it.
              data = new ArrayList <Object[]>  ();             
               // The model loads whichever table the combo has selected at construction time, if any.
               tableName= (String) comboListTableColectComp.getSelectedItem();
               if (tableName != null) getTableContents(tableName);       
      }

       
           @Override
    public int getRowCount() {
                return data.size();
      }
 
     @Override
    public int getColumnCount() {            
        // The count comes from colNamesList, so it drops to zero between a clear and the following
        // reload.
        return colNamesList.size();
      }
     
     
    @Override
    
public Object getValueAt(int rowIndex, int colIndex) {
    
   // There is no bounds check: an index past data.size() throws IndexOutOfBoundsException.
   Object[] rows = data.get(rowIndex);
     return  rows[colIndex];
 }
 
@Override
public void setValueAt(Object o, int row, int column)  {
  PreparedStatement prstm = null;
  try {
       System.out.println("setValueAt  ви вибрали строку №  ");
           jtable.setFont(new Font("Tahoma", Font.PLAIN,22));       
             // The id is read before the reload, so it belongs to the row that was edited. The
             // cast below requires column 0 to hold an Integer, which getTableContents produces
             // only for INTEGER columns.
             Object objID = getValueAt(row,0);
              String strNameColumn = getColumnName(column); 
         
      // The new value and the id are bound as parameters. Table and column names are inserted into
      // the text.
      String sql1Update= " update  '" +getTableName()+"' set '"+strNameColumn+"' = ?  where id = ? " ;
    
      prstm = conn.prepareStatement(sql1Update);
     prstm.setObject(1, o);
    prstm.setInt(2, (Integer) objID);  

    prstm.executeUpdate();
     // After the update the whole table is reloaded, so the cell shows what the database stored
     // rather than what was typed.
     data.clear ();  
  colNamesList.clear  ();  
    colTypesList.clear ();  
         getTableContents(getTableName());     
                
fireTableCellUpdated(row, column);  

     if (prstm != null) {
               prstm.close();
        }
      if (rs != null) {
               rs.close();
          }
      System.out.println("setValueAt  column column column column column=  " + column);
System.out.println("setValueAt  int row int row  int row  int row =  " + row );
 
}catch (SQLException e) {
    // On failure data is not reloaded, so the cell keeps its previous value.
    JOptionPane.showMessageDialog(jtable, "Не вдалося зберегти зміну: " + e.getMessage());
    try { if (prstm != null) prstm.close(); } catch (SQLException e1) { }
}  
     }


 
 @Override
    public String getColumnName(int columnIndex) {
       // Both the JTable header and the UPDATE in setValueAt take the column name from here.
       return colNamesList.get(columnIndex);
   }

 public void addRow() {        
PreparedStatement prstm = null;

  // Only the first column is named. Binding NULL to an INTEGER PRIMARY KEY AUTOINCREMENT column,
  // as addTable creates, makes SQLite assign the next id, and the other columns get their
  // defaults.
  String sqlInsert=" INSERT INTO   " + getTableName() + "  ( "+colNamesList.get(0) + ")  VALUES(?)" ;


try {
    prstm = conn.prepareStatement(sqlInsert);
     // setString with null binds SQL NULL.
     prstm.setString(1, null);
 prstm.executeUpdate();   

    colNamesList.clear ();  
     colTypesList.clear ();
data.clear ();
     getTableContents(getTableName());  
 // fireTableDataChanged, not a structure change, because the columns are unchanged.
 fireTableDataChanged();
 if (prstm != null)  {
prstm.close();}

}catch (SQLException e) {
    JOptionPane.showMessageDialog(jtable, "Не вдалося додати строку: " + e.getMessage());
    try { if (prstm != null) prstm.close(); } catch (SQLException e1) { }
}    }
 
@Override
public boolean isCellEditable(int row, int column) {
System.out.println("select cell - строка" +(row+1) + " стовбець"+(column+1));  


// Column 0 is the id, and blocking its editing keeps the key that setValueAt uses in its WHERE
// clause unchanged.
if (column!=0)
{
System.out.println("isCellEditable --true");
return true;
}
System.out.println("isCellEditable --false");
return false;
}

 

 public void removeRow(int[] rowIndex) throws SQLException { 
 PreparedStatement prstm = null;


 String strOPdeleteRow= "Видалити виділену строку ?";

// showConfirmDialog returns YES, NO or CANCEL. OK_OPTION and YES_OPTION are both 0, so only Yes
// deletes.
int intOP = JOptionPane.showConfirmDialog(jtable,strOPdeleteRow);


    if (intOP == JOptionPane.OK_OPTION) { 
 // Each selected row's id is read from data, which is not touched inside the loop. An empty array
 // deletes nothing.
 for (int i= (rowIndex.length-1); i>-1; i--)
      {       
       String sqlDeleterow= " DELETE from " + getTableName() + " where id = '" +getValueAt (rowIndex[i],0)+ "' ";
      prstm = conn.prepareStatement(sqlDeleterow);
      prstm.executeUpdate();
      prstm.close();

  }}    
 // The reload runs whether or not the user confirmed, so cancelling still refreshes the table from
 // the database.
 colNamesList.clear();   
colTypesList.clear ();  
 data.clear ();      
 getTableContents(getTableName()); 
  fireTableDataChanged();

  if (prstm != null) {
        prstm.close();}
 
      if (rs != null) {
        rs.close();}
  }
       
public void  AddColumn() {
    
try {    
    int intWrongSimbol=0;
    String colName="";
   // A null result means the dialog was cancelled, and nothing happens then.
   colName = JOptionPane.showInputDialog(jtable," Введіть ім'я колонки (тільки латиниця, знак _ , та цифри при цьому цифра не може бути першим символом ). ");
       if (colName != null) { 
      if (colName.length() == 0 ) { 
          JOptionPane.showMessageDialog(jtable,   "Не ввели назву колонки .");
 }
       else 
       {                 
         StringBuffer bufMes = new StringBuffer();
       bufMes.append ("не вірний символ(и)");

         // Each character outside A-Z (65-90), a-z (97-122), 0-9 (48-57) and underscore (95) is
         // counted and appended to bufMes. The first is appended bare, later ones after " , ". For
         // "a b!" the count is 2 and the message ends with " , !" after the space. Single | and &
         // evaluate both sides but give the same truth value.
         for (int n = 0; n < colName.length(); n++) {

            int intMyChar= colName.codePointAt(n);
                if (
                        ((65 <= intMyChar) & (intMyChar <= 90)) | ((97 <= intMyChar) & (intMyChar <= 122))
                         | ((48 <= intMyChar) & (intMyChar <=  57)) |  (intMyChar == 95)  
                        ) {                 
         
                 }
                 else {        
                     intWrongSimbol++;
          char  ch  =colName.charAt(n);      
                             if  (intWrongSimbol == 1 ) {
                                 bufMes.append(ch);
                             } 
                             else {
                               bufMes.append(" , ");
                              bufMes.append(ch);
                             }
           }
            }
     
         
    if (intWrongSimbol == 0) {

      
     // Runs only after every character passed, so the string is non-empty and codePointAt(0) is
     // valid.
     int intFirstChar = colName.codePointAt(0);

             if ((48 <= intFirstChar) & (intFirstChar <= 57)) {
              JOptionPane.showMessageDialog(jtable,"Першим символом не може бути цифра !"  );}
             else {              
             
             try 
            {                              
            PreparedStatement prstm = null;           
   
     Statement statement = conn.createStatement();
        StringBuffer strBuffer = new StringBuffer();
        
          for(int i=0;i<colName.length();i++) {
              strBuffer.append(" ");
          }

            if ((colName == null) || (colName.length() <= 0)) {
          }
         else if ( colName.contains (strBuffer)) {
               JOptionPane.showMessageDialog(jtable,"getOnlyWhiteSpaseJO()" );}
            else {
                    try{
             String text = "TEXT";
        // The new column is always typed TEXT.
        String AddColumn= "Alter Table "+ getTableName()+"  ADD  '"+colName + "'  '" +text+ "' ";

        prstm = conn.prepareStatement(AddColumn);

       
         prstm.executeUpdate();
         colNamesList.clear ();  
          colTypesList.clear(); 
            data.clear ();               
      getTableContents(getTableName());
      
      // A structure change is fired because the column set grew.
      fireTableStructureChanged();
      
   if (prstm != null) {
                prstm.close();
            }
         rs = statement.executeQuery ( "SELECT * FROM "+ getTableName() );
            if (rs != null) {
                rs.close();
            }
            if (statement != null) {
                statement.close();
            }
    }  catch(SQLException ex){
          // Any SQLException in this block, from the ALTER or from the reload, is reported with
          // the duplicate-name message.
          JOptionPane.showMessageDialog(jtable,"Колонка з такою назвою вже існує ." );         
          statement.close();
  }
                     }

  
        
         }         
     catch (StringIndexOutOfBoundsException ex) {
                 System.out.println( "java.lang.StringIndexOutOfBoundsException ex" );
                 
                 JOptionPane.showMessageDialog(jtable,"getNoNameColumnJO()" );
             }
                }}
                else {   
            JOptionPane.showMessageDialog(jtable, bufMes);   }                    
            }}}
             catch (SQLException ex) {
            // SQLExceptions raised outside the inner block, such as from createStatement, are only
            // logged at SEVERE.
            Logger.getLogger(MyTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }                       
       }  


// SQLite cannot drop a column, so the table is copied without it and renamed back
public void RemoweColumn() {  
   try  { 
 int intCountRow  = this.getRowCount();
        // With zero rows nothing happens, even when a column is selected.
        if (intCountRow == 0) {
            
             } 
      else {
      ArrayList<String> colNamesBDList = new ArrayList<String>();
       ArrayList<String> colTypesBDList = new ArrayList<String>();
      Statement statmt = null;
       statmt = conn.createStatement();

          StringBuffer  inQuery = new StringBuffer();    
           rs = statmt.executeQuery( "SELECT * FROM "+ getTableName() );
        
           System.out.println ( "rs.getMetaData().getColumnCount() == ..." + rs.getMetaData().getColumnCount());       
            
          if (jtable.getSelectedColumn() != -1) {
                 
            // The name comes from the JTable's view column, which matches a database column only
            // while the header names are unchanged.
            String strColSel  = jtable.getColumnName(jtable.getSelectedColumn());
            int oP = JOptionPane.showConfirmDialog(jtable, "Видалити колонку - " +strColSel+" ?") ;
                  if (oP == JOptionPane.OK_OPTION )  {
                      
   
              
 String s = "ID";
   boolean bol = false;
         // The match is exact and case-sensitive, so only a column named "ID" is protected here.
         if (strColSel.equals(s) ) { 
      bol = true;        }
            
  // A table's only column cannot be removed, since the copy would have no columns.
  if (rs.getMetaData().getColumnCount() == 1) {
        JOptionPane.showMessageDialog(null,"Цю колонку не можна видалити .");}
         else {    
      if (bol) {
          
    if (jtable.getSelectedColumn() == -1) {
     JOptionPane.showMessageDialog(jtable, " ");}
        else  {
            JOptionPane.showMessageDialog(jtable, "   ");}
          }  
             else {
      
        // Names and declared type names come from the SELECT * metadata, whose positions are
        // 1-based.
        for (int i = 0; i < rs.getMetaData().getColumnCount(); i++) {
    colTypesBDList.add( rs.getMetaData().getColumnTypeName(i+1) );
            colNamesBDList.add( rs.getMetaData().getColumnName(i+1) );

     
       }
         String newTableName=getTableName()+"Copy";
         // The selected column is removed from both lists by name. If indexOf returns -1, the
         // lists are left whole and the copy keeps every column.
         int removedIndex = colNamesBDList.indexOf(jtable.getColumnName(jtable.getSelectedColumn()));
         if (removedIndex != -1) {
             colTypesBDList.remove(removedIndex);
             colNamesBDList.remove(removedIndex);
         }
      
    // The first kept column gets its plain name and type, plus PRIMARY KEY AUTOINCREMENT when the
    // metadata marks position 1 as auto-increment. Later columns get a quoted name, a quoted type
    // and "(50)". Removing age from (id, name, age) gives " id  INTEGER PRIMARY KEY
    // AUTOINCREMENT , 'name'  'TEXT'  (50)".
    for (int n = 0; n < colNamesBDList.size(); n++) {
    if (n == 0) {                               
     inQuery.append(" "+ colNamesBDList.get(n));  
     inQuery.append( "  "+colTypesBDList.get(n) ); 
     if (rs.getMetaData().isAutoIncrement(n+1)) { 
         inQuery.append(" PRIMARY KEY   AUTOINCREMENT ");
     }       
   }
    else {    
    inQuery.append( ", '"+colNamesBDList.get(n) + "' ");  
    inQuery.append(" '" + colTypesBDList.get(n) + "'  (50)");         
                
   }
}
    
 // If a table named tableName + "Copy" already exists, CREATE fails and the catch at the bottom
 // reports it before any data is moved.
 String sql = "CREATE TABLE [" + newTableName + "] ("+inQuery+") " ;
            statmt.close();
            statmt = conn.createStatement();
            statmt.execute(sql);
            
 if (statmt != null) {
                statmt.close();
               } 
            // rs is closed only after the column definitions are built, because isAutoIncrement
            // reads its metadata.
            if (rs != null) {
                rs.close();
            }
         StringBuffer strInQwery = new StringBuffer();
    for (int n = 0; n < colNamesBDList.size(); n++) {
                                        
      if (n == 0) {                              
      strInQwery.append(" " + colNamesBDList.get(n)) ;
      }
        else {
          strInQwery.append( ", "+colNamesBDList.get(n));
        }
           
        
    }
    
  // The SELECT lists the kept columns in the same order as the new table's columns, so values land
  // in matching positions.
  String SQLInsertSelect = " insert into " +  newTableName + " select "+ strInQwery + " from "+ getTableName()+ " ";                                                            
                   System.out.println ( " SQLInsertSelect -" + SQLInsertSelect );                             
                    statmt = conn.createStatement();
                    statmt.execute ( SQLInsertSelect );
                if (statmt != null) {
                    statmt.close();}
            // The original must be dropped before the rename, because the rename target name has
            // to be free.
            String strDrop = "DROP TABLE "+ getTableName()+ " ";
         statmt = conn.createStatement();                                    
         statmt.execute( strDrop);
        
            if (statmt != null) {
                statmt.close();
            }
                         statmt = conn.createStatement( );
            String reName =  "ALTER TABLE "+  newTableName +"  RENAME TO " + getTableName() + " " ;     
            statmt.executeUpdate(reName);
            if (statmt != null) {
                statmt.close();
            }
           data.clear ();
            colTypesList.clear  ();
             colNamesList.clear ();

          getTableContents(getTableName());
                                 
         // A structure change is fired because a column disappeared.
         fireTableStructureChanged()  ;
           statmt = conn.createStatement();
           rs = statmt.executeQuery( "SELECT * FROM "+ getTableName() );
  if (rs != null) {
                rs.close();
            }
            if (statmt != null) {
                statmt.close();
            } }
             }
         }
         }else {  JOptionPane.showMessageDialog(jtable, "Виберіть колонку для видалення");   
            }
            if (rs != null) {
                rs.close();
            }
            if (statmt != null) {
                statmt.close();
                      }
    }
                
    }
    catch (SQLException e) {
        JOptionPane.showMessageDialog(jtable, "Не вдалося видалити колонку: " + e.getMessage());
    }   


}
   public void getTableContents(String tableNamePgTC) throws SQLException {
       Statement statement = null;
       statement = conn.createStatement();
       // This query fails with SQLException when the table does not exist, before any list is
       // touched. The parameter is not read; the table comes from the tableName field.
       rs = statement.executeQuery( "SELECT * FROM "+ getTableName() );
       if (rs != null) {
                rs.close();
            }
            if (statement != null) {
                statement.close();
               }
       
  statement = conn.createStatement();
   meta = conn.getMetaData();  
    // Columns come back in ordinal order. Results are appended, so callers must clear
    // colNamesList, colTypesList and data first, or columns and rows are duplicated.
    rs = meta.getColumns(null, null, getTableName() , null);
  
     while (rs.next( )) {
        colNamesList.add(rs.getString("COLUMN_NAME"));
        int dbType = rs.getInt("DATA_TYPE");
         // INTEGER maps to Integer, FLOAT to Float, REAL to Double, DATE/TIME/TIMESTAMP to
         // java.sql.Date, and every other type to String.
         switch (dbType) {
            case Types.INTEGER:
                colTypesList.add(Integer.class );
                break;
            case Types.FLOAT:
                colTypesList.add(Float.class);
                 break;
            case Types.REAL:
                colTypesList.add(Double.class);
                break;
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
                colTypesList.add(Date.class);     
                 break;
            default:
                colTypesList.add(String.class);
                 break;
         }
     }
    
     columnNames = new String[colNamesList.size()];
  colNamesList.toArray(columnNames);
  for(int i=0;i<columnNames.length;i++)

  {
      System.out.println("імена колонок (getTableContents)--"+colNamesList.get(i));
   
      System.out.println("ТИПИ колонок (getTableContents)--"+colTypesList.get(i));       
    }
     columnClasses = new Class[colTypesList.size()];
    colTypesList.toArray(columnClasses);
    if (rs != null) {
        rs.close(); }
    if (statement != null) {
        statement.close();
               }
        statement = conn.createStatement();
        rs = statement.executeQuery( "SELECT * FROM  '"+ getTableName() + "'  ");

      ArrayList<Object> cellList = new ArrayList<Object>();   
     // Each row becomes an Object[] with one entry per column. getInt, getFloat and getDouble
     // return 0 for SQL NULL, so a NULL in an INTEGER column shows as 0, while String columns keep
     // null.
     while (rs.next( )) {
           cellList = new ArrayList<Object>();   
           for ( int i = 0; i < colTypesList.size(); i++) {
               Object cellValue = null;
               if (columnClasses[i] == String.class) {
                   cellValue = rs.getString(columnNames[i]);
              }
              else if (columnClasses[i] == Integer.class ) {
                     cellValue = new Integer( rs.getInt(columnNames[i]));
            }
              else if (columnClasses[i]==Float.class) {
                   cellValue = new Float( rs.getFloat(columnNames[i]));
                  }      
                   else if (columnClasses[i] == Double.class) {
                      cellValue = new Double( rs.getDouble(columnNames[i]) );
                 }
              else if (columnClasses[i] == Date.class) {
                   cellValue = rs.getDate(columnNames[i]);
                       }
                   else {
                      System.out.println("Не можу визначити тип поля " + columnNames[i]);
                 }
                  cellList.add(cellValue);
           }
                Object[] cells = cellList.toArray();
  data.add(cells);
          }
  if (rs != null) {
       rs.close();
        }
     if (statement != null) {
            statement.close();                                  
      }   }    
    
            public void addTable()  throws SQLException {     
          Statement statement = null;
             String newTableName;
   // A null or empty name falls through to the "enter a name" message.
   newTableName = JOptionPane.showInputDialog (jtable,"Ведіть назву для таблиці (тільки латиниця)"); 

   if ((newTableName != null) && (newTableName.length() != 0)) { 
          StringBuffer bufMes = new StringBuffer();
        int intWrongSimbol=0;
        bufMes.append("неприпустимий символ:");             
          
            // The count is passed by value, so only the returned count tells whether any character
            // was rejected.
            if (WrongSimbol( newTableName,     intWrongSimbol,   bufMes ) == 0) 
            {
                
                    int intFirstChar = newTableName.codePointAt(0);
             if ((48 <= intFirstChar) & (intFirstChar <= 57)) {
                  JOptionPane.showMessageDialog(jtable,"Першим символом не може бути цифра !" );
             }  else {                        
                                 
   // Four columns are created: ID as an auto-increment key, then integer, col and col2.
   String sql = "CREATE TABLE [" + newTableName + "] (ID  INTEGER PRIMARY KEY   AUTOINCREMENT , 'integer','col' 'text' , 'col2' 'text')   ";
        statement = conn.createStatement();
                 statement.execute(sql);
                 // The combo is refilled first so the new name is in its list. For a non-editable
                 // combo, setSelectedItem ignores a name that is not listed, and setTableOnPanel
                 // reads that selection.
                 setComboItem(comboListTableColectComp);
              comboListTableColectComp.setSelectedItem(newTableName);
                  setTableOnPanel();
                        }
                    
                }
                else {     
            JOptionPane.showMessageDialog(jtable, bufMes) ;
                }
                
 }else {  JOptionPane.showMessageDialog(jtable, "Введіть назву для нової таблиці .");  }
 if (statement != null) {
                statement.close();
        }   
  if (rs != null) {
                rs.close();
                
            }
         
         }              
    
    
/**
 * Returns the starting count plus the number of characters outside A-Z, a-z, 0-9 and underscore,
 * appending each one to bufMes. The first is appended bare when the count reaches 1, later ones
 * after " , ". For "a-b c" starting at 0 it returns 2 and appends "- ,  ".
 */
public  int WrongSimbol(String strColumnName, int intWrongSimbol ,       StringBuffer bufMes) {
for (int n = 0; n < strColumnName.length(); n++) {

 int intMyChar= strColumnName.codePointAt(n);
          System.out.println("intMyChar " + intMyChar);                 
     if (               ((65 <= intMyChar) & (intMyChar <= 90)) | ((97 <= intMyChar) & (intMyChar <= 122))
                         | ((48 <= intMyChar) & (intMyChar <=  57)) |  (intMyChar == 95)  
                        ) {                 
         
                 }
                 else {        
                     intWrongSimbol++;
     System.out.println(  "charAt(n) " + strColumnName.charAt(n) );         
          char  ch  =strColumnName.charAt(n);      
     System.out.println( "неприпустимий символ "+ intMyChar + "ch -"+ ch );                    
                             if  (intWrongSimbol == 1 ) {
                                 bufMes.append(ch);
                             } 
                             else {
                               bufMes.append(" , ");
                              bufMes.append(ch);
                             }
           }
       }return intWrongSimbol;
}


     public	void setComboItem(JComboBox comboBox) throws SQLException
    {          
  // Fills the comboListTableColectComp field, not the passed box, with every table name getTables
  // reports.
  DatabaseMetaData dbmd = conn.getMetaData( );              
  ResultSet rsColecIinRunTime = dbmd.getTables( null,null,null,null );
                      
     comboListTableColectComp .removeAllItems() ; 

                while (rsColecIinRunTime.next()) {


      comboListTableColectComp.addItem(rsColecIinRunTime.getString("TABLE_NAME"));            
         
}
      rsColecIinRunTime.close();
      // sqlite_sequence is SQLite's internal table for AUTOINCREMENT counters, so it is kept out
      // of the list.
      comboListTableColectComp.removeItem("sqlite_sequence");
 }   
    public void setTableName(String tableName) {
       this.tableName = tableName;
        }

     public String getTableName() {
return tableName;
}
     


     
  public void setTableOnPanel() throws SQLException {  
    
      
colNamesList.clear  ();
colTypesList.clear ();  
    data.clear ();   
 // The table to show is whatever the combo currently selects.
 setTableName((String) comboListTableColectComp.getSelectedItem());  
      getTableContents(getTableName());
       // A structure change makes the JTable rebuild its columns for the new table.
       fireTableStructureChanged();
  }
  
 public void setButtonOnPanel() throws SQLException {
     // This local rs shadows the field, so the field is left untouched.
     ResultSet rs = null ;
   Statement statement = null;
   
      try {
       statement = conn.createStatement();         
       rs = statement.executeQuery( "SELECT * FROM "+ getTableName()  );   
           }
       catch (java.sql.SQLException ex){
                System.out.println( "setButtonOnPanel SQLException ");
                // The exception is rethrown before panel1 is cleared, so a failed query leaves the
                // existing panels in place.
                throw ex;
       }                             

     FrameTop objFrameTop= new FrameTop();
   objFrameTop.setiCountPanel( 0 );
   StringBuffer strBufForNamePanel = new StringBuffer();
   strBufForNamePanel.append( objFrameTop.getiCountPanel() );
 
           panel1.removeAll() ;
    
   StringBuffer strBufPanel = new StringBuffer();
    strBufPanel.append("panelName");
int lengthStrBufPanel= strBufPanel.length() ;
    while (rs.next()) {  

 String strCountPanel =String.valueOf( objFrameTop.getiCountPanel());
 System.out.println("String strCountPanel -  "+strCountPanel);


 // getRow is 1-based, so this holds the zero-based row number, for example "2" for the third row.
 strBufForNamePanel.replace(0, strBufForNamePanel.length() , String.valueOf (rs.getRow() -1 ));  

JPanel panel = new JPanel();
panel.setLayout(new FlowLayout( FlowLayout.LEFT));  

JPopupMenu jPopupMenuPanel = new JPopupMenu();
JMenuItem JmItPanel= new JMenuItem("Видалити компонент ( строку )");
JmItPanel.addActionListener( new JmItPanelActionListener(panel, panel1, conn, mainPanelCollectAnalytics, scrollerPanelBottom  ));
jPopupMenuPanel.add(JmItPanel);
panel.setComponentPopupMenu(jPopupMenuPanel);
panel.setFocusable(true);
       // Panels alternate orange and green by the parity of the FrameTop counter.
       if(objFrameTop.getiCountPanel()%2 == 0) {
            panel.setBackground(Color.ORANGE); }
          else {   panel.setBackground(Color.GREEN); }  
 // The suffix after "panelName" (length 9) is replaced on each row, so the third row's panel is
 // named "panelName2".
 panel.setName(strBufPanel.replace(lengthStrBufPanel,strBufPanel.length(), strBufForNamePanel.toString() ).toString());



                                     



 for (int i = 0; i < colNamesList.size(); i ++ )  {
JButton button = new JButton();
  // The button's default background is captured and passed to the toggle listener.
  Color col= button.getBackground() ;
                 
 
JPopupMenu jPopupMenuButton = new JPopupMenu();
JMenuItem JmItButton = new JMenuItem("Enabled false/true");
JmItButton.addActionListener( new JmItButtonActionListener (button, col));
jPopupMenuButton.add(JmItButton);
button.setComponentPopupMenu(jPopupMenuButton);
  

  StringBuffer strBufForNameButton=new StringBuffer();
  strBufForNameButton.append(strBufForNamePanel);
   int lengthstrBufForNamePanel = strBufForNamePanel.length();
  StringBuffer strBufButton = new StringBuffer();
   strBufButton.append("button<");
  
  // The row number has ">" appended and then the column index placed after it, so row 2, column 0
  // gives "2>0".
  strBufForNameButton.replace(lengthstrBufForNamePanel, strBufForNameButton.length(),">");
 

  String strColumn= String.valueOf(i);
  strBufForNameButton.replace(lengthstrBufForNamePanel + 1, strBufForNameButton.length(), strColumn);

System.out.println("strBufForNameButton strBufForNameButton strBufForNameButton strBufForNameButton strBufForNameButton   strIF-"    +strBufForNameButton);
  // "button<" has length 7, so the result is "button<2>0".
  button.setName(strBufButton.replace(7,strBufButton.length(), strBufForNameButton.toString() ).toString()  );
  button.addActionListener(new buttonActionListener(conn, button, jtable  ));          
  button.setSize(new Dimension(123,7));
  // Cell text is read by name from colNamesList, so the lists must already hold this table's
  // columns.
  button.setText(rs.getString( colNamesList.get(i) ));
 panel.add(button);
   }
 
 objFrameTop.iterPanel() ;

 
  
panel1.add(panel);
// Each row's panel triggers a revalidate, and a single repaint follows after the last row.
panel1.revalidate();
  
  
 }
panel1.repaint();

      if (rs != null) {
                rs.close();
            }
            if (statement != null) {
                statement.close();
            }           
}

 public void    setEnabledButton(JButton button) throws SQLException {
   
 }

}
