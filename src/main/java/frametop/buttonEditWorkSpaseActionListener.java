/*
 * Applies the Rows and Columns text fields to the analytics grid. On each click it reads both
 * numbers, replaces panel1's layout with a GridLayout of that size and revalidates the analytics
 * panel so the existing row panels are laid out again.
 */
package frametop;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class buttonEditWorkSpaseActionListener implements ActionListener {

    JPanel panel1;
    JTextField textRow;
    JTextField textColumn;
    JScrollPane scrollerPanelBottom;
    JPanel mainPanelCollectAnalytics;

    public buttonEditWorkSpaseActionListener(JPanel panel1, JTextField textRow, JTextField textColumn, JScrollPane scrollerPanelBottom, JPanel mainPanelCollectAnalytics) {
        this.panel1 = panel1;
        this.textRow = textRow;
        this.textColumn = textColumn;
        this.scrollerPanelBottom = scrollerPanelBottom;
        this.mainPanelCollectAnalytics = mainPanelCollectAnalytics;
    }

    
    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
// grid  LAyout   привязка к дескриптором   полям для  ввоода  строки  колонки
            int y = Integer.parseInt(textRow.getText());
            int x = Integer.parseInt(textColumn.getText());
            
            // For example, "3" and "2" give a grid of three rows and two columns; a row count of
            // zero lets the rows grow with the number of panels instead.
            panel1.setLayout(new GridLayout(y, x));
            panel1.repaint();
            mainPanelCollectAnalytics.revalidate();
        } catch (IllegalArgumentException e) {

            JOptionPane.showMessageDialog(panel1, " Введіть кількість рядків та колонок");
        }
    }
}
