import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.StyledEditorKit;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple dialog to show the help text for a given help key.
 * 
 */
public class InfoDlg extends JDialog implements ActionListener {

	private static final long serialVersionUID = 7526472295622776148L;
	/**
	 * Help file with dialog help per dialog ID
	 */
	private static final String helpFile = "config/op_help.xlp";

	/**
	 * Constructor.
	 * @param parent parent dialog
	 */
	public InfoDlg( Dialog parent ) {
		super( parent );
		// Constructors without a help key look up an empty key.
		initDialog( "" );
	}
	
	/**
	 * Constructor.
	 * @param parent parent frame
	 */
	public InfoDlg( Frame parent ) {
		super( parent );
		initDialog( "" );
	}

	/**
	 * Constructor.
	 * @param parent parent frame
	 * @param modal should the dialog be modal?
	 */
	public InfoDlg( Frame parent, boolean modal ) {
		super( parent, modal );
		initDialog( "" );
	}

	/**
	 * Constructor - dialog with help key.
	 * @param parent parent dialog
	 * @param title help key
	 */
	public InfoDlg( Dialog parent, String title ) {
		super( parent );
		// The key only selects the help text. initDialog always replaces the window title with the
		// translated "info" text.
		initDialog( title );
	}
	
	/**
	 * Constructor - dialog with help key.
	 * @param parent parent dialog
	 * @param title help key
	 */
	public InfoDlg( Dialog parent, String title, boolean modal ) {
		super( parent, title, modal );
		initDialog( title );
	}
	
	/**
	 * Constructor - dialog with help key.
	 * @param parent parent frame
	 * @param title help key
	 */
	public InfoDlg( Frame parent, String title ) {
		super( parent );
		initDialog( title );
	}
	
	/**
	 * Constructor - dialog with help key.
	 * @param parent parent frame
	 * @param title help key
	 */
	public InfoDlg( Frame parent, String title, boolean modal ) {
		super( parent, title, modal );
		initDialog( title );
	}

	/**
	 * Constructor - dialog with help key.
	 * @param parent parent dialog
	 * @param title help key
	 * @param graph graphic configuration
	 */
	public InfoDlg( Dialog parent, String title, boolean modal, GraphicsConfiguration graph ) {
		super( parent, title, modal, graph );
		initDialog( title );
	}
	
	/**
	 * Constructor - dialog with help key.
	 * @param parent parent frame
	 * @param title help key
	 * @param graph graphic configuration
	 */
	public InfoDlg( Frame parent, String title, boolean modal, GraphicsConfiguration graph ) {
		super( parent, title, modal, graph );
		initDialog( title );
	}

