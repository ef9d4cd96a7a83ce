import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This is the definition of a row of the parameter panel for a list parameter, with buttons to add
 * and delete values.
 * 
 */
public class ListPanel extends DataObj
{
    private static final long serialVersionUID = 7526472295622776147L;

    private JFrame frame;
    private JList list;

    /**
     * Constructor.
     * 
     * @param frame reference to the main application frame
     * @param row the definition of the parameter
     * @param index index of the parameter in the configuration
     * @param values the values shown in the list
     * @param removable true if the row gets a remove button
     * @param param_pnl reference to the parameter panel
     */
    public ListPanel(JFrame frame, ConfigRow row, int index, Vector values, boolean removable,
            ParamPanel param_pnl)
    {
        // The superclass registers this row as listener for its help and remove buttons. Those
        // events also arrive at the override below and must be passed on.
        super(row.getName(), removable, param_pnl);
        this.frame = frame;
        DefaultListModel model = new DefaultListModel();
        // The values are copied into the model, so later changes to the vector do not reach the
        // list.
        for (int i = 0; i < values.size(); ++i)
        {
            model.addElement(values.elementAt(i));
        }
        this.list = new JList(model);
        // Three rows show at once; the scroll pane handles longer lists.
        this.list.setVisibleRowCount(3);
        JPanel buttons = new JPanel();
        // "Add" and "Delete" differ from DataObj's "Help" and "Remove" because all four buttons
        // report to the same actionPerformed.
        buttons.add(this.createButton(ConfigReader.getCurrentLang("add_bt"), "Add"));
        buttons.add(this.createButton(ConfigReader.getCurrentLang("del_bt"), "Delete"));
        JPanel center = new JPanel(new BorderLayout());
        center.add(new JScrollPane(this.list), BorderLayout.CENTER);
        center.add(buttons, BorderLayout.EAST);
        this.add(center, BorderLayout.CENTER);
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e)
    {
        if ("Add".equals(e.getActionCommand()))
        {
            new ListAddDlg(this.frame, this.list).setVisible(true);
        }
        else if ("Delete".equals(e.getActionCommand()))
        {
            // getSelectedIndex is -1 when nothing is selected, and then no delete dialog opens.
            if (this.list.getSelectedIndex() >= 0)
            {
                new ListDelDlg(this.frame, this.list).setVisible(true);
            }
        }
        else
        {
            super.actionPerformed(e);
        }
    }
}
