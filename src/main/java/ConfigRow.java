/**
 * This class holds the definition of one parameter as read from the configuration.
 * 
 */
public class ConfigRow
{
    private String name;
    private int type;
    private boolean required;
    private boolean shown;

    /**
     * Constructor.
     * 
     * @param name internal (English) name, also the text and help key of the parameter
     * @param type 1 yes/no, 2 text, 3 list
     * @param required the parameter is always shown and cannot be removed
     * @param shown the parameter is shown at start and can be removed
     */
    public ConfigRow(String name, int type, boolean required, boolean shown)
    {
        // The fields are set only here and have no setters, so a row never changes after it is
        // read.
        this.name = name;
        this.type = type;
        this.required = required;
        this.shown = shown;
    }

    /**
     * @return the internal (English) name of the parameter
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the type of the parameter: 1 yes/no, 2 text, 3 list
     */
    public int getType()
    {
        return type;
    }

    /**
     * @return true if the parameter holds a list of values
     */
    public boolean isList()
    {
        // Only type 3 counts as a list; yes/no and text rows are told apart through getType.
        return type == 3;
    }

    /**
     * @return true if the parameter is always shown and cannot be removed
     */
    public boolean isRequired()
    {
        return required;
    }

    /**
     * @return true if the parameter is shown at start
     */
    public boolean isShown()
    {
        return shown;
    }
}
