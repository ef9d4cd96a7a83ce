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
import javax.swing.SwingConstants;

/**
 * This class allows the user to remove single element of a list.
 * First it shows a messagebox as a confirmation to make sure, that non-accidental delete was requested
 */
public class ListDelDlg extends JDialog implements ActionListener {

	/**
	 * Changing this value makes previously serialized ListDelDlg instances unreadable.
	 */
	private static final long serialVersionUID = 7526472295622776147L;
	/**
	 * List object where an element should be deleted.
	 */
	private JList ref_list;
	/**
	 * Index of selected element.
	 */
	private int selected;

	/**
	 * Constructor
	 * @param parent frame reference
	 * @param parentList list object
	 */
	public ListDelDlg(JFrame parent, JList parentList) {
		super(parent);
		ref_list = parentList;

		this.setTitle(getCurrentLang("list_del"));

		GridBagLayout layout = new GridBagLayout();

		// Fixed size without pack, so a long value in the warning may be cut off.
		this.setSize(350,150);
		Dimension pDlg = getOwner().getSize();
		this.setLocation(Math.max(0, getOwner().getX()+pDlg.width/2), Math.max(0, getOwner().getY()+pDlg.height/2));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(layout);

		JLabel rozsir1 = new JLabel(" ");
		// Weight 5 on the outer columns 0 and 4, against 1 in the middle, keeps the warning and
		// buttons near the centre.
		layout.setConstraints(rozsir1, setAllConstraints(0, 1, 1, 1, 5., .0));
		mainPanel.add(rozsir1);

		JLabel rozsir2 = new JLabel(" ");
		layout.setConstraints(rozsir2, setAllConstraints(2, 1, 1, 1, 1., .0));
		mainPanel.add(rozsir2);
		
		/* vyska labelu */
		JLabel rozsir3 = new JLabel(" ");
		layout.setConstraints(rozsir3, setAllConstraints(2, 2, 1, 1, 0., 1.));
		mainPanel.add(rozsir3);
		
		/* vyska labelu */
		JLabel rozsir4 = new JLabel(" ");
		layout.setConstraints(rozsir4, setAllConstraints(2, 0, 1, 1, 0., 1.));
		mainPanel.add(rozsir4);
		
		/* vyska labelu */
		JLabel rozsir5 = new JLabel(" ");
		layout.setConstraints(rozsir5, setAllConstraints(2, 4, 1, 1, 0., 1.));
		mainPanel.add(rozsir5);
		
		/* Horizontalny roztiahovac stringu */
		JLabel rozsir6 = new JLabel(" ");
		layout.setConstraints(rozsir6, setAllConstraints(4, 4, 1, 1, 5., .0));
		mainPanel.add(rozsir6);

		/* Text for warning */
		String tmpStr = (String)ref_list.getSelectedValue();
		// The index is read once, at construction. Delete removes this index even if the selection
		// changes while the dialog is open. With no selection it is -1 and the warning shows
		// 'null'.
		selected = ref_list.getSelectedIndex();

		// For example, a "del_warn" text of "Delete" and a value of abc give "Delete 'abc' ?".
		tmpStr = getCurrentLang("del_warn") + " '" + tmpStr + "' ?";
		JLabel innLab = new JLabel(tmpStr, SwingConstants.CENTER);
		layout.setConstraints(innLab, setAllConstraints(1, 1, 3, 1, 1., .0));
		mainPanel.add(innLab);

		JButton okBtn = new JButton(getCurrentLang("del_bt"));
		okBtn.setActionCommand("Delete");
		layout.setConstraints(okBtn, setAllConstraints(1, 3, 1, 1, 1., .0));
		okBtn.addActionListener(this);
		mainPanel.add(okBtn);

		JButton cancBtn = new JButton(getCurrentLang("cancel_bt"));
		cancBtn.setActionCommand("Cancel");
		layout.setConstraints(cancBtn, setAllConstraints(3, 3, 1, 1, 1., .0));
		cancBtn.addActionListener(this);
		mainPanel.add(cancBtn);

		this.getContentPane().add(mainPanel);
	}

	/**
	 * Function returns translated text of a special text.
	 * The language id is taken from ConfigReader.java module.
	 * If the translation does not exist, original text is returned
	 * @param inText text to be translated.
	 * @return translated text, if could be translated, original text otherwise
	 */
	private String getCurrentLang( String inText ) {
		// Same lookup as in ListAddDlg: the first entry with the key and the current language
		// wins, and an unknown key is returned unchanged.
		for( int i=0; i<(ConfigReader.allTexts).size(); i++ ) {
			LanguageText tmpL = (LanguageText)(ConfigReader.allTexts).elementAt(i);
			if( tmpL.isSysText(inText) && tmpL.isLanguage( ConfigReader.language ) ) {
				return tmpL.getText();
			}
		}
		return inText;
	}
	
	/**
	 * Listener for a pressed button.
	 * Function checks, if the user took action with the dialog
	 */
    public void actionPerformed( ActionEvent evt ) { 
    	// The list's model must be a DefaultListModel. removeElementAt throws
    	// ArrayIndexOutOfBoundsException if the stored index is -1 or beyond the list's current
    	// size.
    	if("Delete".equals( evt.getActionCommand() )) { 
    		// Remove the selected element from the list
    		((DefaultListModel)(ref_list.getModel())).removeElementAt(selected);
    		this.hide();
    		this.dispose();
    	} else if("Cancel".equals( evt.getActionCommand() )) {
    		// Hide and destroy the dialog on cancel
    		this.hide();
    		this.dispose();
    	}
    }
    
    /**
     * Function returns gridbaglayout constraints for element position.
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
