/*
 * Makes a grid button act as a counter for one JTable cell. The button's name encodes the row and
 * column, and the cell text is parsed as an integer, incremented, written back and shown on the
 * button. If the cell value fails the cast or parse, an error dialog is shown.
 */
package RaldeBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

class buttonActionListener implements ActionListener {

    Connection conn;
    JButton button;
    JTable jtable;

    public buttonActionListener(Connection conn, JButton button, JTable jtable) {
        this.conn = conn;
        this.button = button;
        this.jtable = jtable;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
       StringBuffer bufMesRow = new StringBuffer();
        StringBuffer bufMesColumn = new StringBuffer();
        bufMesRow.append(button.getName());
        bufMesColumn.append(button.getName());
        // k finds the first '<' and l the following '>'; if either is missing, codePointAt runs
        // past the end and throws.
        int k = 0;
        int l = 0;
        
        for(int n = 0; n < bufMesRow.length() ; n++){
        int intMyChar = bufMesRow.codePointAt(n);
        System.out.println("strNameButton   " + "buttonActionListener    " + intMyChar);   
        System.out.println("buttonActionListener  bufMes.codePointAt(n) -  " + bufMesRow.codePointAt(n));
        }
        
        // the button name holds the row between '<' and '>' and the column after '>'
        while(bufMesRow.codePointAt(k) != 60){
            
        k++;   
        } 
        // For a name like "b<3>2", deleting through '<' leaves "3>2", and cutting from '>' onward
        // leaves "3".
        bufMesRow.delete(0, k+1);
        System.out.println("while(bufMes.codePointAt(k) != 60){  bufMes  -1     " + bufMesRow);
        
        while(bufMesRow.codePointAt(l) != 62){
           l++;
        }  
        
      bufMesRow.delete(l, bufMesRow.length());
      System.out.println("  bufMesRow  -     " + bufMesRow);
        // Each '>' drops everything up to and including it, so "b<3>2" becomes "2".
        for(int i = 0 ; i < bufMesColumn.length() ; i++){
         System.out.println("  bufMesColumn.codePointAt(l)  -     " + bufMesColumn.codePointAt(i));
         
          if(bufMesColumn.codePointAt(i) == 62){
              bufMesColumn.delete(0, i+1);
              System.out.println("if  bufMesColumn if  - " + bufMesColumn);
          }
          System.out.println("if  bufMesColumn if  - " + bufMesColumn);
        }   
       
        // Both parses sit outside the try, so a name without digits in those places throws
        // NumberFormatException to the caller.
        int rowInt = Integer.parseInt(bufMesRow.toString());
        System.out.println("rowInt  " + rowInt);
        int columnInt = Integer.parseInt(bufMesColumn.toString());
       try{
           String strCellData = (String) jtable.getValueAt(rowInt, columnInt);
           int c = Integer.parseInt(strCellData);
           System.out.println("  columnInt  -     " + columnInt);
              // A cell holding "4" is stored back as the Integer 5.
              c=c+1;
              jtable.setValueAt(c, rowInt, columnInt);
              button.setText((String) jtable.getValueAt(rowInt, columnInt));
       }catch(NumberFormatException | ClassCastException ex){
           System.out.println("  ОЙ   ");
         JOptionPane.showMessageDialog(button, "                     ОЙ");
       
       }
    }
}
