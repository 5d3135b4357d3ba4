package cat.urv.tap.converter;

import java.io.Serializable;

/**
 * Represents a general query with a given quantity and source-target currency pair.
 * 
 */
public interface Queriable extends Serializable {
	/**
	 * Serializable so that queries can travel in object streams for remote calls.
	 */
	public Float getQuantity();

	public Currency getSource();

	public Currency getTarget();
}
