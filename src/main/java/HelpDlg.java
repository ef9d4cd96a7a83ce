import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Simple dialog to show info about the application.
 * 
 */
public class HelpDlg extends JDialog implements ActionListener {

	/**
	 * Changing this value makes previously serialized HelpDlg instances unreadable. ListAddDlg and
	 * ListDelDlg use the same number.
	 */
	private static final long serialVersionUID = 7526472295622776147L;

	/**
	 * Constructor.
	 * @param parent parent dialog
	 */
	public HelpDlg( JDialog parent ) {
		super( parent );
		initDialog();
	}
	
	/**
	 * Constructor.
	 * @param parent parent frame
	 */
	public HelpDlg( JFrame parent ) {
		super( parent );
		initDialog();
	}

	/**
	 * Constructor.
	 * @param parent parent frame
	 */
	public HelpDlg( JFrame parent, boolean modal ) {
		super( parent, modal );
		initDialog();
	}

	/**
	 * Constructor - dialog with title.
	 * @param parent parent dialog
	 * @param title dialog title
	 */
	public HelpDlg( JDialog parent, String title ) {
		super( parent, title );
		initDialog();
	}
	
	/**
	 * Constructor - dialog with title.
	 * @param parent parent dialog
	 * @param title dialog title
	 */
	public HelpDlg( Dialog parent, String title, boolean modal ) {
		super( parent, title, modal );
		initDialog();
	}
	
	/**
	 * Constructor - dialog with title.
	 * @param parent parent frame
	 * @param title dialog title
	 */
	public HelpDlg( Frame parent, String title ) {
		super( parent, title );
		initDialog();
	}
	
	/**
	 * Constructor - dialog with title.
	 * @param parent parent frame
	 * @param title dialog title
	 */
	public HelpDlg( Frame parent, String title, boolean modal ) {
		super( parent, title, modal );
		initDialog();
	}

	/**
	 * Constructor - dialog with title.
	 * @param parent parent dialog
	 * @param title dialog title
	 * @param graph graphic configuration
	 */
	public HelpDlg( Dialog parent, String title, boolean modal, GraphicsConfiguration graph ) {
		super( parent, title, modal, graph );
		initDialog();
	}
	
	/**
	 * Constructor - dialog with title.
	 * @param parent parent frame
	 * @param title dialog title
	 * @param graph graphic configuration
	 */
	public HelpDlg( Frame parent, String title, boolean modal, GraphicsConfiguration graph ) {
		super( parent, title, modal, graph );
		initDialog();
	}

	/**
	 * Initialization of the dialog - elements, buttons etc.
	 */
	private void initDialog() {
		JPanel mainPanel = new JPanel();
		JPanel btPanel = new JPanel();
		
		// The owner must be a modeFrame: every label text is looked up through it, and any other
		// owner throws ClassCastException here.
		JButton okBtn = new JButton(((modeFrame)getParent()).getCurrentLang("ok"));
		
		btPanel.add("South", okBtn);
		/* Vlastnosti dialogu */
		this.setTitle(((modeFrame)getParent()).getCurrentLang("info_about"));
		okBtn.addActionListener(this);
		okBtn.setActionCommand("Ok");
		
		// Three rows, one for each label below. With four labels and three rows, GridLayout would
		// add a second column.
		mainPanel.setLayout( new GridLayout( 3,1 ) );
		mainPanel.add("Center", new Label(((modeFrame)getParent()).getCurrentLang("om_configurator")));
		mainPanel.add("Center", new Label(((modeFrame)getParent()).getCurrentLang("version") + (new VersionString()).toString()));
		mainPanel.add("Center", new Label(((modeFrame)getParent()).getCurrentLang("om_copyright")));
		
		this.getContentPane().add("Center", mainPanel );
		mainPanel.setBackground(Color.orange);
		this.getContentPane().add("South", btPanel );
		// Sizes the dialog to fit its labels and button. Nothing sets an explicit size.
		this.pack();
		Dimension pDlg = getOwner().getSize();
		// Offsets the dialog from the owner's position by half the owner's width and height, e.g.
		// owner x 100 and width 800 gives x 500. Math.max keeps both coordinates at 0 or above.
		this.setLocation(Math.max(0, getOwner().getX()+pDlg.width/2), Math.max(0, getOwner().getY()+pDlg.height/2));
	}
	
	/**
	 * Event handler. Function closes the dialog on OK
	  */
	public boolean handleEvent(Event evt) {
		// AWT 1.0 event hook. The OK button's action is handled in actionPerformed.
		if( evt.id == Event.WINDOW_DESTROY || evt.arg == "Ok" ) {
			this.dispose();
		}
		// Always returns true, so every event passed here counts as handled.
		return true;
	}

    public void actionPerformed(ActionEvent evt) { 
    	// Must match the action command set in initDialog. Change both strings together.
    	if("Ok".equals(evt.getActionCommand())) { 
    		this.dispose();
    	}
    }
}
