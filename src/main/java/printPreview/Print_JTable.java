/*
 * Builds an internal frame that fills a compiled JasperReports file with a table model's rows and
 * the given parameters, then shows the result in a JRViewer.
 */
package printPreview;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Fills a compiled report with the table's rows, fields COLUMN_n being column n, and previews it.
 */
public class Print_JTable extends JInternalFrame {

    public Print_JTable(String title, String fileName, Map<String, String> hm, JTable table) {
        super(title, true, true, true, true);
        try {
            // The map is copied into a Map<String, Object> because fillReport takes that type; a
            // JRException puts its text in a label in place of the viewer.
            add(new JRViewer(JasperFillManager.fillReport(fileName, new HashMap<String, Object>(hm),
                    new JRTableModelDataSource(table.getModel()))));
        } catch (JRException ex) {
            add(new JLabel(ex.toString()));
        }
        pack();
    }
}
