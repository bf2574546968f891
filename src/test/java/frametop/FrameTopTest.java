/*
 * Drives the program through its Swing window, one test per user job. The tests share state, in
 * name order. start builds a fresh wordsDB from the script named by the "schema" system property,
 * runs FrameTop.main and stores the components the tests reuse in static fields. Each job goes
 * through run, which performs the click or edit on the event thread. It also answers every
 * JOptionPane from the test thread and returns the last message shown. sql, value and dbColumns
 * read and change the database through the connection from FrameTopSQLiteConnection, so results
 * are checked on the grid and in the stored data.
 */
package frametop;

import static org.junit.Assert.*;

import PelviRix.FrameTopSQLiteConnection;
import RaldeBex.ComboModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One test a job of the program, through FrameTop.main on a fresh wordsDB made from wordsDB.sql in
 * surefire's working directory under target/.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FrameTopTest {

    /**
     * Given as answers to press, these become the value of a confirm dialog. Any dialog beyond the
     * given answers gets OK_OPTION.
     */
    static final int YES = JOptionPane.YES_OPTION, NO = JOptionPane.NO_OPTION;
    /**
     * These fields are set once in start and are not reset between tests. Rows, columns and tables
     * that one job adds are still there for the later jobs.
     */
    static JFrame frame;
    static Connection conn;
    static JTabbedPane tabs;
    static JSplitPane splitTable, splitAnalitic;
    static JComboBox combo;
    static JTable jtable;
    static JPanel panel1;

    @BeforeClass
    public static void start() throws Exception {
        // Removing the file first means the database holds only what the schema script makes plus
        // what the jobs add in this run.
        Files.deleteIfExists(Paths.get("wordsDB"));
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:wordsDB"); Statement st = c.createStatement()) {
            // The whole script is read as UTF-8 and passed in a single executeUpdate call on a
            // short-lived connection, which is closed before the program opens the file.
            st.executeUpdate(new String(Files.readAllBytes(Paths.get(System.getProperty("schema"))), "UTF-8"));
        }
        FrameTop.main(new String[0]);
        conn = FrameTopSQLiteConnection.getConnection();
        // If more than one JFrame is showing, the last one in Frame.getFrames wins. Hidden frames
        // are skipped.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isShowing()) {
                frame = (JFrame) f;
            }
        }
        // The tabs are taken by position: tab 1 must itself be the table split pane, and tab 0
        // must contain the analytics split pane somewhere inside it.
        tabs = find(frame, JTabbedPane.class, null);
        splitTable = (JSplitPane) tabs.getComponentAt(1);
        splitAnalitic = find((Container) tabs.getComponentAt(0), JSplitPane.class, null);
        // The bottom of the analytics split is a scroll pane. Its view is the panel that holds one
        // button row per table row, which later jobs count and press.
        panel1 = (JPanel) ((JScrollPane) splitAnalitic.getBottomComponent()).getViewport().getView();
        // With no text, find returns the first match in depth-first order, so these are the first
        // combo box and first table in the frame.
        combo = find(frame, JComboBox.class, null);
        jtable = find(frame, JTable.class, null);
    }

    @Test
    public void job01_startShowsWindowTabsAndFirstTable() {
        assertEquals("Петренко Іван. Футбольна аналітика.", frame.getTitle());
        assertEquals("Аналітика", tabs.getTitleAt(0));
        assertEquals("Таблиця", tabs.getTitleAt(1));
        // Assumes the schema script creates a football table with these four columns and that it
        // is the first one the combo selects.
        assertEquals("football", combo.getSelectedItem());
        assertEquals(Arrays.asList("ID", "team", "goals", "shots"), columns());
    }

    @Test
    public void job02_openTableFillsGridAndButtonRows() throws Exception {
        // These two rows stay for later jobs. job07 and job11 rely on 'Dynamo' being the first row
        // and having ID 1.
        sql("INSERT INTO football (team, goals, shots) VALUES ('Dynamo', '3', '7'), ('Shakhtar', '1', '4')");
        open("football");
        assertEquals(2, jtable.getRowCount());
        assertEquals("Shakhtar", jtable.getValueAt(1, 1));
        // One row panel per table row. Each panel has one component per column, and component 1 is
        // the button for the team column.
        assertEquals(2, panel1.getComponentCount());
        JPanel row = (JPanel) panel1.getComponent(1);
        assertEquals(4, row.getComponentCount());
        assertEquals("Shakhtar", ((JButton) row.getComponent(1)).getText());
    }

    @Test
    public void job03_addRowTakesNextId() throws Exception {
        open("football");
        int rows = jtable.getRowCount();
        press(button(splitTable, "Додати строку"));
        assertEquals(rows + 1, jtable.getRowCount());
        // The added row shows the highest ID now in the table, so the grid reloads the key that
        // the database gave the new row.
        assertEquals(value("SELECT max(ID) FROM football"), jtable.getValueAt(rows, 0));
    }

    @Test
    public void job04_editCellSavesItButNotTheId() throws Exception {
        open("football");
        // editCellAt returning false shows the ID column is not editable. edit returns null when
        // no dialog appeared, which means the change was saved quietly.
        assertFalse(jtable.editCellAt(0, 0));
        assertNull(edit(0, 3, "9"));
        assertEquals("9", value("SELECT shots FROM football WHERE ID = " + jtable.getValueAt(0, 0)));
        assertEquals("9", jtable.getValueAt(0, 3));

        // The UNIQUE code column lets a save fail. Putting 'a' into row 2 clashes with row 1, so
        // an error message appears and the stored value stays 'b'.
        sql("CREATE TABLE uniq (ID INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT UNIQUE); INSERT INTO uniq (code) VALUES ('a'), ('b')");
        open("uniq");
        assertTrue(edit(1, 1, "a").startsWith("Не вдалося зберегти зміну"));
        assertEquals("b", value("SELECT code FROM uniq WHERE ID = 2"));
    }

    @Test
    public void job05_deleteRowsAfterConfirmOnly() throws Exception {
        open("football");
        press(button(splitTable, "Додати строку"));
        press(button(splitTable, "Додати строку"));
        int rows = jtable.getRowCount();
        jtable.clearSelection();
        // With no selection the delete button only reports a message. The two rows just added are
        // then the ones selected for deletion.
        assertEquals("Не вибраний рядок для видалення", press(button(splitTable, "Видалити строку")));
        jtable.setRowSelectionInterval(rows - 2, rows - 1);
        // NO leaves the data unchanged. The selection is set again before YES in case the refused
        // delete reloaded the grid.
        press(button(splitTable, "Видалити строку"), NO);
        assertEquals(rows, value("SELECT count(*) FROM football"));
        jtable.setRowSelectionInterval(rows - 2, rows - 1);
        press(button(splitTable, "Видалити строку"), YES);
        assertEquals(rows - 2, value("SELECT count(*) FROM football"));
        assertEquals(rows - 2, jtable.getRowCount());
    }

    @Test
    public void job06_addColumnChecksTheName() throws Exception {
        open("football");
        JButton addColumn = button(splitTable, "Додати колонку");
        press(addColumn, "corners");
        assertEquals(Arrays.asList("ID", "team", "goals", "shots", "corners"), columns());
        assertTrue(dbColumns("football").contains("corners"));
        // Each rejected name shows a message and adds nothing, so the table keeps exactly the five
        // columns it had after 'corners'.
        assertEquals("Не ввели назву колонки .", press(addColumn, ""));
        assertEquals("не вірний символ(и)-", press(addColumn, "a-b"));
        assertEquals("Першим символом не може бути цифра !", press(addColumn, "1a"));
        assertEquals("Колонка з такою назвою вже існує .", press(addColumn, "corners"));
        assertEquals(5, dbColumns("football").size());
    }

    @Test
    public void job07_deleteColumnKeepsRowsAndKey() throws Exception {
        sql("ALTER TABLE football ADD fouls TEXT");
        open("football");
        JButton deleteColumn = button(splitTable, "Видалити колонку");
        jtable.clearSelection();
        assertEquals("Виберіть колонку для видалення", press(deleteColumn));
        jtable.setColumnSelectionInterval(0, 0);
        // Choosing the ID column and answering YES must still leave ID in the table, whatever
        // message is shown.
        press(deleteColumn, YES);
        assertTrue(dbColumns("football").contains("ID"));
        int rows = jtable.getRowCount();
        // A table named footballCopy already existing makes the column removal fail. This shows
        // the removal builds a table under that name, and that a failure leaves 'fouls' in place.
        sql("CREATE TABLE footballCopy (x TEXT)");
        jtable.setColumnSelectionInterval(columns().indexOf("fouls"), columns().indexOf("fouls"));
        assertTrue(press(deleteColumn, YES).startsWith("Не вдалося видалити колонку"));
        assertTrue(dbColumns("football").contains("fouls"));
        sql("DROP TABLE footballCopy");
        // Once the removal succeeds no further dialog appears, so the last message is the confirm
        // question itself.
        assertEquals("Видалити колонку - fouls ?", press(deleteColumn, YES));
        assertFalse(dbColumns("football").contains("fouls"));
        assertFalse(columns().contains("fouls"));
        assertEquals(rows, value("SELECT count(*) FROM football"));
        assertEquals("Dynamo", value("SELECT team FROM football WHERE ID = 1"));
        press(button(splitTable, "Додати строку"));
        // A row added after the rebuild still gets the highest ID, so the key and its
        // AUTOINCREMENT survive the column removal.
        assertEquals(value("SELECT max(ID) FROM football"), jtable.getValueAt(rows, 0));

        sql("CREATE TABLE single (ID INTEGER PRIMARY KEY AUTOINCREMENT); INSERT INTO single VALUES (NULL)");
        open("single");
        jtable.setColumnSelectionInterval(0, 0);
        // A table whose only column is ID refuses the removal and keeps that column.
        assertEquals("Цю колонку не можна видалити .", press(deleteColumn, YES));
        assertEquals(Arrays.asList("ID"), dbColumns("single"));
    }

    @Test
    public void job08_createTableChecksTheName() throws Exception {
        JButton addTable = button(splitTable, "Створити таблицю");
        press(addTable, "league");
        assertEquals("league", combo.getSelectedItem());
        // A new table gets these default columns in both the grid and the database, and the combo
        // switches to it.
        assertEquals(Arrays.asList("ID", "integer", "col", "col2"), columns());
        assertEquals(Arrays.asList("ID", "integer", "col", "col2"), dbColumns("league"));
        assertEquals("Введіть назву для нової таблиці .", press(addTable, ""));
        assertEquals("неприпустимий символ:  , #", press(addTable, "a b#"));
        assertEquals("Першим символом не може бути цифра !", press(addTable, "9x"));
        // None of the rejected names may reach sqlite_master.
        assertEquals(0, value("SELECT count(*) FROM sqlite_master WHERE name IN ('', 'a b#', '9x')"));
    }

    @Test
    public void job09_dropTableAfterConfirmOnly() throws Exception {
        sql("CREATE TABLE dropme (ID INTEGER PRIMARY KEY AUTOINCREMENT)");
        combo.addItem("dropme");
        combo.setSelectedItem("dropme");
        // Item 0 of the combo's popup menu drops the selected table after a confirm dialog.
        JMenuItem drop = (JMenuItem) combo.getComponentPopupMenu().getComponent(0);
        press(drop, NO);
        assertEquals(1, value("SELECT count(*) FROM sqlite_master WHERE name = 'dropme'"));
        press(drop, YES);
        assertEquals(0, value("SELECT count(*) FROM sqlite_master WHERE name = 'dropme'"));
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            items.add(combo.getItemAt(i));
        }
        assertFalse(items.contains("dropme"));
        assertTrue(items.contains("football"));
        // After the drop the list is rebuilt from the database, and SQLite's own sqlite_sequence
        // table never appears in it.
        assertFalse(items.contains("sqlite_sequence"));
    }

    @Test
    public void job10_collapseTableTools() throws Exception {
        press(button(splitTable, "^"));
        // "^" collapses the tool area by moving the divider to the top edge, position 0 or 1.
        assertTrue(splitTable.getDividerLocation() <= 1);
    }

    @Test
    public void job11_countOnCell() throws Exception {
        open("football");
        JPanel row = (JPanel) panel1.getComponent(0);
        JButton goals = (JButton) row.getComponent(2);
        // goals is stored as text, so the expected count is the stored string parsed and
        // incremented, for example "3" becomes "4".
        String before = (String) value("SELECT goals FROM football WHERE ID = " + jtable.getValueAt(0, 0));
        press(goals);
        String after = String.valueOf(Integer.parseInt(before) + 1);
        assertEquals(after, goals.getText());
        assertEquals(after, value("SELECT goals FROM football WHERE ID = " + jtable.getValueAt(0, 0)));
        // Pressing a button over a non-numeric cell shows "ОЙ" and leaves the stored team name as
        // it was.
        assertEquals("ОЙ", press((JButton) row.getComponent(1)));
        assertEquals("Dynamo", value("SELECT team FROM football WHERE ID = " + jtable.getValueAt(0, 0)));
    }

    @Test
    public void job12_switchButtonOffAndOn() throws Exception {
        open("football");
        JButton button = (JButton) ((JPanel) panel1.getComponent(0)).getComponent(1);
        // The button's first popup item toggles it: the first press disables it and a second press
        // enables it again.
        JMenuItem item = (JMenuItem) button.getComponentPopupMenu().getComponent(0);
        press(item);
        assertFalse(button.isEnabled());
        press(item);
        assertTrue(button.isEnabled());
    }

    @Test
    public void job13_removeButtonRow() throws Exception {
        open("football");
        int rows = panel1.getComponentCount();
        JPanel row = (JPanel) panel1.getComponent(0);
        // Item 0 of a row panel's own popup menu removes that panel from panel1.
        press((JMenuItem) row.getComponentPopupMenu().getComponent(0));
        assertEquals(rows - 1, panel1.getComponentCount());
        assertFalse(Arrays.asList(panel1.getComponents()).contains(row));
    }

    @Test
    public void job14_layOutBoard() throws Exception {
        Container analytics = (Container) splitAnalitic.getTopComponent();
        List<JTextField> fields = new ArrayList<JTextField>();
        // The first two text fields of the analytics area are taken to be the row count and then
        // the column count.
        collect(analytics, JTextField.class, fields);
        JButton edit = button(analytics, "Редагувати робочу область");
        fields.get(0).setText("2");
        fields.get(1).setText("x");
        // A non-numeric count shows a message. The grid is only changed once both fields hold
        // numbers, here 2 rows by 3 columns.
        assertEquals("Введіть кількість рядків та колонок", press(edit));
        fields.get(1).setText("3");
        press(edit);
        GridLayout grid = (GridLayout) panel1.getLayout();
        assertEquals(2, grid.getRows());
        assertEquals(3, grid.getColumns());
    }

    @Test
    public void job15_addEventRows() throws Exception {
        JButton addEvent = button(splitAnalitic, "AddEvent");
        int rows = panel1.getComponentCount();
        press(addEvent);
        press(addEvent);
        assertEquals(rows + 2, panel1.getComponentCount());
        JPanel first = (JPanel) panel1.getComponent(rows), second = (JPanel) panel1.getComponent(rows + 1);
        // Each AddEvent row has seven components, and two rows in a row get different colours: one
        // green, one dark grey, in either order.
        assertEquals(7, first.getComponentCount());
        assertEquals(7, second.getComponentCount());
        List<Color> colors = Arrays.asList(first.getBackground(), second.getBackground());
        assertTrue(colors.contains(Color.GREEN));
        assertTrue(colors.contains(Color.DARK_GRAY));
        press((JMenuItem) first.getComponentPopupMenu().getComponent(0));
        assertEquals(rows + 1, panel1.getComponentCount());
        assertFalse(Arrays.asList(panel1.getComponents()).contains(first));
    }

    @Test
    public void job16_collapseBoardTools() throws Exception {
        press(button(splitAnalitic, "^"));
        assertTrue(splitAnalitic.getDividerLocation() <= 1);
    }

    @Test
    public void job17_comboModelsOverResultSets() throws Exception {
        sql("CREATE TABLE IF NOT EXISTS cup (ID INTEGER PRIMARY KEY AUTOINCREMENT)");
        FrameTopMyComboBoxModelColect colect = new FrameTopMyComboBoxModelColect(conn.getMetaData().getTables(null, null, null, null));
        // This model is expected to list every table except sqlite_sequence, to select its first
        // entry and to fire the combo's listener once when the selection changes.
        int tables = (Integer) value("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name != 'sqlite_sequence'");
        assertEquals(tables, colect.getSize());
        assertEquals(colect.getElementAt(0), colect.getSelectedItem());
        JComboBox box = new JComboBox(colect);
        List<Object> picked = new ArrayList<Object>();
        box.addActionListener(e -> picked.add(box.getSelectedItem()));
        colect.setSelectedItem(colect.getElementAt(1));
        assertEquals(Arrays.asList(colect.getElementAt(1)), picked);
        sql("CREATE TABLE cup2 (ID INTEGER PRIMARY KEY AUTOINCREMENT)");
        colect.addComboElements(conn.getMetaData().getTables(null, null, null, null));
        // Reading the metadata again after cup2 exists adds just one entry, so tables already
        // listed are not added twice.
        assertEquals(tables + 1, colect.getSize());

        Statement st = conn.createStatement();
        // ComboModel takes any result set, so here its size counts sqlite_sequence too.
        // setDataSource swaps in another query and reads the given column, 1 being team.
        ComboModel model = new ComboModel(st.executeQuery("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name"), new JComboBox());
        assertEquals(value("SELECT count(*) FROM sqlite_master WHERE type = 'table'"), model.getSize());
        assertEquals(model.getElementAt(0), model.getSelectedItem());
        model.setDataSource(st.executeQuery("SELECT team FROM football ORDER BY ID"), 1);
        assertEquals("Dynamo", model.getElementAt(0));
        assertEquals(value("SELECT count(*) FROM football"), model.getSize());
        st.close();
    }

    /** Chooses a table in the combo and presses "Оновити таблицю". */
    static void open(String table) throws Exception {
        combo.setSelectedItem(table);
        press(button(splitTable, "Оновити таблицю"));
    }

    static String press(AbstractButton b, Object... answers) throws Exception {
        // The button is clicked on the event thread. Its dialogs take the answers in order, and
        // the last message shown is returned.
        return run(b::doClick, answers);
    }

    /** Types the text into a cell and ends the edit, as a user does; returns the message shown. */
    static String edit(int row, int column, String text) throws Exception {
        return run(() -> {
            jtable.editCellAt(row, column);
            ((JTextField) jtable.getEditorComponent()).setText(text);
            jtable.getCellEditor().stopCellEditing();
        });
    }

    /**
     * Runs the action on the event thread and answers each JOptionPane it shows, in turn, with the
     * given answers (an input dialog gets its input, then OK); returns the last message shown.
     */
    static String run(Runnable action, Object... answers) throws Exception {
        Deque<Object> queue = new ArrayDeque<Object>(Arrays.asList(answers));
        // The list starts with null, so run returns null when the action showed no dialog.
        List<String> messages = new ArrayList<String>(Arrays.asList((String) null));
        AtomicBoolean done = new AtomicBoolean();
        // invokeLater lets the test thread go on answering dialogs. A modal dialog opened by the
        // action runs its own event loop, so the invokeAndWait calls below still run while it
        // waits.
        EventQueue.invokeLater(() -> {
            try {
                action.run();
            } finally {
                done.set(true);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done.get()) {
            // The test fails if the action has not finished within 10 seconds, for example because
            // a dialog was never answered.
            assertTrue("no answer", System.currentTimeMillis() < end);
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((Container) w, JOptionPane.class, null) : null;
                    if (pane != null) {
                        messages.add(String.valueOf(pane.getMessage()).trim());
                        Object answer = queue.isEmpty() ? JOptionPane.OK_OPTION : queue.poll();
                        // An input dialog takes the answer as its text and is then closed with OK.
                        // For example, press(addColumn, "a-b") types "a-b", then answers the
                        // follow-up error dialog with OK and returns its message.
                        if (pane.getWantsInput()) {
                            pane.setInputValue(answer);
                            answer = JOptionPane.OK_OPTION;
                        }
                        pane.setValue(answer);
                    }
                }
            });
            // Polling every 20 ms gives the event thread time to show the next dialog.
            Thread.sleep(20);
        }
        // An empty task waits until events queued by the action have run before the message is
        // read.
        EventQueue.invokeAndWait(() -> { });
        return messages.get(messages.size() - 1);
    }

    static JButton button(Container root, String text) {
        return find(root, JButton.class, text);
    }

    /**
     * Depth-first search that returns the first match. A non-null text is compared with getText
     * after a cast to AbstractButton, so a text can only be given for button types.
     */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        List<T> found = new ArrayList<T>();
        collect(root, type, found);
        for (T c : found) {
            if (text == null || text.equals(((AbstractButton) c).getText())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Walks every descendant, including the contents of matched containers, in child order.
     */
    static <T extends Component> void collect(Container root, Class<T> type, List<T> found) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    /**
     * Reads the headings from the grid, which may differ from the stored columns that dbColumns
     * reads.
     */
    static List<String> columns() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < jtable.getColumnCount(); i++) {
            names.add(jtable.getColumnName(i));
        }
        return names;
    }

    /**
     * Reads the column names from JDBC metadata for the table, so the stored schema can be checked
     * separately from the grid.
     */
    static List<String> dbColumns(String table) throws SQLException {
        List<String> names = new ArrayList<String>();
        try (ResultSet rs = conn.getMetaData().getColumns(null, null, table, null)) {
            while (rs.next()) {
                names.add(rs.getString("COLUMN_NAME"));
            }
        }
        return names;
    }

    static void sql(String sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    static Object value(String sql) throws SQLException {
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Returns the first column of the first row, or null when the query returns no rows.
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
