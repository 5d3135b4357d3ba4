package cat.urv.tap.converter.remote;

import static org.junit.Assert.assertEquals;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Query;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the Json protocol: the handler of {@link JsonRequestHandlerFactory} serves the client of {@link JsonConverterFactory}.
 * 
 */
public class JsonServerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		final ServerSocket serverSocket = new ServerSocket(Config.getConfig().getServerPort());
		final Converter converter = new Converter();
		Thread server = new Thread() {
			public void run() {
				do {
					try {
						Socket client = serverSocket.accept();
						new JsonRequestHandlerFactory().getRequestHandler().attendRequest(
								client.getInputStream(), client.getOutputStream(), converter);
						client.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} while (true);
			}
		};
		server.setDaemon(true);
		server.start();
	}

	@Test(timeout = 10000)
	public void convertsTwoPairsRemotely() throws Exception {
		IConverter proxiedConverter = new JsonConverterFactory().getConverter();
		proxiedConverter.update(new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR));
		proxiedConverter.update(new Conversion(2F, Currency.CA_DOLLAR, Currency.AU_DOLLAR));
		assertEquals(9.090909F, proxiedConverter.getChange(new Query(10F, Currency.EUR, Currency.US_DOLLAR)), 1e-5);
		assertEquals(20F, proxiedConverter.getChange(new Query(10F, Currency.AU_DOLLAR, Currency.CA_DOLLAR)), 1e-5);
	}
}
