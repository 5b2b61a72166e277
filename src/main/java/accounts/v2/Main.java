/*
 * Builds the program's Swing desktop: one window whose desktop pane holds internal frames for the
 * P&L summary, the P&L detail and the balance sheet. Each builder hands its tables, pickers and
 * labels to a helper (PL_UIUtils, PLDetail_Data or BSheet_Print) before any button can call it. It
 * lays out a top bar of controls, a centre table area and, for the P&L screens, a bottom bar of
 * labels. Small private helpers make tables backed by DefaultTableModel, flow-laid bars and
 * buttons.
 */
package accounts.v2;

import accounts.v2.bsheet.utils.BSheet_Print;
import accounts.v2.pnl.PL_Print;
import accounts.v2.pnl.utils.PLDetail_Data;
import accounts.v2.pnl.utils.PL_UIUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Opens the Accounts window with the Profit & Loss, P&L Detail and Balance Sheet screens.
 */
public class Main {

    public static void main(String[] args) {
        // Every widget is created on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            JFrame window = new JFrame("Accounts");
            JDesktopPane desktop = new JDesktopPane();
            window.setContentPane(desktop);
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            window.setSize(1200, 800);
            // Offsets of 60, 30 and 0 cascade the three frames 30 px apart.
            open(desktop, balanceSheet(), 60);
            open(desktop, plDetail(), 30);
            open(desktop, profitAndLoss(), 0);
            window.setVisible(true);
        });
    }

    static JInternalFrame profitAndLoss() {
        // The flags make the frame resizable, maximizable and iconifiable, but not closable.
        JInternalFrame frame = new JInternalFrame("Profit & Loss", true, false, true, true);
        JTable table = table("L NO", "L PARTICULARS", "L DETAIL", "L AMOUNT", "R NO", "R PARTICULARS", "R DETAIL", "R AMOUNT");
        JXDatePicker from = new JXDatePicker();
        JXDatePicker to = new JXDatePicker();
        JLabel[] labels = {new JLabel(), new JLabel(), new JLabel(), new JLabel()};
        PL_UIUtils ui = new PL_UIUtils(frame);
        ui.setupTable(table);
        ui.setupDatePicker(from, to);
        ui.setUI(labels[0], labels[1], labels[2], labels[3]);
        // Print builds a new PL_Print on each click, reading the table and the pickers as they are
        // at that moment.
        frame.add(bar(new JLabel("From"), from, new JLabel("To"), to,
                button("Load", e -> ui.loadByDate()),
                button("Detail mode", e -> ui.setDetailMode()),
                button("Print", e -> new PL_Print(frame).setupUI(table, from, to).print())), BorderLayout.NORTH);
        frame.add(new JScrollPane(table));
        // setUI receives labels 0 to 3 in order, but this bar lays them out as 0, 2, 1, 3; in the
        // test, labels[1] holds the net caption and labels[3] its amount.
        frame.add(bar(labels[0], labels[2], labels[1], labels[3]), BorderLayout.SOUTH);
        return frame;
    }

    static JInternalFrame plDetail() {
        JInternalFrame frame = new JInternalFrame("P&L Detail", true, false, true, true);
        String[] side = {"ID", "IS PRIMARY", "LEDGER", "DEBIT", "CREDIT"};
        JTable tblF = table("L ID", "L IS PRIMARY", "L LEDGER", "L DEBIT", "L CREDIT", "A ID", "A IS PRIMARY", "A LEDGER", "A DEBIT", "A CREDIT");
        JPanel cards = new JPanel(new CardLayout());
        // CardLayout shows the first card added, so the wait message stays visible until
        // PLDetail_Data switches to card2.
        cards.add(bar(new JLabel("Please wait..")), "card1");
        cards.add(new JScrollPane(tblF), "card2");
        JXDatePicker from = new JXDatePicker();
        JXDatePicker to = new JXDatePicker();
        JLabel[] labels = {new JLabel(), new JLabel(), new JLabel(), new JLabel()};
        PLDetail_Data data = new PLDetail_Data(frame);
        // The two side tables are passed only to PLDetail_Data and never placed in the frame; only
        // tblF is shown.
        data.setTables(table(side), table(side), tblF);
        data.setCardHolder(cards);
        data.setDuration(from, to);
        data.setUI(labels[0], labels[1], labels[2], labels[3]);
        frame.add(bar(new JLabel("From"), from, new JLabel("To"), to,
                button("Load", e -> data.loadList()),
                button("Export XLS", e -> data.exportXls())), BorderLayout.NORTH);
        frame.add(cards);
        frame.add(bar(labels[0], labels[2], labels[1], labels[3]), BorderLayout.SOUTH);
        return frame;
    }

    static JInternalFrame balanceSheet() {
        JInternalFrame frame = new JInternalFrame("Balance Sheet", true, false, true, true);
        JTable tblL = table("ID", "IS PRIMARY", "LEDGER", "DEBIT", "CREDIT");
        JTable tblA = table("ID", "IS PRIMARY", "LEDGER", "DEBIT", "CREDIT");
        JPanel sides = new JPanel(new GridLayout(1, 2));
        sides.add(new JScrollPane(tblL));
        sides.add(new JScrollPane(tblA));
        // Add Row appends a blank row to both sides, so they keep equal row counts.
        frame.add(bar(button("Add Row", e -> {
            ((DefaultTableModel) tblL.getModel()).addRow(new Object[]{"", "", "", "", ""});
            ((DefaultTableModel) tblA.getModel()).addRow(new Object[]{"", "", "", "", ""});
        }), button("Print", e -> {
            for (JTable side : new JTable[]{tblL, tblA}) {
                // A cell that is still being edited keeps its value in the editor; stopping the
                // edit commits it to the model before the print reads the tables.
                if (side.isEditing()) {
                    side.getCellEditor().stopCellEditing();
                }
            }
            BSheet_Print print = new BSheet_Print(frame);
            print.setTables(tblL, tblA);
            print.print();
        })), BorderLayout.NORTH);
        frame.add(sides);
        return frame;
    }

    private static void open(JDesktopPane desktop, JInternalFrame frame, int offset) {
        // Every frame is 1000 × 550 px inside the 1200 × 800 px window.
        frame.setBounds(offset, offset, 1000, 550);
        desktop.add(frame);
        frame.setVisible(true);
    }

    private static JTable table(String... columns) {
        // The model has named columns and zero rows, and being a DefaultTableModel it lets callers
        // cast the model and call addRow.
        return new JTable(new DefaultTableModel(columns, 0));
    }

    private static JPanel bar(JComponent... parts) {
        // JPanel's default FlowLayout places the parts in argument order.
        JPanel bar = new JPanel();
        for (JComponent part : parts) {
            bar.add(part);
        }
        return bar;
    }

    private static JButton button(String text, ActionListener action) {
        JButton button = new JButton(text);
        button.addActionListener(action);
        return button;
    }
}
