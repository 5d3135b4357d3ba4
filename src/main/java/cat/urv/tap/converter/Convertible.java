package cat.urv.tap.converter;

/**
 * Represents the conversion ratios for a {@link Queriable}.
 * 
 */
public interface Convertible extends Queriable {
	/** Obtains the conversion value for the given quantity expressed in the given currency. */
	public Float getChange(Float quantity, Currency from);
	/** Queries this conversion for the given {@link Queriable}. */
	public Float getChange(Queriable query);
}
