/*
 * Drives the configurator through a real modeFrame, finding components by walking the Swing tree
 * and clicking buttons and menu items as a user would. setUp resets the static language and the
 * static config_data vector before building a new frame, because every frame and test shares them.
 * tearDown disposes every window, so a dialog left open by one test is not found by owned() in the
 * next. The expected names and texts come from the config files that ConfigReader reads once in
 * its static block.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the configurator's jobs, through the main window.
 */
public class ConfiguratorTest
{
    private modeFrame frame;
    private ParamPanel panel;

    @Before
    public void setUp()
    {
        // Language is a static field: if an earlier test switched to German, every English text
        // expected below would fail.
        ConfigReader.language = 0;
        DataObj.config_data.clear();
        frame = new modeFrame();
        // Uses the first ParamPanel found under the frame; get(0) throws if the frame holds none.
        panel = find(frame, ParamPanel.class).get(0);
    }

    @After
    public void tearDown()
    {
        // Window.getWindows also returns the dialogs opened during the test; disposing them makes
        // isDisplayable false, which owned() relies on.
        for (Window window : Window.getWindows())
        {
            window.dispose();
        }
        ConfigReader.language = 0;
    }

    /** Writes a file to the config/ folder of the working directory, which is read first. */
    static File onDisk(String name, String text) throws IOException
    {
        // The path is relative to the working directory, where ConfigReader.open tries a file
        // before falling back to the classpath resource.
        File file = new File("config", name);
        // Creates config/ if needed; it fails silently if the folder cannot be made, and
        // Files.write then throws.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** All components of the given type below the container, in order. */
    static <T> List<T> find(Container container, Class<T> type)
    {
        // Depth-first in pre-order: a matching container is added before its children, and it is
        // still searched for matching descendants.
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents())
        {
            if (type.isInstance(c))
            {
                found.add(type.cast(c));
            }
            if (c instanceof Container)
            {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** The button with the given text below the container. */
    static AbstractButton button(Container container, String text)
    {
        for (AbstractButton b : find(container, AbstractButton.class))
        {
            // Compares the text exactly, so a translated label must be given in the current
            // language; returns the first match, or null.
            if (text.equals(b.getText()))
            {
                return b;
            }
        }
        return null;
    }

    /** The open window of the given type that the frame owns. */
    static <T> T owned(Window owner, Class<T> type)
    {
        for (Window w : owner.getOwnedWindows())
        {
            // isDisplayable skips owned windows that are already disposed, such as a dialog closed
            // earlier in the same test.
            if (type.isInstance(w) && w.isDisplayable())
            {
                return type.cast(w);
            }
        }
        return null;
    }

    private DataObj row(String name)
    {
        for (DataObj row : find(panel, DataObj.class))
        {
            // DataObj sets its component name to the internal parameter name, so rows are matched
            // by internal name such as "server_name", not by their label.
            if (row.getName().equals(name))
            {
                return row;
            }
        }
        return null;
    }

    private List<String> rowNames()
    {
        List<String> names = new ArrayList<String>();
        for (DataObj row : find(panel, DataObj.class))
        {
            names.add(row.getName());
        }
        return names;
    }

    private ParamAddDlg openAddDialog()
    {
        // Menu 0, item 0 is add_item, the first item that the modeFrame constructor creates;
        // doClick runs the listener at once, so the dialog exists when owned() looks for it.
        frame.getJMenuBar().getMenu(0).getItem(0).doClick();
        return owned(frame, ParamAddDlg.class);
    }

    private List<Object> offered(ParamAddDlg dlg)
    {
        // Reads the first combo box of the dialog; the test expects its items to be the translated
        // names, such as "Debug mode".
        JComboBox combo = find(dlg.getContentPane(), JComboBox.class).get(0);
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < combo.getItemCount(); ++i)
        {
            items.add(combo.getItemAt(i));
        }
        return items;
    }

    @Test
    public void startShowsRequiredAndShownRowsOfTheirKind()
    {
        assertEquals("Configurator", frame.getTitle());
        TitledBorder border = (TitledBorder) find(panel, JScrollPane.class).get(0).getBorder();
        assertEquals("Configuration", border.getTitle());
        List<DataObj> rows = find(panel, DataObj.class);
        // The rows are expected in this order, and the types checked below are required to match
        // each parameter's type.
        assertEquals(java.util.Arrays.asList("server_name", "port", "use_ssl", "verbose",
                "log_file", "hosts"), rowNames());
        assertTrue(rows.get(0) instanceof StrPanel);
        assertTrue(rows.get(2) instanceof BoolPanel);
        assertTrue(rows.get(5) instanceof ListPanel);
        assertEquals("  Server name", rows.get(0).getLabel().getText());
        // A yes/no row built with value 0 selects its false button.
        assertTrue(rows.get(2).getRB(false).isSelected());
    }

    @Test
    public void addDialogOffersHiddenParametersAndAddsTheChosenOne()
    {
        ParamAddDlg dlg = openAddDialog();
        assertEquals(java.util.Arrays.asList("Debug mode", "User name", "Modules"), offered(dlg));
        button(dlg, "Cancel").doClick();
        assertFalse(dlg.isDisplayable());
        assertEquals(6, rowNames().size());

        dlg = openAddDialog();
        find(dlg.getContentPane(), JComboBox.class).get(0).setSelectedItem("Modules");
        button(dlg, "Add").doClick();
        assertTrue(row("modules") instanceof ListPanel);
        assertEquals(java.util.Arrays.asList("Debug mode", "User name"), offered(openAddDialog()));
    }

    @Test
    public void onlyOptionalRowsAreRemovedAndOfferedAgain()
    {
        // DataObj adds the "X" button only when the row is removable, so required rows must have
        // none.
        assertEquals(null, button(row("server_name"), "X"));
        assertEquals(null, button(row("use_ssl"), "X"));
        // The click reaches DataObj.actionPerformed, which passes the row's name to
        // removeParameter.
        button(row("verbose"), "X").doClick();
        assertEquals(null, row("verbose"));
        for (Object data : DataObj.config_data)
        {
            assertFalse("verbose".equals(((DataObj) data).getName()));
        }
        assertTrue(offered(openAddDialog()).contains("Verbose output"));
        panel.addParameter("debug");
        assertTrue(button(row("debug"), "X") != null);
    }

    @Test
    public void listValuesAreAddedAndDeleted()
    {
        DataObj hosts = row("hosts");
        JList list = find(hosts, JList.class).get(0);
        // In English, the translated add_bt text is expected to be "Add"; the search stops at the
        // first button with that text inside the row.
        button(hosts, "Add").doClick();
        ListAddDlg add = owned(frame, ListAddDlg.class);
        // Adding with an empty text field must leave the list empty and the dialog open.
        button(add, "Add").doClick();
        assertEquals(0, list.getModel().getSize());
        assertTrue(add.isDisplayable());
        find(add.getContentPane(), JTextField.class).get(0).setText("a.example");
        button(add, "Add").doClick();
        assertEquals(1, list.getModel().getSize());
        assertEquals("a.example", list.getModel().getElementAt(0));

        // ListPanel opens the delete dialog only when getSelectedIndex() >= 0, so with nothing
        // selected no dialog may appear.
        button(hosts, "Delete").doClick();
        assertEquals(null, owned(frame, ListDelDlg.class));
        list.setSelectedIndex(0);
        button(hosts, "Delete").doClick();
        ListDelDlg del = owned(frame, ListDelDlg.class);
        // Takes the seventh JLabel of the dialog; the index depends on the dialog's layout order.
        assertTrue(find(del.getContentPane(), javax.swing.JLabel.class).get(6).getText()
                .contains("'a.example'"));
        button(del, "Delete").doClick();
        assertEquals(0, list.getModel().getSize());
    }

    @Test
    public void languageMenuTurnsTextsIntoGermanAndBack()
    {
        // Menu 1 is the language menu; its items live in the popup menu, named by lang_name in
        // their own language. The click parses the action command as the language id and refreshes
        // the panel and frame texts.
        button(frame.getJMenuBar().getMenu(1).getPopupMenu(), "Deutsch").doClick();
        assertEquals("Konfigurator", frame.getTitle());
        assertEquals("Parameter", frame.getJMenuBar().getMenu(0).getText());
        assertEquals("Sprache", frame.getJMenuBar().getMenu(1).getText());
        assertEquals("Über", frame.getJMenuBar().getMenu(2).getItem(0).getText());
        TitledBorder border = (TitledBorder) find(panel, JScrollPane.class).get(0).getBorder();
        assertEquals("Konfiguration", border.getTitle());
        assertEquals("  Servername", row("server_name").getLabel().getText());
        assertEquals("Ja", row("use_ssl").getRB(true).getText());
        assertEquals("Nein", row("use_ssl").getRB(false).getText());
        ParamAddDlg dlg = openAddDialog();
        assertEquals("Parameter hinzufügen", dlg.getTitle());
        assertTrue(offered(dlg).contains("Fehlersuche"));

        button(frame.getJMenuBar().getMenu(1).getPopupMenu(), "English").doClick();
        assertEquals("Configurator", frame.getTitle());
        assertEquals("  Server name", row("server_name").getLabel().getText());
        assertEquals("Yes", row("use_ssl").getRB(true).getText());
    }

    @Test
    public void aboutBoxShowsNameVersionCopyrightAndClosesOnOk()
    {
        // Menu 2, item 0 is about_item.
        frame.getJMenuBar().getMenu(2).getItem(0).doClick();
        HelpDlg about = owned(frame, HelpDlg.class);
        // The about box uses java.awt.Label, not JLabel.
        List<Label> labels = find(about.getContentPane(), Label.class);
        assertEquals("Configurator", labels.get(0).getText());
        assertEquals("Version 1.0", labels.get(1).getText());
        assertTrue(labels.get(2).getText().startsWith("Copyright"));
        button(about, "OK").doClick();
        assertFalse(about.isDisplayable());
    }

    @Test
    public void addParameterAddsConfiguredUnknownAndNotShownOnes()
    {
        // Expects true for a configured parameter that is not yet shown, false for an unknown name
        // that is still added as a text row, and false for "port", which is already shown and is
        // not added again: 6 + 2 = 8 rows.
        assertTrue(panel.addParameter("debug"));
        assertTrue(row("debug") instanceof BoolPanel);
        assertFalse(panel.addParameter("my_option"));
        assertTrue(row("my_option") instanceof StrPanel);
        assertFalse(panel.addParameter("port"));
        assertEquals(8, rowNames().size());
    }

    @Test
    public void textAndIndexLookup()
    {
        assertEquals("Server name", ConfigReader.getCurrentLang("server_name"));
        // getCurrentLang falls back to the key when no text exists.
        assertEquals("no_such_key", ConfigReader.getCurrentLang("no_such_key"));
        ConfigReader.language = 1;
        assertEquals("Servername", ConfigReader.getCurrentLang("server_name"));
        // No texts exist for language 2, so the key is returned unchanged.
        ConfigReader.language = 2;
        assertEquals("server_name", ConfigReader.getCurrentLang("server_name"));
        assertEquals(0, ConfigReader.getIndexFromConfig("server_name"));
        assertEquals(8, ConfigReader.getIndexFromConfig("modules"));
        // Names are compared with equals, so the lookup is case-sensitive.
        assertEquals(-1, ConfigReader.getIndexFromConfig("Modules"));
    }
}
