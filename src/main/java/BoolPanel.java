import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This is the definition of a row of the parameter panel for a yes/no parameter.
 * 
 */
public class BoolPanel extends DataObj
{
    private static final long serialVersionUID = 7526472295622776147L;

    /**
     * Constructor.
     * 
     * @param row the definition of the parameter
     * @param index index of the parameter in the configuration
     * @param value 1 selects the true button, 0 the false button
     * @param removable true if the row gets a remove button
     * @param param_pnl reference to the parameter panel
     */
    public BoolPanel(ConfigRow row, int index, int value, boolean removable, ParamPanel param_pnl)
    {
        super(row.getName(), removable, param_pnl);
        // Only 0 selects the false button; any other value, such as 2 or -1, selects the true one,
        // so exactly one button starts selected.
        this.rb_true = new JRadioButton(ConfigReader.getCurrentLang("bool_true"), value != 0);
        this.rb_false = new JRadioButton(ConfigReader.getCurrentLang("bool_false"), value == 0);
        // The group keeps the two buttons mutually exclusive, so a yes/no row always holds exactly
        // one value.
        ButtonGroup group = new ButtonGroup();
        group.add(this.rb_true);
        group.add(this.rb_false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(this.rb_true);
        buttons.add(this.rb_false);
        // DataObj fills WEST and EAST, which leaves CENTER for the value control.
        this.add(buttons, BorderLayout.CENTER);
    }
}
