import java.awt.BorderLayout;

import javax.swing.JTextField;

/**
 * This is the definition of a row of the parameter panel for a text parameter.
 * 
 */
public class StrPanel extends DataObj
{
    private static final long serialVersionUID = 7526472295622776147L;

    /**
     * Constructor for a parameter of the configuration.
     * 
     * @param row the definition of the parameter
     * @param index index of the parameter in the configuration
     * @param value the value shown in the text field
     * @param removable true if the row gets a remove button
     * @param param_pnl reference to the parameter panel
     */
    public StrPanel(ConfigRow row, int index, String value, boolean removable, ParamPanel param_pnl)
    {
        // Only the name is taken from the definition.
        this(row.getName(), value, removable, param_pnl);
    }

    /**
     * Constructor for a parameter that the configuration does not define.
     * 
     * @param name the name of the parameter
     * @param value the value shown in the text field
     * @param removable true if the row gets a remove button
     * @param param_pnl reference to the parameter panel
     */
    public StrPanel(String name, String value, boolean removable, ParamPanel param_pnl)
    {
        super(name, removable, param_pnl);
        // The field is not kept in a member; a null value gives an empty field.
        this.add(new JTextField(value), BorderLayout.CENTER);
    }
}
