import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * This is the main window of the configurator: a menu bar and the parameter panel. It also holds
 * the start of the application.
 * 
 */
public class modeFrame extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 7526472295622776147L;

    private ParamPanel panel;
    private JMenu param_menu;
    private JMenu lang_menu;
    private JMenu help_menu;
    private JMenuItem add_item;
    private JMenuItem about_item;

    /**
     * Constructor, creates the menu bar and the parameter panel.
     */
    public modeFrame()
    {
        // Closing the window ends the whole JVM.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.panel = new ParamPanel(this);
        this.getContentPane().add(this.panel, BorderLayout.CENTER);
        JMenuBar bar = new JMenuBar();
        this.param_menu = new JMenu();
        this.add_item = this.createItem(this.param_menu, "Add");
        bar.add(this.param_menu);
        // one entry for each language of the texts file, named in its own language
        this.lang_menu = new JMenu();
        // Language ids must run without gaps from 0. The loop stops at the first id with no
        // "lang_name", so ids 0, 1 and 3 list only 0 and 1.
        for (int lang = 0; ConfigReader.getText("lang_name", lang) != null; ++lang)
        {
            // The command is the language id as text, which actionPerformed parses back. Each item
            // is named in its own language, so its label does not change on a switch.
            this.createItem(this.lang_menu, String.valueOf(lang)).setText(
                    ConfigReader.getText("lang_name", lang));
        }
        bar.add(this.lang_menu);
        this.help_menu = new JMenu();
        this.about_item = this.createItem(this.help_menu, "About");
        bar.add(this.help_menu);
        this.setJMenuBar(bar);
        // The menus are created without text so that this one method sets every text, both at
        // start and on a language switch.
        this.setTexts();
        this.setSize(800, 500);
    }

    private JMenuItem createItem(JMenu menu, String command)
    {
        JMenuItem item = new JMenuItem();
        item.setActionCommand(command);
        item.addActionListener(this);
        menu.add(item);
        return item;
    }

    /**
     * Starts the application.
     * 
     * @param args not used
     */
    public static void main(String[] args)
    {
        // The window is built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new modeFrame().setVisible(true);
            }
        });
    }

    /**
     * Returns the text of the given key in the current language.
     * 
     * @param key the translation key
     * @return the translated text, or the key itself if there is no translation
     */
    public String getCurrentLang(String key)
    {
        return ConfigReader.getCurrentLang(key);
    }

    private void setTexts()
    {
        this.setTitle(this.getCurrentLang("om_configurator"));
        this.param_menu.setText(this.getCurrentLang("menu_param"));
        this.add_item.setText(this.getCurrentLang("add_param"));
        this.lang_menu.setText(this.getCurrentLang("menu_lang"));
        this.help_menu.setText(this.getCurrentLang("menu_help"));
        this.about_item.setText(this.getCurrentLang("info_about"));
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e)
    {
        if ("Add".equals(e.getActionCommand()))
        {
            new ParamAddDlg(this, this.panel).setVisible(true);
        }
        else if ("About".equals(e.getActionCommand()))
        {
            new HelpDlg(this).setVisible(true);
        }
        else
        {
            // Every command other than Add and About is read as a language id. The language must
            // be set before either setTexts call, because both read it.
            ConfigReader.language = Integer.parseInt(e.getActionCommand());
            this.panel.setTexts();
            this.setTexts();
        }
    }
}
