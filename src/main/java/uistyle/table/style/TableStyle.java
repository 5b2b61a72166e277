/*
 * Wraps one JTable to make its header font bold, set the horizontal alignment of single columns
 * and remove every row.
 */
package uistyle.table.style;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Header style, column alignment and clearing of a table with a DefaultTableModel.
 */
public class TableStyle {

    public TableStyle(JTable table) {
        this.table = table;
    }

    public void changeHeader() {
        table.getTableHeader().setFont(table.getTableHeader().getFont().deriveFont(Font.BOLD));
    }

    public void cellAlign(int column, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        // Each call installs a new renderer that replaces any earlier one on that column; the
        // index counts in the column model's order.
        table.getColumnModel().getColumn(column).setCellRenderer(renderer);
    }

    /**
     * Works only with a DefaultTableModel; any other model throws ClassCastException.
     */
    public void clearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;

    JTable table;
}
