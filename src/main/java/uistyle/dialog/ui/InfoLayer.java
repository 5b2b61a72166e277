/*
 * Lays a centred message label over an internal frame on a transparent glass pane and shows or
 * hides it. build must run first, because setMessage and hideLayer act on whatever glass pane the
 * frame holds at that time.
 */
package uistyle.dialog.ui;

import java.awt.GridBagLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A message laid over a frame on its glass pane.
 */
public class InfoLayer {

    public InfoLayer(JInternalFrame frame, boolean visible) {
        this.frame = frame;
        this.visible = visible;
    }

    public InfoLayer build(String message) {
        JPanel layer = new JPanel(new GridBagLayout());
        layer.setOpaque(false);
        // GridBagLayout with a single child centres it.
        layer.add(label);
        label.setText(message);
        frame.setGlassPane(layer);
        layer.setVisible(visible);
        return this;
    }

    public void setMessage(String message) {
        label.setText(message);
        frame.getGlassPane().setVisible(true);
    }

    public void hideLayer() {
        frame.getGlassPane().setVisible(false);
    }

    JInternalFrame frame;
    boolean visible;
    JLabel label = new JLabel();
}
