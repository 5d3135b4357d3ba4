/*
 * Starts one object-stream server for the whole class and drives it through a proxy with a
 * no-argument handler. The tests run the shared two-pair check remotely and expect an unknown
 * pair's ConverterException back with its message.
 */
package cat.urv.tap.converter.logger.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cat.urv.tap.converter.ConverterException;
import cat.urv.tap.converter.ConverterTest;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Query;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the object-streams {@link Server} through the proxy of {@link RemoteProxyTest}.
 * 
 */
public class ServerTest {
	private IConverter proxiedConverter = (IConverter) Proxy.newProxyInstance(IConverter.class.getClassLoader(),
			new Class[]{IConverter.class}, new LoggerInvocationHandler());

	@BeforeClass
	public static void startServer() throws Throwable {
		Server server = new Server();
		// Daemon, so the server thread does not keep the JVM alive after the tests end.
		server.setDaemon(true);
		server.start();
	}

	/**
	 * The timeout turns a hang on the socket into a failure.
	 */
	@Test(timeout = 10000)
	public void convertsTwoPairsRemotely() throws Exception {
		ConverterTest.assertConvertsTwoPairs(proxiedConverter);
	}

	@Test(timeout = 10000)
	public void passesOnTheConverterException() throws Exception {
		try {
			// Both tests share one server, but no test updates BR_POUND, so this fails whatever
			// order they run in.
			proxiedConverter.getChange(new Query(10F, Currency.EUR, Currency.BR_POUND));
			fail("a pair never updated was converted");
		} catch (ConverterException e) {
			assertEquals("Conversion not updated yet.", e.getMessage());
		}
	}
}
