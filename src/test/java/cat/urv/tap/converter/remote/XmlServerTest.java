/*
 * Runs the configured server, which must be the Xml protocol, against the client Config builds. It
 * also checks that a failed request drops the connection and that the XML handler refuses a class
 * other than the request.
 */
package cat.urv.tap.converter.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.ConverterTest;
import cat.urv.tap.converter.Currency;
import cat.urv.tap.converter.IConverter;
import cat.urv.tap.converter.Query;

import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the {@link Server} over the protocol of conf/app.properties (XML) with the client of {@link Config}.
 * 
 */
public class XmlServerTest {

	@BeforeClass
	public static void startServer() throws Throwable {
		// The assertion fails setup early if the properties select another protocol, since these
		// tests rely on XML-specific behaviour.
		assertEquals("Xml", Config.getConfig().getProtocol());
		Server server = new Server();
		server.setDaemon(true);
		server.start();
	}

	@Test(timeout = 10000)
	public void convertsTwoPairsRemotely() throws Exception {
		IConverter proxiedConverter = Config.getConfig().getConverter();
		ConverterTest.assertConvertsTwoPairs(proxiedConverter);
	}

	@Test(timeout = 10000)
	public void failedRequestEndsTheClient() throws Exception {
		try {
			// BR_POUND is never updated. The server closes without replying, so the client's
			// XStream read fails with a StreamException instead of a ConverterException.
			Config.getConfig().getConverter().getChange(new Query(10F, Currency.EUR, Currency.BR_POUND));
			fail("a pair never updated was converted");
		} catch (StreamException e) {
			// the server closed the connection without a response
		}
	}

	@Test(expected = ForbiddenClassException.class)
	public void refusesAClassOutsideTheRequest() throws Exception {
		// Unlike the Json test, no length prefix is sent. The raw XML names Converter as its root
		// and is rejected by XStream's type security.
		new XmlRequestHandler().attendRequest(new ByteArrayInputStream("<cat.urv.tap.converter.Converter/>".getBytes()),
				new ByteArrayOutputStream(), new Converter());
	}
}
