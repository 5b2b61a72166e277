/*
 * Shows a file chooser inside an internal frame and, when the user approves, writes selected
 * columns of a JTable to an .xls workbook with Apache POI. The constructor wires the chooser to
 * save, and save builds one sheet: a header row, then one text row per table row.
 */
package com.peasx.desktop.utils.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Asks for a file and writes the given columns of the table to it as an .xls sheet under the
 * header row.
 */
public class Table_XLSExport extends JInternalFrame {

    public Table_XLSExport(JTable table, String[] header, int[] columns) {
        super("EXPORT XLS", true, true);
        this.table = table;
        this.header = header;
        this.columns = columns;
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        // Approve and cancel both arrive here; the frame disposes itself either way, after save
        // has returned.
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                save(chooser.getSelectedFile());
            }
            dispose();
        });
        add(chooser);
        pack();
    }

    private void save(File file) {
        // A name lacking .xls in any letter case gets it appended, so report becomes report.xls,
        // while REPORT.XLS is kept as it is.
        if (!file.getName().toLowerCase().endsWith(".xls")) {
            file = new File(file.getPath() + ".xls");
        }
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            // One right-aligned style is created once and shared by every data cell.
            CellStyle right = book.createCellStyle();
            right.setAlignment(HorizontalAlignment.RIGHT);
            Row head = sheet.createRow(0);
            for (int c = 0; c < header.length; c++) {
                head.createCell(c).setCellValue(header[c]);
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    // Sheet row r+1 cell c takes the table's value at column columns[c] as text,
                    // so numbers are stored as strings and a null cell becomes the text null;
                    // columns {2, 3} put table columns 2 and 3 into sheet columns A and B.
                    row.createCell(c).setCellValue(String.valueOf(table.getValueAt(r, columns[c])));
                    row.getCell(c).setCellStyle(right);
                }
            }
            book.write(out);
        } catch (IOException ex) {
            // Write failures are shown in a message dialog.
            JOptionPane.showMessageDialog(this, ex.toString());
        }
    }

    JTable table;
    String[] header;
    int[] columns;
    JFileChooser chooser = new JFileChooser();
}
