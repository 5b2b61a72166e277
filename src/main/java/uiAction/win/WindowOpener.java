package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Opens a frame in the desktop that holds the calling frame.
 */
public class WindowOpener {

    public WindowOpener(JInternalFrame frame) {
        this.frame = frame;
    }

    public void Open(JInternalFrame child) {
        frame.getDesktopPane().add(child);
        child.setVisible(true);
        try {
            child.setSelected(true);
        } catch (PropertyVetoException ex) {
            // the frame stays unselected
        }
    }

    /**
     * Opens the child filling the desktop.
     */
    public void OpenDown(JInternalFrame child) {
        JDesktopPane desktop = frame.getDesktopPane();
        child.setBounds(0, 0, desktop.getWidth(), desktop.getHeight());
        Open(child);
    }

    JInternalFrame frame;
}
