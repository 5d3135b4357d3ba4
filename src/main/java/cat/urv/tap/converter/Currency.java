package cat.urv.tap.converter;

/**
 * Declaration order matters, because Converter orders currency pairs with compareTo.
 */
public enum Currency {
	/** European Euro. */
	EUR,
	/** US dollars. */
	US_DOLLAR,
	/** Canadian dollars. */
	CA_DOLLAR,
	/** Australian dollars. */
	AU_DOLLAR,
	BR_POUND
}
