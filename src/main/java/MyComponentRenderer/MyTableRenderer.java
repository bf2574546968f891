package MyComponentRenderer;

import javax.swing.table.DefaultTableCellRenderer;

// рендер клітинок таблиці
public class MyTableRenderer extends DefaultTableCellRenderer {
}
