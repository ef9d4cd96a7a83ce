import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * This class reads the parameter definitions and the language texts from the files under config/
 * and holds them for the whole application, together with the current language.
 * 
 */
public class ConfigReader
{
    private static final String PARAMETERS_FILE = "config/parameters.cfg";
    private static final String TEXTS_FILE = "config/texts.cfg";

    /**
     * All parameter definitions (ConfigRow), in the order of the parameters file.
     */
    public static Vector allParameters = new Vector();

    /**
     * All language texts (LanguageText), in the order of the texts file.
     */
    public static Vector allTexts = new Vector();

    /**
     * Id of the current language: 0 English, 1 German.
     */
    public static int language = 0;

    /**
     * Runs once, on first use of the class. Only an IOException is caught: it is printed, and the
     * vectors keep whatever lines were read before it.
     */
    static
    {
        try
        {
            // one parameter a line: name;type;required;shown
            BufferedReader input = open(PARAMETERS_FILE);
            for (String line = input.readLine(); line != null; line = input.readLine())
            {
                // Boolean.parseBoolean gives true only for "true" in any case; every other text
                // gives false.
                String[] fields = line.split(";");
                allParameters.add(new ConfigRow(fields[0], Integer.parseInt(fields[1]), Boolean
                        .parseBoolean(fields[2]), Boolean.parseBoolean(fields[3])));
            }
            input.close();
            // one text a line: key;language id;text
            input = open(TEXTS_FILE);
            for (String line = input.readLine(); line != null; line = input.readLine())
            {
                // The limit of 3 keeps any ';' inside the text, e.g. "a;0;x;y" gives the text
                // "x;y".
                String[] fields = line.split(";", 3);
                allTexts.add(new LanguageText(fields[0], Integer.parseInt(fields[1]), fields[2]));
            }
            input.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A file under the working directory wins over the copy on the classpath. With this class in
     * the default package, the resource name resolves from the classpath root.
     */
    private static BufferedReader open(String name) throws IOException
    {
        InputStream input;
        try
        {
            input = new FileInputStream(name);
        }
        catch (FileNotFoundException fe)
        {
            input = ConfigReader.class.getResourceAsStream(name);
        }
        // UTF-8 is fixed rather than the platform default, so texts like "Über" read the same on
        // every system.
        return new BufferedReader(new InputStreamReader(input, "UTF-8"));
    }

    /**
     * Returns the first text with the given key in the given language.
     * 
     * @param key the translation key
     * @param lang the language id
     * @return the text, or null if there is none
     */
    public static String getText(String key, int lang)
    {
        // The first matching line wins, so for a duplicate key and language the earlier line in
        // the file is used.
        for (int i = 0; i < allTexts.size(); ++i)
        {
            LanguageText temp = (LanguageText) allTexts.elementAt(i);
            if (temp.isSysText(key) && temp.isLanguage(lang))
            {
                return temp.getText();
            }
        }
        return null;
    }

    /**
     * Returns the text of the given key in the current language.
     * 
     * @param key the translation key
     * @return the translated text, or the key itself if there is no translation
     */
    public static String getCurrentLang(String key)
    {
        String text = getText(key, language);
        // A missing text shows the key itself, e.g. "server_name" for a language id that has no
        // texts.
        return text == null ? key : text;
    }

    /**
     * Returns the index of the parameter with the given internal name.
     * 
     * @param name the internal (English) name of the parameter
     * @return the index in allParameters, or -1 if no parameter has that name
     */
    public static int getIndexFromConfig(String name)
    {
        // The match is exact and case-sensitive: "Modules" gives -1 where "modules" is found.
        for (int i = 0; i < allParameters.size(); ++i)
        {
            if (((ConfigRow) allParameters.elementAt(i)).getName().equals(name))
            {
                return i;
            }
        }
        return -1;
    }
}
