package cat.urv.tap.converter;

/**
 * Contains an error which occurred in an &lt;IConverter>.
 * 
 */
public class ConverterException extends Exception {
	/**
	 * Raised by Converter when the pair has no stored conversion.
	 */
	private static final long serialVersionUID = 5317224086986966225L;
	
	public ConverterException(String description) {
		super(description);
	}
}
