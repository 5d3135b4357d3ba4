/*
 * Drives the socket-backed proxy against the logger.remote Server, which must already be listening
 * on port 8080. Each of the two calls opens its own connection; the conversion survives between
 * them because the server keeps one Converter for all clients, so update must come first.
 */
package cat.urv.tap.converter.logger.remote;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.ConverterException;
import cat.urv.tap.converter.Convertible;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Queriable;
import cat.urv.tap.converter.Query;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * A remote proxy test.
 * 
 */
public class RemoteProxyTest {

	public static void main(String[] args) {
		InvocationHandler handler = new LoggerInvocationHandler();
		IConverter proxiedConverter = (IConverter) Proxy.newProxyInstance(
				IConverter.class.getClassLoader(), new Class[]{IConverter.class}, handler);
		
		Convertible conversion = new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR);
		Queriable query = new Query(10F, Currency.EUR, Currency.US_DOLLAR);
		
		proxiedConverter.update(conversion);
		try {
			// Prints about 9.09, traced the same way as the local test.
			float result = proxiedConverter.getChange(query);
			System.out.println("10f " + Currency.EUR + " converted to " + Currency.US_DOLLAR + " are " + result);
		} catch (ConverterException e) {
			System.err.println("Error in conversion: " + e.getMessage());
		}
	}
}
