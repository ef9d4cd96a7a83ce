import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This is the definition of one row of the parameter panel: the label with the translated name of
 * the parameter, a help button and, for a removable parameter, a remove button. The subclasses put
 * the value control into the centre of the row.
 * 
 */
public class DataObj extends JPanel implements ActionListener
{
    /**
     * All row classes use the same value.
     */
    private static final long serialVersionUID = 7526472295622776147L;

    /**
     * One DataObj for each row on the parameter panel.
     */
    public static Vector config_data = new Vector();

    private JLabel label;
    private ParamPanel param_pnl;

    /**
     * The radio buttons for true and false of a yes/no row, null for other rows.
     */
    protected JRadioButton rb_true;
    protected JRadioButton rb_false;

    /**
     * Constructor, creates the label and the buttons of the row and adds the row to config_data.
     * 
     * @param name the internal name of the parameter
     * @param removable true if the row gets a remove button
     * @param param_pnl reference to the parameter panel
     */
    public DataObj(String name, boolean removable, ParamPanel param_pnl)
    {
        super(new BorderLayout());
        // The component name holds the internal parameter name; actionPerformed and row lookups
        // use it, not the translated label.
        this.setName(name);
        this.param_pnl = param_pnl;
        // The two leading spaces are part of the label text, e.g. "  Server name".
        this.label = new JLabel("  " + ConfigReader.getCurrentLang(name));
        // The fixed width of 180 lines up the value controls of all rows; the height still follows
        // the font.
        this.label.setPreferredSize(new Dimension(180, this.label.getPreferredSize().height));
        this.add(this.label, BorderLayout.WEST);
        JPanel buttons = new JPanel();
        // The action commands stay in English and do not change when the language does, so
        // dispatch in actionPerformed is unaffected.
        buttons.add(this.createButton("?", "Help"));
        if (removable)
        {
            buttons.add(this.createButton("X", "Remove"));
        }
        this.add(buttons, BorderLayout.EAST);
        // This runs before the subclass constructor body, so rb_true is still null at this point
        // even for a yes/no row.
        config_data.add(this);
    }

    /**
     * Creates a button that reports to this row.
     * 
     * @param text the text of the button
     * @param command the action command of the button
     * @return the button
     */
    protected JButton createButton(String text, String command)
    {
        JButton button = new JButton(text);
        button.setActionCommand(command);
        button.addActionListener(this);
        return button;
    }

    /**
     * @return the label of the row
     */
    public JLabel getLabel()
    {
        return label;
    }

    /**
     * @return true if the row is a yes/no row
     */
    public boolean isBool()
    {
        // Only BoolPanel sets rb_true, so this is false for every other row.
        return rb_true != null;
    }

    /**
     * @param value which radio button is wanted
     * @return the radio button of a yes/no row for the given value
     */
    public JRadioButton getRB(boolean value)
    {
        return value ? rb_true : rb_false;
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e)
    {
        if ("Help".equals(e.getActionCommand()))
        {
            // getLocationOnScreen throws IllegalComponentStateException unless the button is
            // showing on screen.
            Point place = ((JComponent) e.getSource()).getLocationOnScreen();
            this.param_pnl.showInfoDlg(this.getName(), place.x, place.y);
        }
        else if ("Remove".equals(e.getActionCommand()))
        {
            this.param_pnl.removeParameter(this.getName());
        }
    }
}
