/*
 * Uses the protocol chosen in conf/app.properties to get a proxied converter, stores a EUR to
 * US_DOLLAR rate on the server, then queries 10 EUR. Config loading, connection and conversion
 * errors all land in the single catch.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Convertible;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Queriable;
import cat.urv.tap.converter.Query;

/**
 * A remote proxy test.
 * 
 */
public class RemoteProxyTest {

	public static void main(String[] args) {
		try {
			Config config = Config.getConfig();
			IConverter proxiedConverter = config.getConverter();
			
			Convertible conversion = new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR);
			Queriable query = new Query(10F, Currency.EUR, Currency.US_DOLLAR);
			
			proxiedConverter.update(conversion);
			float result = proxiedConverter.getChange(query);
			System.out.println("10f " + Currency.EUR + " converted to " + Currency.US_DOLLAR + " are " + result);
		} catch (Exception e) {
			System.err.println("Error in conversion: " + e.getMessage());
		}
	}
}
