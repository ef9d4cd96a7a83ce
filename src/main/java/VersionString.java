/**
 * This class gives the version of the application.
 * 
 */
public class VersionString
{
    /**
     * @return the version of the application
     */
    public String toString()
    {
        // The About box shows this as "Version 1.0".
        return "1.0";
    }
}
