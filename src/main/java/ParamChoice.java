import java.awt.HeadlessException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

import javax.swing.JComboBox;

/**
 * This class extends the class JComboBox by a filed for Param_Config_String.
 * 
 */
public class ParamChoice extends JComboBox
{
    /**
     * Relative path, tried first against the working directory and then as a classpath resource.
     */
    private static final String CONFIG_FILE_NAME = "config/omm_param.cfg";

    private boolean mandatory;
    /**
     * Parallel to the combo items: slot i holds the configuration string of item i. The array is
     * always at least as long as the item count.
     */
    private String[] ParamConfigString;

    /**
     * Constructor, inits the JComboBox.
     * 
     * @throws HeadlessException if graphics environment is headless
     */
    public ParamChoice() throws HeadlessException
    {
        super();
        init();
    }

    /**
     * Constructor, inits the JComboBox and sets the actual position to the given value.
     * 
     * @param index index of actual position
     * @throws HeadlessException if graphics environment is headless
     */
    public ParamChoice(final int index) throws HeadlessException
    {
        super();
        init();
        // An index beyond the list is ignored; -1 clears the selection.
        if (getItemCount() > index)
        {
            setSelectedIndex(index);
        }
    }

    /**
     * Additional Constructor, which sets a mandatory string (item) at the end of the combo box and
     * marks it as not changeable.
     * 
     * 
     * @param item Element that is mandatory as combo box element
     * @param mandatory Definition if this parameter is mandatory or optional
     * @throws HeadlessException if graphics environment is headless
     */
    @SuppressWarnings("unchecked")
    public ParamChoice(final String item, final boolean mandatory) throws HeadlessException
    {
        super();
        this.mandatory = mandatory;

        if (mandatory)
        {
            // The configuration file is not loaded here, so the box holds only this item. The
            // array gets length 1, with slot 0 filled from the file.
            ParamConfigString = new String[getItemCount() + 1];
            ParamConfigString[getItemCount()] = readParamConfigString(item);
            super.addItem(item);
            setLightWeightPopupEnabled(true);
        }
        else
        {
            init_prestring(item);
        }
    }

    /**
     * Constructor, sets a optional string ( item ) at the end of the combo box and marks it as
     * changeable.
     * 
     * @param item additional element that is definied as prefered but not mandatory
     * @throws HeadlessException if graphics environment is headless
     */
    public ParamChoice(final String item) throws HeadlessException
    {
        super();
        init_prestring(item);
    }

    private void init_prestring(String item)
    {
        init();

        /*
         * check if item is in list
         */

        boolean found = false;
        // Searches from the end, so the last matching entry is selected.
        for (int i = getItemCount(); i > 0; i--)
            if (item.equals(getItemAt(i - 1)))
            {
                setSelectedIndex(i - 1);
                found = true;
                break;
            }

        /*
         * add item if not in the list
         */
        if (!found)
        {
            // The array must grow before addItem so that slot getItemCount()-1 exists for the new
            // entry.
            String[] Definition = ParamConfigString;
            ParamConfigString = new String[getItemCount() + 1];
            for (int i = 0; i < getItemCount(); i++)
            {
                ParamConfigString[i] = Definition[i];
            }
            super.addItem(item);
            ParamConfigString[getItemCount() - 1] = "OPTION_STRING";

            setSelectedIndex(getItemCount() - 1);
        }
    }

    private void init()
    {
        LineNumberReader input_file = null;
        try
        {
            FileReader input = new FileReader(CONFIG_FILE_NAME);
            input_file = new LineNumberReader(input);
        }
        catch (FileNotFoundException fe)
        {
            InputStream is = this.getClass().getResourceAsStream(CONFIG_FILE_NAME);
            input_file = new LineNumberReader(new InputStreamReader(is));
        }
        try
        {
            // The array grows by one for every line, even a line that yields no item, so it can
            // end up longer than the item list.
            while (input_file.ready())
            {
                String[] temp = ParamConfigString;
                ParamConfigString = new String[getItemCount() + 1];
                for (int i = 0; i < getItemCount(); i++)
                {
                    ParamConfigString[i] = temp[i];
                }

                // The item name is the second double-quote-delimited piece of the first comma
                // field. The text before the opening quote is skipped. For example, the line p
                // "Mode",A adds item Mode with configuration string A.
                StringTokenizer tokenizeLine = new StringTokenizer(input_file.readLine(), ",");

                if (tokenizeLine.hasMoreTokens())
                {
                    StringTokenizer tokenizeToken = new StringTokenizer(tokenizeLine.nextToken(),
                            "\"");
                    tokenizeToken.nextToken();
                    if (tokenizeToken.hasMoreTokens())
                    {
                        super.addItem(tokenizeToken.nextToken());
                        if (tokenizeLine.hasMoreTokens())
                        {
                            // Without a second comma field, the item's slot stays null.
                            ParamConfigString[getItemCount() - 1] = tokenizeLine.nextToken();
                        }
                    }
                }

            }
            input_file.close();
        }
        catch (IOException e)
        {
            // On a read error, the items read so far are kept.
            e.printStackTrace();
        }
    }

    private String readParamConfigString(String name)
    {
        LineNumberReader input_file = null;
        try
        {
            try
            {
                FileReader input = new FileReader(CONFIG_FILE_NAME);
                input_file = new LineNumberReader(input);
            }
            catch (FileNotFoundException fe)
            {
                InputStream is = this.getClass().getResourceAsStream(CONFIG_FILE_NAME);
                input_file = new LineNumberReader(new InputStreamReader(is));
            }
            while (input_file.ready())
            {
                StringTokenizer tokenizeLine = new StringTokenizer(input_file.readLine(), ",");

                if (tokenizeLine.hasMoreTokens())
                {
                    StringTokenizer tokenizeToken = new StringTokenizer(tokenizeLine.nextToken(),
                            "\"");
                    tokenizeToken.nextToken();
                    // The item name is used as a regular expression against each configuration
                    // name. The second field of the first matching line is returned.
                    if (tokenizeToken.hasMoreTokens() && (name.matches(tokenizeToken.nextToken()))
                            && (tokenizeLine.hasMoreTokens()))
                    {
                        input_file.close();
                        return tokenizeLine.nextToken();
                    }
                }

            }
            input_file.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Returned both when no line matches and after a read error.
        return "NO_OPTION";
    }

    /**
     * Getter for Param_config_String of the selected item.
     * 
     * @return param_string
     */
    public String getParamConfigString()
    {
        // Requires a selection; with index -1 the array access throws
        // ArrayIndexOutOfBoundsException.
        return ParamConfigString[getSelectedIndex()];
    }
}
