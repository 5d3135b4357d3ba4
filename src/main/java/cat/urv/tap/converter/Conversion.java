/*
 * Holds a stored rate between a source and a target currency, reusing the query's quantity field
 * as the rate, and converts amounts in either direction with it.
 */
package cat.urv.tap.converter;

/**
 * Represents a query and its result change.
 * 
 */
public class Conversion extends Query implements Convertible {
	private static final long serialVersionUID = 1L;

	public Conversion() {
		super();
	}

	public Conversion(Float quantity, Currency source, Currency target) {
		super(quantity, source, target);
	}
	
	/**
	 * With rate 1.1 for EUR to US_DOLLAR, 10 from US_DOLLAR gives 10 * 1.1 = 11, while 10 from EUR
	 * matches the source, so the ratio becomes 1/1.1 and the result is about 9.09.
	 */
	public Float getChange(Float quantity, Currency from) {
		float ratio = this.quantity;
		if (from.equals(source))
			ratio = 1F / ratio;
		return quantity * ratio;
	}

	public Float getChange(Queriable query) {
		return getChange(query.getQuantity(), query.getSource());
	}
}
