import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the definition of a class for a panel that contains all the visible parameters. In here
 * the parameters are initialized, shown, and updated (either as a whole (i.e. after first load) or
 * individually (i.e. after adding or enabling a single new parameter)).
 * 
 */
public class ParamPanel extends JPanel
{

    private JPanel para_pnl;
    private JScrollPane conf_pnl;

    private JFrame main_frame;
    private InfoDlg dialog;

    private GridBagLayout gbl;
    /**
     * Next free grid row. It is never decremented on removal, so new rows always go below existing
     * ones; gaps left by removed rows are harmless in a GridBagLayout.
     */
    private int paramCount;

    public JFrame getFrame()
    {
        return main_frame;
    }

    /**
     * The order must match the component order of para_pnl, because removeParameter uses one index
     * to remove from both.
     */
    private Vector namesOfParams; // collect the names of the parameters that are actually shown

    private static final long serialVersionUID = 7526472295622776147L;

    /**
     * Constructor, initializes all the parameters.
     * 
     * @param frame reference to the main application frame.
     */
    public ParamPanel(JFrame frame)
    {
        this.setLayout(new BorderLayout());
        this.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.namesOfParams = new Vector();
        this.main_frame = frame;
        this.initParameterPanel();
    }

    /**
     * Initialize the parameter panel.
     */
    public void initParameterPanel()
    {
        // group the components
        this.gbl = new GridBagLayout();
        this.para_pnl = new JPanel();
        para_pnl.setLayout(this.gbl);
        int vect_size = ConfigReader.allParameters.size();
        this.paramCount = 0;
        ConfigRow row;
        for (int i = 0; i < vect_size; ++i)
        {
            // ignore all parameters that are not shown currently
            row = (ConfigRow) ConfigReader.allParameters.elementAt(i);
            // Required parameters are always shown. Their panels get false as the flag that
            // parameters added later always receive as true.
            if (row.isRequired() || row.isShown())
            {
                // boolean parameter are listed in a radio button pair
                if (row.getType() == 1)
                {
                    BoolPanel temp = new BoolPanel(row, i, 0, !row.isRequired(), this);
                    gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                            1.0));
                    // paramCount equals the current vector size here, so this is an append.
                    this.namesOfParams.add(this.paramCount, row.getName());
                    this.para_pnl.add(temp);
                }
                // list parameter are shown within a combo box
                else if (row.isList())
                {
                    ListPanel temp = new ListPanel(this.main_frame, row, i, new Vector(), !row
                            .isRequired(), this);
                    gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                            1.0));
                    this.namesOfParams.add(this.paramCount, row.getName());
                    this.para_pnl.add(temp);
                }
                // all other parameter are listed in text fields
                else
                {
                    StrPanel temp = new StrPanel(row, i, "", !row.isRequired(), this);
                    gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                            1.0));
                    this.namesOfParams.add(this.paramCount, row.getName());
                    this.para_pnl.add(temp);
                }
                ++this.paramCount;
            }
        }
        // put the parameter panel into the the configuration panel
        this.conf_pnl = new JScrollPane();
        TitledBorder border = BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED), this.getCurrentLang("conf_headline"));
        this.conf_pnl.setBorder(border);
        this.conf_pnl.setViewportView(para_pnl);
        this.add(this.conf_pnl, BorderLayout.CENTER);
    }

    /**
     * This method takes the name of an additional parameter inserts it into the parameter panel if
     * it is not shown there, yet.
     * 
     * @param param_name the name of the additional parameter
     * @return true if the parameter was added from the configuration, otherwise false
     */
    public boolean addParameter(String param_name)
    {
        // Create and add parameter entry
        if (this.namesOfParams.indexOf(param_name) < 0)
        {
            int index = ConfigReader.getIndexFromConfig(param_name);
            if (index < 0)
            {
                this.updateParameterPanel(param_name);
                return false;
            }
            else
            {
                this.updateParameterPanel(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first text whose system id and language match the current language. Otherwise it
     * falls back to the id itself.
     */
    private String getCurrentLang(String id)
    {
        for (int i = 0; i < ConfigReader.allTexts.size(); ++i)
        {
            LanguageText temp = (LanguageText) ConfigReader.allTexts.elementAt(i);
            if (temp.isSysText(id) && temp.isLanguage(ConfigReader.language))
            {
                return temp.getText();
            }
        }
        return id;
    }

    /**
     * This method sets all the text fields for parameter tittles, bool parameters, and the
     * parameter panel tittle to the proper language.
     */
    public void setTexts()
    {
        TitledBorder border = BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED), this.getCurrentLang("conf_headline"));
        this.conf_pnl.setBorder(border);
        // set the texts for all the parameter titles
        int size_data = DataObj.config_data.size();
        for (int i = 0; i < size_data; ++i)// initialize the text objects
        {
            DataObj data = (DataObj) DataObj.config_data.elementAt(i);
            // The two leading spaces indent the title from the panel edge.
            data.getLabel().setText("  " + this.getCurrentLang(data.getName()));
            if (data.isBool())
            {
                data.getRB(true).setText(this.getCurrentLang("bool_true"));
                data.getRB(false).setText(this.getCurrentLang("bool_false"));
            }
        }
    }

    /**
     * This method checks whether the parameter (defined by the name of it) is visible in the
     * parameter panel.
     * 
     * @param name the name of the parameter to be found
     * @return true if the parameter is shown, false otherwise
     */
    public boolean isShown(String name)
    {
        if (this.namesOfParams.indexOf(name) < 0)
        {
            return false;
        }
        return true;
    }

    /**
     * This method enables a parameter that has been in disabled state.
     * 
     * @param index index of the parameter to be enabled
     */
    public void updateParameterPanel(int index)
    {
        // A negative index is ignored, including -1 from the lookups in ParamAddDlg and
        // ConfigReader.
        if (index < 0)
        {
            return;
        }
        ConfigRow row = (ConfigRow) ConfigReader.allParameters.elementAt(index);
        // insert the parameter into the parameter panel
        this.para_pnl.setLayout(this.gbl);
        // insert boolean parameters into a radio button pair
        if (row.getType() == 1)
        {
            BoolPanel temp = new BoolPanel(row, index, 0, true, this);
            this.gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                    1.0));
            // Appending keeps the names aligned with the components of para_pnl.
            this.namesOfParams.add(row.getName());
            this.para_pnl.add(temp);
        }
        // insert list parameter into a pre populated drop down list
        else if (row.isList())
        {
            ListPanel temp = new ListPanel(this.main_frame, row, index, new Vector(), true, this);
            this.gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                    1.0));
            this.namesOfParams.add(row.getName());
            this.para_pnl.add(temp);
        }
        else
        // add all other parameters into a text field
        {
            StrPanel temp = new StrPanel(row, index, "", true, this);
            this.gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0,
                    1.0));
            this.namesOfParams.add(row.getName());
            this.para_pnl.add(temp);
        }
        ++this.paramCount;
        // update the parameter panel visualization
        this.conf_pnl.setViewportView(para_pnl);
        this.add(this.conf_pnl, BorderLayout.CENTER);
        this.conf_pnl.doLayout();
        this.para_pnl.doLayout();
    }

    /**
     * This method enables a additionally defined parameter.
     * 
     * @param name name the name of the new parameter
     */
    public void updateParameterPanel(String name)
    {
        // Create and add an input field for all the new parameters that are not listed in the
        // configuration panel
        StrPanel temp = new StrPanel(name, "", true, this);
        // Rows added by name are always text fields, whatever type the value has.
        this.gbl.setConstraints(temp, this.setAllConstraints(0, this.paramCount, 1, 1, 1.0, 1.0));
        this.namesOfParams.add(name);
        this.para_pnl.add(temp);
        ++this.paramCount;
        // update the parameter panel visualization
        this.conf_pnl.setViewportView(para_pnl);
        this.add(this.conf_pnl, BorderLayout.CENTER);
        this.conf_pnl.doLayout();
        this.para_pnl.doLayout();
    }

    /**
     * Remove a parameter from the panel.
     * 
     * @param param_name the name of the parameter to be removed
     */
    public void removeParameter(String param_name)
    {
        // This one index removes both the name and the component; it relies on the two lists
        // staying aligned.
        int index = this.namesOfParams.indexOf(param_name);
        if (index >= 0)
        {
            // remove the parameter from the panel
            this.namesOfParams.remove(index);
            this.para_pnl.remove(index);
            // remove the parameter from the list of parameters
            for (int i = 0; i < DataObj.config_data.size(); ++i)
            {
                if (((DataObj) DataObj.config_data.elementAt(i)).getName().equals(param_name))
                {
                    // Removes every entry with this name. The i-- offsets the shift after removal,
                    // so the next element is not skipped.
                    DataObj.config_data.removeElementAt(i--);
                }
            }
        }
        // update the parameter panel visualization
        this.conf_pnl.setViewportView(para_pnl);
        this.add(this.conf_pnl, BorderLayout.CENTER);
        this.conf_pnl.doLayout();
        this.para_pnl.doLayout();
    }

    /**
     * Method that creates an information dialog at given position.
     * 
     * @param helpKey the help key handed to the information dialog
     * @param p_x x coordinate of dialog
     * @param p_y y coordinate of dialog
     */
    public void showInfoDlg(String helpKey, int p_x, int p_y)
    {
        // Only one info dialog is open at a time; the previous one is disposed first.
        if (this.dialog != null)
        {
            this.dialog.hide();
            this.dialog.dispose();
        }
        this.dialog = new InfoDlg(this.main_frame, helpKey);
        Dimension size = this.dialog.getSize();
        // Places the dialog's right edge at p_x. For example, a width of 200 with p_x=500 gives
        // x=300.
        this.dialog.setLocation(p_x - size.width, p_y - size.width / 2);
        this.dialog.show();
    }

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
