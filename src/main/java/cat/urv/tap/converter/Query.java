/*
 * Plain holder of a quantity and a source-target currency pair; the fields are protected so
 * Conversion reads them directly, and the no-argument constructor leaves all three null.
 */
package cat.urv.tap.converter;

/**
 * Simple class to represent a query request.
 * 
 */
public class Query implements Queriable {
	private static final long serialVersionUID = 1L;
	protected Float quantity;
	protected Currency source;
	protected Currency target;

	public Query() {
	}
	
	public Query(Float quantity, Currency source, Currency target) {
		this.quantity = quantity;
		this.source = source;
		this.target = target;
	}
	
	public Float getQuantity() {
		return this.quantity;
	}
	
	public Currency getSource() {
		return source;
	}
	
	public Currency getTarget() {
		return target;
	}
	
}
