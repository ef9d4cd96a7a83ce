/*
 * Tests the help dialog opened from a row's "?" button and the modal about box. Each test builds
 * its own frame through the field initializer; tearDown disposes all windows and resets the shared
 * language.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JEditorPane;

import org.junit.After;
import org.junit.Test;

/**
 * Tests of the parameter help and of the modal About box.
 */
public class HelpTest
{
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh frame;
     * config_data is not cleared here, so rows pile up in that static vector.
     */
    private modeFrame frame = new modeFrame();

    @After
    public void tearDown()
    {
        for (Window window : Window.getWindows())
        {
            window.dispose();
        }
        ConfigReader.language = 0;
    }

    private String helpOf(String name)
    {
        for (DataObj row : ConfiguratorTest.find(frame, DataObj.class))
        {
            if (row.getName().equals(name))
            {
                ConfiguratorTest.button(row, "?").doClick();
            }
        }
        // If no InfoDlg was opened, help is null and the next line throws.
        InfoDlg help = ConfiguratorTest.owned(frame, InfoDlg.class);
        return ConfiguratorTest.find(help.getContentPane(), JEditorPane.class).get(0).getText();
    }

    @Test
    public void helpButtonShowsTheParameterHelpOrTheNoHelpText()
    {
        frame.setVisible(true);
        assertTrue(helpOf("port").contains("the port number of the server"));
        ConfigReader.language = 1;
        // The language is set directly, with no menu click; the test expects help to be read in
        // the language current at the time of the click.
        assertTrue(helpOf("port").contains("die Portnummer des Servers"));
        ConfigReader.language = 0;
        ConfiguratorTest.find(frame, ParamPanel.class).get(0).addParameter("modules");
        // Lays out the row added to the visible frame before its "?" button is clicked.
        frame.validate();
        assertTrue(helpOf("modules").contains("There is no help for this parameter."));
    }

    @Test
    public void helpIsAvailableOnlyForKeyAndLanguageInTheFile() throws IOException
    {
        InfoDlg help = new InfoDlg(frame, "port");
        assertTrue(help.isHelpAvailable("port", 1));
        assertFalse(help.isHelpAvailable("port", 2));
        assertFalse(help.isHelpAvailable("modules", 0));
        // The help file is written for the key "modules" in language 0; the test expects the same
        // InfoDlg to find it afterwards.
        File file = ConfiguratorTest.onDisk("op_help.xlp",
                "<help><modules><language id=\"0\"><![CDATA[Modules]]></language></modules></help>");
        try
        {
            assertTrue(help.isHelpAvailable("modules", 0));
        }
        finally
        {
            file.delete();
        }
    }

    @Test
    public void modalAboutBoxShowsItsLabelsAndClosesOnOk()
    {
        // Passing true must give a modal dialog; constructing it does not block, because it is
        // never made visible.
        HelpDlg about = new HelpDlg(frame, true);
        assertTrue(about.isModal());
        assertEquals("About", about.getTitle());
        List<Label> labels = ConfiguratorTest.find(about.getContentPane(), Label.class);
        assertEquals("Version 1.0", labels.get(1).getText());
        ConfiguratorTest.button(about, "OK").doClick();
        assertFalse(about.isDisplayable());
    }
}
