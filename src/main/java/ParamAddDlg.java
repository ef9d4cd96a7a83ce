import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This is the definition of a class for a dialog that serves to add further parameters from the
 * configuration to the parameter panel.
 * 
 */
public class ParamAddDlg extends JDialog implements ActionListener
{
    private static final long serialVersionUID = 7526472295622776147L;
    private JComboBox possible_params;
    private ParamPanel param_pnl;

    /**
     * The constructor of the class.
     * 
     * @param main_frame reference to the main application frame.
     * @param param_pnl reference to the parameter panel.
     */
    public ParamAddDlg(JFrame main_frame, ParamPanel param_pnl)
    {
        super(main_frame);
        this.param_pnl = param_pnl;
        this.setTitle(this.getCurrentLang("add_param"));
        GridBagLayout gbl = new GridBagLayout();
        this.setSize(300, 150);
        Dimension size = this.getOwner().getSize();
        // Puts the dialog's top-left corner at the centre of the owner frame, clamped at 0 on each
        // axis. For example, an owner at x=100 with width 800 gives x=500.
        this.setLocation((Math.max(0, this.getOwner().getX() + size.width / 2)), Math.max(0,
                (this.getOwner().getY() + (size.height) / 2)));
        // group the components
        JPanel main_pnl = new JPanel();
        main_pnl.setLayout(gbl);
        // fill space between dialog border and components
        JLabel fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(0, 1, 1, 1, 1.0, 0.0));
        fill_label = new JLabel(" ");
        // Invisible single-space labels fill grid cells around and between the real components.
        // Their weights take up the spare width and height, so the label, list and buttons stay
        // inset from the border.
        gbl.setConstraints(fill_label, this.setAllConstraints(4, 1, 1, 1, 1.0, 0.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(4, 2, 1, 1, 0.0, 1.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(4, 0, 1, 1, 0.0, 1.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(4, 4, 1, 1, 0.0, 1.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(8, 4, 1, 1, 1.0, 0.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(1, 3, 1, 1, 1.0, 1.0));
        main_pnl.add(fill_label);
        fill_label = new JLabel(" ");
        gbl.setConstraints(fill_label, this.setAllConstraints(7, 3, 1, 1, 1.0, 1.0));
        main_pnl.add(fill_label);
        // label to describe the drop down list of possible parameter to be added
        JLabel info_lbl = new JLabel(this.getCurrentLang("new_param") + ":",
                (SwingConstants.RIGHT));
        gbl.setConstraints(info_lbl, this.setAllConstraints(1, 1, 3, 1, 2.0, 0.0));
        main_pnl.add(info_lbl);
        // group the choice components
        this.possible_params = new JComboBox();
        // Offers only parameters that are not on the parameter panel yet, in configuration order.
        // Entries hold translated display text, not internal names.
        int param_count = ConfigReader.allParameters.size();
        for (int i = 0; i < param_count; ++i)
        {
            ConfigRow param = (ConfigRow) ConfigReader.allParameters.elementAt(i);
            if (!this.param_pnl.isShown(param.getName()))
            {
                this.possible_params.addItem(this.getCurrentLang(param.getName()));
            }
        }
        gbl.setConstraints(this.possible_params, this.setAllConstraints(5, 1, 3, 1, 1.0, 0.0));
        main_pnl.add(this.possible_params);
        // group the button components
        JButton button = new JButton(this.getCurrentLang("add_bt"));
        button.setActionCommand("Add");
        gbl.setConstraints(button, this.setAllConstraints(2, 3, 2, 1, 1.0, 0.0));
        button.addActionListener(this);
        main_pnl.add(button);
        button = new JButton(this.getCurrentLang("cancel_bt"));
        button.setActionCommand("Cancel");
        gbl.setConstraints(button, this.setAllConstraints(5, 3, 2, 1, 1.0, 0.0));
        button.addActionListener(this);
        main_pnl.add(button);
        getContentPane().add(main_pnl);
    }

    private String getCurrentLang(String id)
    {
        return ConfigReader.getCurrentLang(id);
    }

    /**
     * Maps translated display text back to a position in ConfigReader.allParameters. There is no
     * break, so if two parameters translate to the same text, the last one wins. Returns -1 when
     * nothing matches.
     */
    private int getIndexFromConfig(String name)
    {
        int index = -1;
        // go through the whole config_data-Vector
        int pos_count = ConfigReader.allParameters.size();
        for (int i = 0; i < pos_count; ++i)
        {
            // get the internally (english) used name
            String name_text = ((ConfigRow) ConfigReader.allParameters.elementAt(i)).getName();
            // get the name in current language
            name_text = this.getCurrentLang(name_text);
            // do the comparison
            if (name_text.equals(name))
            {
                index = i;
            }
        }
        return index;
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e)
    {
        // With an empty list the selected item is null, so the lookup returns -1. The panel
        // ignores a negative index, and the dialog just closes.
        if ("Add".equals(e.getActionCommand()))
        {
            // get the index of the config row from config reader
            int index = this.getIndexFromConfig((String) this.possible_params.getSelectedItem());
            // add the selected parameter to the parameter panel
            this.param_pnl.updateParameterPanel(index);
            // close the dialog
            this.hide();
            this.dispose();
        }
        else
        {
            if ("Cancel".equals(e.getActionCommand()))
            {
                // close the dialog without doing anything
                this.hide();
                this.dispose();
            }
        }
    }

    /**
     * Every cell fills its whole grid area; only position, span and weights vary between callers.
     */
    private GridBagConstraints setAllConstraints(int x, int y, int w, int h, double wx, double wy)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = wx;
        gbc.weighty = wy;
        return gbc;
    }
}
