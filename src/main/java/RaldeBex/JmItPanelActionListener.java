/*
 * On an action, tints a given panel cyan, removes it from its parent panel, then revalidates and
 * repaints so the layout closes the gap it leaves.
 */
package RaldeBex;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JmItPanelActionListener implements ActionListener {

    JPanel panel;
    JPanel mainPanelCollectAnalytics, panel1;
    Connection conn;
    JScrollPane scrollerPanelBottom;

    public JmItPanelActionListener(JPanel panel, JPanel panel1, Connection conn, JPanel mainPanelCollectAnalytics, JScrollPane scrollerPanelBottom) {
        this.panel = panel;
        this.panel1 = panel1;
        this.conn = conn;
        this.mainPanelCollectAnalytics = mainPanelCollectAnalytics;
        this.scrollerPanelBottom = scrollerPanelBottom;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        panel.setBackground(Color.CYAN);
        System.out.println("JmItPanelActionListener  panel.getName() - " + panel.getName());

        // Removing alone does not trigger a new layout; revalidating the parent and the outer
        // panel recomputes sizes, and repaint clears the area the panel used.
        panel1.remove(panel);
        panel1.revalidate();
        mainPanelCollectAnalytics.repaint();
        mainPanelCollectAnalytics.revalidate();
    }

}
