/*
 * Checks the choices that ParamChoice builds from config/omm_param.cfg: the item labels, the
 * config string of the selected item, a preferred item selected or appended, and a mandatory item
 * that stays as the only choice.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

/**
 * Tests of the choices that ParamChoice reads from config/omm_param.cfg.
 */
public class ParamChoiceTest
{
    @Test
    public void listsTheLabelsAndStringsOfTheFile()
    {
        ParamChoice choice = new ParamChoice();
        // The file is expected to hold four modes; the default selection is the first one.
        assertEquals(4, choice.getItemCount());
        assertEquals("Standard", choice.getItemAt(0));
        assertEquals("Secure", choice.getItemAt(3));
        assertEquals("--standard", choice.getParamConfigString());
        choice = new ParamChoice(2);
        assertEquals("Debug", choice.getSelectedItem());
        assertEquals("--debug", choice.getParamConfigString());
    }

    @Test
    public void preferredItemIsSelectedOrAppended()
    {
        ParamChoice choice = new ParamChoice("Verbose");
        assertEquals(1, choice.getSelectedIndex());
        assertEquals("--verbose", choice.getParamConfigString());
        // A label not in the file is appended as a fifth item and selected, and its config string
        // is expected to be OPTION_STRING.
        choice = new ParamChoice("Custom");
        assertEquals(5, choice.getItemCount());
        assertEquals("Custom", choice.getSelectedItem());
        assertEquals("OPTION_STRING", choice.getParamConfigString());
    }

    @Test
    public void mandatoryItemIsTheOnlyOne() throws IOException
    {
        ParamChoice choice = new ParamChoice("Secure", true);
        assertEquals(1, choice.getItemCount());
        assertEquals("--ssl", choice.getParamConfigString());
        // A mandatory label that is not in the file is expected to give NO_OPTION.
        assertEquals("NO_OPTION", new ParamChoice("Custom", true).getParamConfigString());
        // A one-mode file with a comment line, written where it is tried first; the finally block
        // deletes it.
        File file = ConfiguratorTest.onDisk("omm_param.cfg", "# modes\nmode \"Secure\",--ssl\n");
        try
        {
            assertEquals("--ssl", new ParamChoice("Secure", true).getParamConfigString());
        }
        finally
        {
            file.delete();
        }
    }
}
