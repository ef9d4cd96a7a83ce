import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * List insert dialog class.
 * The dialog allows the user to add new value to the list.
 * 
 */

public class ListAddDlg extends JDialog implements ActionListener {

	/**
	 * Changing this value makes previously serialized ListAddDlg instances unreadable.
	 */
	private static final long serialVersionUID = 7526472295622776147L;
	/**
	 * List object for ad new value
	 */
	private JList ref_list;
	/**
	 * Newly added element
	 */
	private JTextField newelem;

	/**
	 * Constructor
	 * @param parent frame reference - parent of the dialog
	 * @param parentList list object, where the new value should be added
	 */
	public ListAddDlg(JFrame parent, JList parentList) {
		super(parent);
		ref_list = parentList;

		this.setTitle(getCurrentLang("list_add"));

		GridBagLayout layout = new GridBagLayout();
		// Fixed size. The dialog is not packed, so long translated labels can be cut off.
		this.setSize(300,150);
		Dimension pDlg = getOwner().getSize();
		// Offsets the dialog from the owner's position by half the owner's width and height. Math.max
		// keeps both coordinates at 0 or above.
		this.setLocation(Math.max(0, getOwner().getX()+pDlg.width/2), Math.max(0, getOwner().getY()+pDlg.height/2));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(layout);
		
		/* Sirka textu medzi okrajom a textovym polom */
		JLabel rozsir1 = new JLabel(" ");
		// The blank labels are spacers. Their weights take up extra space so that the field and
		// buttons keep their relative places when the dialog is resized.
		layout.setConstraints(rozsir1, setAllConstraints(4, 1, 1, 1, 1., .0));
		mainPanel.add(rozsir1);
		
		/* Vyska labelu */
		JLabel rozsir2 = new JLabel(" ");
		layout.setConstraints(rozsir2, setAllConstraints(4, 2, 1, 1, 0., 1.));
		mainPanel.add(rozsir2);
		
		/* vyska labelu */
		JLabel rozsir3 = new JLabel(" ");
		layout.setConstraints(rozsir3, setAllConstraints(4, 0, 1, 1, 0., 1.));
		mainPanel.add(rozsir3);
		
		/* vyska labelu */
		JLabel rozsir4 = new JLabel(" ");
		layout.setConstraints(rozsir4, setAllConstraints(4, 4, 1, 1, 0., 1.));
		mainPanel.add(rozsir4);

		/* Vplyv horizontalneho roztiahnutia zel. str. na textove pole */
		JLabel rozsir5 = new JLabel(" ");
		layout.setConstraints(rozsir5, setAllConstraints(8, 4, 1, 1, 1., .0));
		mainPanel.add(rozsir5);

		/* vyskovy rozsirovac labelu */
		JLabel rozsir6 = new JLabel(" ");
		// Spacers at columns 1 and 7 of row 3 flank the two buttons, which span columns 2-3 and
		// 5-6.
		layout.setConstraints(rozsir6, setAllConstraints(1, 3, 1, 1, 1., 1.));
		mainPanel.add(rozsir6);

		JLabel rozsir7 = new JLabel(" ");
		layout.setConstraints(rozsir7, setAllConstraints(7, 3, 1, 1, 1., 1.));
		mainPanel.add(rozsir7);

		/* Textove pole */
		JLabel texty = new JLabel(getCurrentLang("new_value") + ":", SwingConstants.RIGHT);
		// The label spans columns 1-3 with weightx 2 and the field spans columns 5-7, so widening
		// favours the label side.
		layout.setConstraints(texty, setAllConstraints(1, 1, 3, 1, 2., 0.));
		mainPanel.add(texty);

		newelem = new JTextField();
		layout.setConstraints(newelem, setAllConstraints(5, 1, 3, 1, 1., 0.));
		mainPanel.add(newelem);

		JButton okBtn = new JButton(getCurrentLang("add_bt"));
		okBtn.setActionCommand("Add");
		layout.setConstraints(okBtn, setAllConstraints(2, 3, 2, 1, 1., .0));
		okBtn.addActionListener(this);
		mainPanel.add(okBtn);

		JButton cancBtn = new JButton(getCurrentLang("cancel_bt"));
		cancBtn.setActionCommand("Cancel");
		layout.setConstraints(cancBtn, setAllConstraints(5, 3, 2, 1, 1., .0));
		cancBtn.addActionListener(this);
		mainPanel.add(cancBtn);

		this.getContentPane().add(mainPanel);
	}


	/**
	 * Function returns a translated text of the message sent as an argument.
	 * Translation is done based on current language selected by the user.
	 * @param inText message to be translated
	 * @return translated message or original if no translation was found.
	 */
	private String getCurrentLang( String inText ) {
		// Linear scan in which the first entry matching both the key and the current language
		// wins, so later duplicates are never used. An unknown key is returned unchanged.
		for( int i=0; i<(ConfigReader.allTexts).size(); i++ ) {
			LanguageText tmpL = (LanguageText)(ConfigReader.allTexts).elementAt(i);
			if( tmpL.isSysText(inText) && tmpL.isLanguage( ConfigReader.language ) ) {
				return tmpL.getText();
			}
		}
		return inText;
	}
	
	/**
	 * Event listener - checks for user actions (OK, Cancel)
	 */
    public void actionPerformed( ActionEvent evt ) { 
    	// The list's model must be a DefaultListModel, or the cast throws ClassCastException. An
    	// empty field adds nothing and leaves the dialog open.
    	if("Add".equals( evt.getActionCommand() )) { 
    		// Add the new value to the list
    		if( newelem.getText().length() > 0 ) {
    			((DefaultListModel)(ref_list.getModel())).addElement( newelem.getText() );
    	    	// Hide and destroy the dialog
    			this.hide();
    			this.dispose();
    		}
    	} else if("Cancel".equals( evt.getActionCommand() )) {
    		// Hide and destroy the dialog
    		this.hide();
    		this.dispose();
    	}
    }
    
    /**
     * Function sets all constraints for gridbaglayout manager.
     * @param gx Grid x position
     * @param gy Grid y position
     * @param gw Grid square width
     * @param gh Grid square height
     * @param wx X weight
     * @param wy Y weight
     * @return GridbagConstraints with set values
     */
    private GridBagConstraints setAllConstraints( int gx, int gy, int gw, int gh, double wx, double wy ) {
        GridBagConstraints c = new GridBagConstraints();
        // BOTH makes every component, spacers included, fill its whole cell.
        c.fill = GridBagConstraints.BOTH;
        c.gridx = gx;
        c.gridy = gy;
        c.gridwidth = gw;
        c.gridheight = gh;
        c.weightx = wx;
        c.weighty = wy;

        return c;
    }

}
