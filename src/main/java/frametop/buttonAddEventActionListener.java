/*
 * Handles the AddEvent button. Each click builds one row panel of seven buttons and appends it to
 * the shared grid panel panel1. The row number comes from FrameTop's static panel counter, which
 * is read through a new FrameTop and then advanced. Each row panel gets a delete popup item whose
 * listener receives the row panel and panel1, and a background colour chosen by whether its number
 * is even or odd.
 */
package frametop;

import RaldeBex.JmItPanelActionListener;
import RaldeBex.MyTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

class buttonAddEventActionListener implements ActionListener {

    private JPanel panel1;
    /**
     * Kept across clicks but cleared after each row is built, so each panel receives only its own
     * seven buttons.
     */
    private ArrayList<Object> componentList = new ArrayList<Object>();
    Connection conn;
    MyTableModel tableModel;

    public buttonAddEventActionListener(JPanel panel1, Connection conn, MyTableModel tableModel) {
        this.panel1 = panel1;
        this.conn = conn;
        this.tableModel = tableModel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        StringBuffer strBufButton = new StringBuffer();
        strBufButton.append("button");
        StringBuffer strBufPanel = new StringBuffer();
        strBufPanel.append("panelName");
        int lengthStrBufPanel = strBufPanel.length();
        System.out.println("strBuf - " + strBufButton);

        JPanel panel = new JPanel();

        FrameTop objFrameTop = new FrameTop();

        StringBuffer strBufForNamePanel;
        strBufForNamePanel = new StringBuffer();
        // Reads the counter before advancing it, so the first click yields "0" and the next yields
        // "1".
        strBufForNamePanel.append(objFrameTop.getiCountPanel());
        objFrameTop.iterPanel();
        int lengthstrBufForNamePanel = strBufForNamePanel.length();
        for (int i = 0; i < 7; i++) {
            // бегло  вывод  имени    кнопок    которые дали

            JButton button = new JButton();
            StringBuffer strBufForNameButton = new StringBuffer();
            strBufForNameButton.append(strBufForNamePanel);

            // Appends the button index after the panel number: panel "12" with i = 3 gives "123".
            strBufForNameButton.replace(lengthstrBufForNamePanel, strBufForNameButton.length(), String.valueOf(i));
            System.out.println("strBufForNameButton strBufForNameButton strBufForNameButton strBufForNameButton strBufForNameButton   strIF-" + strBufForNameButton);
            // The buffer keeps its first four letters "butt" and has the rest replaced each pass,
            // so panel 0 yields names "butt00" to "butt06". The text shown on each button is the
            // same as its name.
            button.setName(strBufButton.replace(4, strBufButton.length(), strBufForNameButton.toString()).toString());
            button.setText(strBufButton.toString());

            componentList.add(button);
            String buttonNameSeven = "buttonName7";
            System.out.println(" System.out.println(          button.getName()); ;---    " + button.getName());
            if (button.getName().equals(buttonNameSeven)) {
                System.out.println("iif(button.getName() == str)){ 77777777777 !");
                button.setText("NAME00000007");
                button.setBackground(Color.yellow);
            }
        }

        // задаю  настройку  панели для  которой   делаю добавдение   комповнентов   обычных    кнопка  рисование  
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // create PopupMenu
        JPopupMenu jPopupMenuPanel = new JPopupMenu();
        JMenuItem JmItPanel = new JMenuItem("buttonAdd Event ActionListener   Видалити компонент ( строку )");
        // The menu item gets both the row panel and panel1, so its listener can find the row
        // inside the grid.
        JmItPanel.addActionListener(new JmItPanelActionListener(panel, panel1, conn, panel1, null));
        jPopupMenuPanel.add(JmItPanel);

        panel.setComponentPopupMenu(jPopupMenuPanel);

        // The counter string holds only digits, so parsing it back gives the row number for the
        // colour choice.
        int intNumberPanel = Integer.parseInt(strBufForNamePanel.toString());

        // Even rows are green and odd rows dark grey, for example row 0 green and row 1 dark grey.
        if ((intNumberPanel % 2) == 0) {
            panel.setBackground(Color.GREEN);
        } else {
            panel.setBackground(Color.DARK_GRAY);
        }

        System.out.println("strBufForNamePanel, ========= " + strBufForNamePanel);
        // Appends the number after "panelName", so row 12 is named "panelName12".
        panel.setName(strBufPanel.replace(lengthStrBufPanel, strBufPanel.length(), strBufForNamePanel.toString()).toString());
        int k = 0;
        // add the created buttons to the panel
        while (k < componentList.size()) {
            panel.add((Component) componentList.get(k));

            k++;
        }
        // Without this the next click would add this row's buttons again, moving them out of this
        // panel.
        componentList.clear();

        panel1.add(panel);

        System.out.println(" System.out.println               Panel .getName()); ;---    " + panel.getName());

        // Revalidating makes panel1's GridLayout place the new row; the repaint then draws it.
        panel1.revalidate();
        panel1.repaint();

    }
}
