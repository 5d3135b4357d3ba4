/*
 * Tests the Json protocol both over a live socket and directly on handler streams. A daemon thread
 * serves clients one at a time on the configured port, with one converter shared by all
 * connections. Two direct tests feed the handler prepared bytes to check framing and the class
 * filter.
 */
package cat.urv.tap.converter.remote;

import static org.junit.Assert.assertEquals;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.ConverterTest;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Query;
import cat.urv.tap.converter.logger.remote.Request;

import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the Json protocol: the handler of {@link JsonRequestHandlerFactory} serves the client of {@link JsonConverterFactory}.
 * 
 */
public class JsonServerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// The port comes from the same Config the client factory reads, so both ends meet.
		final ServerSocket serverSocket = new ServerSocket(Config.getConfig().getServerPort());
		final Converter converter = new Converter();
		Thread server = new Thread() {
			public void run() {
				// Each connection is served and closed before the next accept. An exception is
				// printed and the loop goes on, so one bad client does not stop the server.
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

	@Test
	public void attendsARequestArrivingInTwoPieces() throws Exception {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		// The request is written into a buffer. The canned reply only lets makePetition finish its
		// read.
		new JsonInvocationHandler().makePetition(new Request("update", new Object[]{new Conversion(2F, Currency.EUR, Currency.BR_POUND)}),
				new ByteArrayInputStream("{\"response\":{}}".getBytes()), request);
		byte[] bytes = request.toByteArray();
		Converter converter = new Converter();
		// The request is split after 20 bytes, so a single read ends early and the handler must
		// keep reading the second stream to get the whole message.
		new JsonRequestHandler().attendRequest(new SequenceInputStream(new ByteArrayInputStream(bytes, 0, 20),
				new ByteArrayInputStream(bytes, 20, bytes.length - 20)), new ByteArrayOutputStream(), converter);
		// The stored pair is (2, EUR, BR_POUND), so converting from BR_POUND multiplies: 10 × 2 =
		// 20.
		assertEquals(20F, converter.getChange(new Query(10F, Currency.BR_POUND, Currency.EUR)), 1e-5);
	}

	@Test(expected = ForbiddenClassException.class)
	public void refusesAClassOutsideTheRequest() throws Exception {
		byte[] json = "{\"cat.urv.tap.converter.Converter\":\"\"}".getBytes();
		// The body is preceded by its length as a 4-byte big-endian int, ByteBuffer's default
		// order. Naming the Converter class as the root has to be refused by XStream's type
		// security.
		new JsonRequestHandler().attendRequest(new SequenceInputStream(new ByteArrayInputStream(ByteBuffer.allocate(4).putInt(json.length).array()),
				new ByteArrayInputStream(json)), new ByteArrayOutputStream(), new Converter());
	}
}
