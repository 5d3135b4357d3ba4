/*
 * Runs a local converter behind a dynamic proxy whose handler wraps it. It checks that results and
 * the checked ConverterException come back through the proxy unchanged.
 */
package cat.urv.tap.converter.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.ConverterException;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Query;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Tests a local {@link Converter} behind the logging proxy, joined as in {@link LocalProxyTest}.
 * 
 */
public class LoggerInvocationHandlerTest {
	/**
	 * This is rebuilt for each test, so the second test sees a converter with no rates.
	 */
	private IConverter proxiedConverter = (IConverter) Proxy.newProxyInstance(IConverter.class.getClassLoader(),
			new Class[]{IConverter.class}, new LoggerInvocationHandler(new Converter()));

	@Test
	public void convertsThroughTheProxy() throws ConverterException {
		proxiedConverter.update(new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR));
		// 9.090909 is 10 / 1.1, the rule of dividing when converting from the first currency of
		// the stored pair.
		assertEquals(9.090909F, proxiedConverter.getChange(new Query(10F, Currency.EUR, Currency.US_DOLLAR)), 1e-5);
	}

	@Test
	public void passesOnTheConverterException() {
		try {
			// The exception has to keep its type and message across the proxy rather than arrive
			// wrapped.
			proxiedConverter.getChange(new Query(10F, Currency.EUR, Currency.US_DOLLAR));
			fail("a pair never updated was converted");
		} catch (ConverterException e) {
			assertEquals("Conversion not updated yet.", e.getMessage());
		}
	}
}
