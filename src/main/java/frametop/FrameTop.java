/*
 * Builds the whole Swing window at startup: it opens a SQLite connection, fills an editable combo
 * with the database's table names, then assembles two tabs, an analytics tab and a table tab. The
 * analytics tab holds a toolbar above a grid panel that receives rows of event buttons, and the
 * table tab shows a JTable driven by MyTableModel. The connection, table model, combo and grid
 * panel are handed to each button's listener, so after main returns those listeners share and
 * change the same objects. The panel and button counters are static, so the instance accessors
 * read and write one shared value whichever FrameTop object is used.
 */
package frametop;

import ZendaZa.addColumnActionListener;
import ZendaZa.addRowActionListener;
import ZendaZa.addTableActionListener;
import ZendaZa.butSplitResizeActionListener;
import ZendaZa.butSplitResizeTableActionListener;
import ZendaZa.deleteColumnActionListener;
import ZendaZa.deleteRowActionListener;

import PelviRix.FrameTopSQLiteConnection;

import RaldeBex.JmItComboActionListener;
import RaldeBex.MyTableModel;

import MyComponentRenderer.MyTableRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class FrameTop {
    /**
     * Static so it can be built before main runs; the same combo is passed to MyTableModel and to
     * the delete-table menu listener, which can change its items after startup.
     */
    static JComboBox comboListTableColectComp = new JComboBox();
    /**
     * Shared row-panel counter: the add-event listener creates a new FrameTop on each click only
     * to read and advance this value, so row numbers run 0, 1, 2 across the whole session.
     */
    private static int iCountPanel = 0;
    private static int iCountButton = 0;
    /**
     * Zero, so the grid panel starts as GridLayout(0, 1): zero rows lets the row count grow with
     * each added panel, all in one column.
     */
    private static int countRow = 0;

    /**
     * Any SQL failure while connecting or listing tables is not caught here and ends startup.
     */
    public static void main(String[] args) throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {

        Statement statement = null;

        // The one connection kept for the session: it is never closed in main because the table
        // model and several listeners keep using it.
        Connection conn = FrameTopSQLiteConnection.getConnection();

        // Used only for the initial SELECT and closed at the end of main; the listeners work
        // through conn instead.
        statement = conn.createStatement();

        // комбобокс листа таблица уи алайтика    comboListTableColectComp
        comboListTableColectComp.setEditable(true);
        // Right-click menu on the combo for deleting a table; its listener is attached further
        // down, once the table model it needs exists.
        JPopupMenu comboPopum = new JPopupMenu();
        JMenuItem JmItCombo = new JMenuItem("Видалити таблицю .");
        comboPopum.add(JmItCombo);
        comboListTableColectComp.setComponentPopupMenu(comboPopum);

        // connection for combo colection component
        ResultSet rsColectStart = null;
        DatabaseMetaData dbmdTableName = conn.getMetaData();
        // All-null filters ask JDBC for every table of every type, which is why SQLite's internal
        // sqlite_sequence table has to be removed from the list afterwards.
        rsColectStart = dbmdTableName.getTables(null, null, null, null);
        while (rsColectStart.next()) {
            comboListTableColectComp.addItem(rsColectStart.getString("TABLE_NAME"));
        }
        // If the database has no tables, the combo stays empty with nothing selected. This runs
        // before sqlite_sequence is removed, so if that entry was selected, removing it moves the
        // selection to a neighbouring item.
        if (comboListTableColectComp.getItemCount() > 0) comboListTableColectComp.setSelectedIndex(0);
        String strObj = "sqlite_sequence";
        // Removing a name the combo does not contain leaves it unchanged, so a database without
        // autoincrement tables is handled too.
        comboListTableColectComp.removeItem(strObj);
        if (rsColectStart != null) {
            rsColectStart.close();
        }
        System.out.println("comboListTableColectComp.getSelectedIndex();        " + comboListTableColectComp.getSelectedIndex());

        JFrame frame = new JFrame();
        frame.setLayout(new BorderLayout());
        frame.setPreferredSize(new Dimension(800, 500));
        // Shown before its contents are added; the pack call at the end of main then sizes it to
        // the 800 by 500 preferred size.
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setAlwaysOnTop(true);
        frame.setTitle("Петренко Іван. Футбольна аналітика.");

        JPanel mainPanel = new JPanel();
        JPanel mainPanelCollectAnalytics = new JPanel();
        mainPanelCollectAnalytics.setLayout(new BorderLayout());
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(Color.white);

        // работа с полем аналитики
        // Главная  панель для  табедпайна
        JPanel panel1 = new JPanel();
        // The edit-workspace button later replaces this layout with the row and column counts
        // typed by the user.
        panel1.setLayout(new GridLayout(countRow, 1));

        // Holds only the AddEvent button and sits inside the north toolbar, after the row and
        // column fields.
        JPanel panelAddEvent = new JPanel();
        panel1.setBackground(Color.GRAY);
        panel1.setFocusable(true);

        // создание  кнопок  в стартовой боту   
        JButton button1 = new JButton("Дія1");
        button1.setBackground(Color.WHITE);
        JButton button2 = new JButton("Дія2");
        button2.setBackground(Color.WHITE);
        // создание  кнопок  в стартовой боту   
        JButton button1a = new JButton("вдало");
        button1a.setBackground(Color.GREEN);
        JButton button2a = new JButton("вдало");
        button2a.setBackground(Color.GREEN);
        // создание  кнопок  в стартовой боту   
        JButton button1b = new JButton("невдало");
        button1b.setBackground(Color.RED);
        JButton button2b = new JButton("невдало");
        button2b.setBackground(Color.RED);

        ResultSet rsColect = null;

        // This queries whichever name the combo holds after sqlite_sequence was removed. The name
        // is put straight into the SQL text. With no table there is nothing to query.
        if (comboListTableColectComp.getSelectedItem() != null) rsColect = statement.executeQuery("SELECT * FROM  " + comboListTableColectComp.getSelectedItem());

        // панел  из ту булл
        JButton buttonEditWorkSpase = new JButton("Редагувати робочу область");
        JLabel labelRow = new JLabel("Строки");
        JTextField textRow = new JTextField(4);
        JLabel labelColumn = new JLabel("Колонки");
        JTextField textColumn = new JTextField(4);
        JButton butSplitResize = new JButton("^");
        JPanel panelNorthCollection = new JPanel();
        // Left-aligned flow layout keeps the toolbar on one line; the scroll pane around it lets
        // it scroll when the window is narrower.
        panelNorthCollection.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelNorthCollection.add(buttonEditWorkSpase);
        panelNorthCollection.add(labelRow);
        panelNorthCollection.add(textRow);
        panelNorthCollection.add(labelColumn);
        panelNorthCollection.add(textColumn);
        panelNorthCollection.add(panelAddEvent);
        panelNorthCollection.add(butSplitResize);

        JButton buttonAddEvent = new JButton("AddEvent");
        panelAddEvent.add(buttonAddEvent);

        // панел   из ту булл
        JButton openTable = new JButton("Оновити таблицю");
        JButton addRow = new JButton("Додати строку");
        JButton deleteRow = new JButton("Видалити строку");
        JButton addColumn = new JButton("Додати колонку");
        JButton deleteColumn = new JButton("Видалити колонку");
        JButton addTable = new JButton("Створити таблицю");
        JButton butSplitResizeTable = new JButton("^");

        JScrollPane scrolpanelNorthCollection = new JScrollPane(panelNorthCollection, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // скрол  для  работы   с  кнопками    редактирования
        JScrollPane scrollerPanelBottom = new JScrollPane(panel1, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // The listener reads both text fields on click, so the values are taken when the button is
        // pressed, not when it is built.
        buttonEditWorkSpase.addActionListener(new buttonEditWorkSpaseActionListener(panel1, textRow, textColumn, scrollerPanelBottom, mainPanelCollectAnalytics));
        // Toolbar on top, grid panel below; the split pane is also handed to the resize button's
        // listener so that listener can move the divider.
        JSplitPane splitAnalitic = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scrolpanelNorthCollection, scrollerPanelBottom);
        // 37 pixels leaves roughly one toolbar row visible above the grid.
        splitAnalitic.setDividerLocation(37);
        splitAnalitic.setDividerSize(5);
        mainPanelCollectAnalytics.add(splitAnalitic, BorderLayout.CENTER);

//        Работа с полем таблиц
        JTable jtable = new JTable();
        jtable.setFont(new Font("Tahoma", Font.PLAIN, 22));
        // Registered for Object.class, so this renderer draws every column whose class falls back
        // to Object.
        jtable.setDefaultRenderer(Object.class, new MyTableRenderer());
        jtable.setRowHeight(35);

        System.out.println("jtable.getCellEditor() - " + jtable.getCellEditor());
        // Together with the default row selection this lets single cells be selected instead of
        // whole rows only.
        jtable.getColumnModel().setColumnSelectionAllowed(true);
        // The model gets the connection, the table, the combo and the analytics panels, so it can
        // load the chosen table and also place buttons on panel1.
        MyTableModel tableModel = new MyTableModel(conn, jtable, comboListTableColectComp, panel1, mainPanelCollectAnalytics, scrollerPanelBottom);
        jtable.setModel(tableModel);
        JScrollPane scrolForTable = new JScrollPane(jtable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        //  Action  Listener     создание евента
        buttonAddEvent.addActionListener(new buttonAddEventActionListener(panel1, conn, tableModel));

        // Панел розділеня  для  таблиц 
        JPanel panelTopTable = new JPanel();
        panelTopTable.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelTopTable.add(comboListTableColectComp);

        panelTopTable.add(openTable);
        panelTopTable.add(addRow);
        panelTopTable.add(deleteRow);
        panelTopTable.add(addColumn);
        panelTopTable.add(deleteColumn);
        panelTopTable.add(addTable);
        panelTopTable.add(butSplitResizeTable);
        JScrollPane scrollerPanelTable = new JScrollPane(panelTopTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        JSplitPane splitTable = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scrollerPanelTable, scrolForTable);
        // 52 pixels leaves the table toolbar strip visible above the JTable.
        splitTable.setDividerLocation(52);
        splitTable.setDividerSize(5);

//general  табедпайн
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Аналітика", mainPanelCollectAnalytics);
        tabbedPane.addTab("Таблиця", splitTable);
        mainPanel.add(tabbedPane, BorderLayout.CENTER);

        char charCopyright = '\u00A9';
        JLabel labelC = new JLabel("     " + charCopyright + "   Петренко Іван  2017   ");
        mainPanel.add(labelC, BorderLayout.SOUTH);

        frame.add(mainPanel, BorderLayout.CENTER);

        // Listeners are wired only after every component and the table model exist, because each
        // one is handed those objects in its constructor.
        butSplitResizeTable.addActionListener(new butSplitResizeTableActionListener(splitTable));

        butSplitResize.addActionListener(new butSplitResizeActionListener(splitAnalitic));

        JmItCombo.addActionListener(new JmItComboActionListener(conn, tableModel, comboListTableColectComp));
        // Table, row and column edits all go through the one shared tableModel, so the JTable and
        // the database change together.
        addTable.addActionListener(new addTableActionListener(tableModel));
        deleteColumn.addActionListener(new deleteColumnActionListener(tableModel));
        addColumn.addActionListener(new addColumnActionListener(jtable, tableModel));
        deleteRow.addActionListener(new deleteRowActionListener(jtable, tableModel));
        addRow.addActionListener(new addRowActionListener(tableModel));
        openTable.addActionListener(new openTableActionListener(conn, tableModel, jtable, panel1));

        // close result set and statements
        if (rsColect != null) {
            rsColect.close();
        }
        if (statement != null) {
            statement.close();
        };

        // Packing last lays out everything added after the frame was made visible.
        frame.pack();
    }

    public int getiCountPanel() {
        return iCountPanel;
    }

    public void setiCountPanel(int iCountPanel) {
        // Assigns the static field through the instance, so every FrameTop object sees the new
        // value.
        this.iCountPanel = iCountPanel;
    }

    /**
     * Advances the shared counter that numbers the next row panel, and logs it.
     */
    public void iterPanel() {
        iCountPanel++;
        System.out.println("public void iterPanel() {  MAIN - iCountPanel   " + iCountPanel);
    }

    public int getiCountButton() {
        return iCountButton;
    }

    public void setiCountButton(int iCountButton) {
        this.iCountButton = iCountButton;
    }

    /**
     * The argument is not read; the increment applies to the static field that every instance
     * shares.
     */
    public void iterCountButton(int iCountButton) {
        this.iCountButton++;
    }
}
