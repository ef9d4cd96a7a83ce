/**
 * Class is used to store language text.
 * Stored are translation key, language id and text in given language
 * 
 */
public class LanguageText {

	/**
	 * language key
	 */
	private String sysText;
	/**
	 * language id
	 */
	private int  language;
	/**
	 * Text in special language specified by the language id
	 */
	private String langText;
	
	/**
	 * Constructor
	 * @param text key
	 * @param lang language id
	 * @param langText text in the language
	 */
	public LanguageText( String text, int lang, String langText ) {
		// A null key throws NullPointerException here. The translated text is stored as passed,
		// and may be null.
		sysText = new String( text );
		language = lang;
		this.langText = langText;
	}
	
	/**
	 * Check if the new text is the same as the stored one.
	 * @param text new key
	 * @return true if keys are the same
	 */
	public boolean isSysText( String text ) {
		// A null argument throws NullPointerException.
		if( text.equals( sysText ) ) {
			return true;
		}
		return false;
	}

	/**
	 * Check if the current language is equal to the requested one
	 * @param lang request language id
	 * @return true if the languages are equal
	 */
	public boolean isLanguage( int lang ) {
		if( language == lang ) {
			return true;
		}
		return false;
	}

	/**
	 * Returns stored text for selected language
	 * @return stored text
	 */
	public String getText() {
		return langText;
	}
}
