package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.ConverterTest;
import cat.urv.tap.converter.IConverter;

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
		ConverterTest.assertConvertsTwoPairs(proxiedConverter);
	}
}