	/**
	 * Init the dialog - creates all dialog elements and buttons
	  */
	protected void initDialog( String helpKey ) {
		JPanel mainPanel = new JPanel();
		JPanel btPanel = new JPanel();
		// The owner must be a modeFrame. Any other owner throws ClassCastException when the labels
		// are looked up.
		JButton okBtn = new JButton(((modeFrame)getParent()).getCurrentLang("ok"));
		JEditorPane helpText = new JEditorPane("text/html", "");
		helpText.setEditable(false);
		helpText.setAutoscrolls(true);
		String currentHelp = null;
		
		// Applies an 8-point font size through the editor kit's action. The pane is passed as the
		// event source so that the action targets this pane.
		Action fontSizeAction =
	            new StyledEditorKit.FontSizeAction(" 8 ", 8);
		fontSizeAction.actionPerformed(new ActionEvent(helpText, ActionEvent.ACTION_PERFORMED,
                (String) fontSizeAction.getValue(Action.NAME), 0));
		try {
			// Returns null when the key has no entry for the current language, or when the help
			// file cannot be read or parsed.
			currentHelp = readLanguageText(helpKey, ConfigReader.language);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		
		if( currentHelp != null ) {
			// The stored help is an HTML fragment, so it is wrapped in html tags here.
			helpText.setText("<html>" + currentHelp + "</html>");
		} else {
			try {
				currentHelp = readLanguageText("nohelp", ConfigReader.language);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			// If "nohelp" is also missing, currentHelp is still null and the pane shows the
			// literal text "null".
			helpText.setText("<html>" + currentHelp + "</html>");
		}
		
		btPanel.add("South", okBtn);
		/* Vlastnosti dialogu */
		this.setTitle(((modeFrame)getParent()).getCurrentLang("info"));
		okBtn.addActionListener(this);
		okBtn.setActionCommand("Ok");
		btPanel.add(okBtn);
		
		this.getContentPane().add("Center", mainPanel );
		// A single cell, so the scroll pane fills the whole centre area.
		mainPanel.setLayout( new GridLayout( 1, 1 ) );

		JScrollPane scroll = new JScrollPane(helpText);
		
		// Puts the caret at offset 0 so that the view opens at the start of the text.
		helpText.select(0,0);
		mainPanel.add("Center", scroll );
		this.getContentPane().add("South", btPanel );
		this.pack();

	}
	
	/**
	 * Event handler. Function closes the dialog on OK
	  */
	public boolean handleEvent(Event evt) {
		if( evt.id == Event.WINDOW_DESTROY || evt.arg == "Ok" ) {
			this.hide();
			this.dispose();
		}
		return true;
	}

	public void actionPerformed(ActionEvent evt) { 
    	if("Ok".equals(evt.getActionCommand()) || evt.getID() == Event.WINDOW_DESTROY ) { 
    		this.hide();
    		this.dispose();
    	}
    }

	/**
	 * Check if help is available for specific tag in the help resource.
	 * @param tag help key
	 * @param lang language id
	 * @return true if available
	 */
	public boolean isHelpAvailable(String tag, int lang) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document doc = null;
		File input = new File(helpFile);
		
		try {
			// External general and parameter entities are not loaded. Only the file's own content
			// is parsed.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			db = dbf.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		try {
			doc = db.parse(input);
		} catch (SAXException e1) {
		} catch (IOException e1) {
		}
		
		try {
			if (doc == null) {
				doc = db.parse(this.getClass().getResourceAsStream(helpFile));
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		NodeList langList = doc.getElementsByTagName(tag);
		for( int i=0; i<langList.getLength(); i++ ) {
			Node node = langList.item(i);
			
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				NodeList langL = element.getElementsByTagName("language");
				for(int j=0; j<langL.getLength(); j++ ) {
					Element langN = (Element) langL.item(j);
					// The id attribute must be an integer. A missing or non-numeric id throws
					// NumberFormatException.
					int id = Integer.parseInt(langN.getAttribute("id"));
					if( id == lang ) {
						return true;
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Read help element for selected language.
	 * @param xmlTag language element name as a key
	 * @param lang id of the lanuage 
	 * @return help text if exists or null
	 * @throws SAXException parsing error
	 */
	private String readLanguageText(String xmlTag, int lang) throws SAXException {
		// Expected layout: an element named by the key, holding "language" elements with an
		// integer id attribute. The CDATA section of each language element carries the HTML text.
		try {
			Document doc = null;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			// The file path is tried first, relative to the working directory. The classpath
			// resource of the same name is used only when parsing the file throws
			// FileNotFoundException.
			File input = new File(helpFile);
			try {
				doc = db.parse(input);
			} catch (FileNotFoundException e1) {
				doc = db.parse(this.getClass().getResourceAsStream(helpFile));
			}
			
			// Merges adjacent text nodes so that each element's content is a single node.
			doc.getDocumentElement().normalize();
			// Matches elements with this name at any depth. The first element with a match for the
			// language wins.
			NodeList langList = doc.getElementsByTagName(xmlTag);
			for( int i=0; i<langList.getLength(); i++ ) {
				Node node = langList.item(i);
				
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;
					NodeList langL = element.getElementsByTagName("language");
					for(int j=0; j<langL.getLength(); j++ ) {
						Element langN = (Element) langL.item(j);
						NodeList chList = langN.getChildNodes();
						int id = Integer.parseInt(langN.getAttribute("id"));
						if( id == lang ) {
							for( int k = 0; k < chList.getLength(); k++ ) {
								// Only the first CDATA child is returned. Plain text children are
								// ignored, so the help HTML has to sit inside CDATA.
								if( chList.item(k).getNodeType() == Node.CDATA_SECTION_NODE ) {
									return parseImageTag(chList.item(k).getNodeValue());
								}
							}
						}
					}
				}
			}
		} catch (SAXParseException err) {
			// A parse error is only printed. Execution then falls through to the final return
			// null.
			System.out.println (((modeFrame)getParent()).getCurrentLang("parse_error") + ((modeFrame)getParent()).getCurrentLang("line") + err.getLineNumber ()
					+ ", uri " + err.getSystemId ());
			System.out.println(" " + err.getMessage ());
	        
		} catch (SAXException e) {
			// Prints the wrapped cause when one exists, because it names the underlying failure.
			Exception  x = e.getException ();
		    ((x == null) ? e : x).printStackTrace ();
		    
			return null;
		} catch (Throwable t) {
			t.printStackTrace ();
			return null;
		}
		return null;
	}

	/**
	 * Function replaces img references with absolute resource URLs.
	 * @param code code to be parsed
	 * @return modified code
	 */
	private String parseImageTag(String code) {
		// Rewrites each src value to the URL that InfoDlg.class.getResource finds for it. For
		// example, "<img src="a.png">x" becomes "<img src="" + URL of a.png + "">x". A src value
		// with no closing quote throws StringIndexOutOfBoundsException.
		String imp = "img src=\"";
		String workStr = code;
		String beginStr = "", subS = "";
		int pos = 0;
		
		while(pos > -1) {
			pos = workStr.indexOf(imp);
			if( pos > -1 ) {
				String prefix = workStr.substring(0, pos + imp.length());
				subS = workStr.substring(prefix.length(), workStr.length());
				
				// Index of the closing quote in workStr. The text from this quote onward becomes
				// the rest that is still to be scanned.
				int endPos = subS.indexOf("\"") + imp.length() + pos;
				subS = workStr.substring(endPos, workStr.length()); 
				
				int subE = workStr.substring(pos + imp.length(), workStr.length()).indexOf("\"") + imp.length() + pos;

				String path = workStr.substring(pos + imp.length(), subE);
				URL placed = InfoDlg.class.getResource(path);
				// A missing resource is reported, and the text "null" is written as its src.
				if( placed == null ) {
					System.out.println(((modeFrame)getParent()).getCurrentLang("cant_find") + path + " !!");
				}
				beginStr += prefix + placed;
				
				workStr = subS;
			}
		}
		// Text after the last image, or the whole input if it has no img src, is appended
		// unchanged.
		workStr = beginStr + workStr;
		
		return workStr;
	}
}
