/*
 * Server side of the XML protocol: parses a Request from the stream with only Request, Conversion
 * and Query added to XStream's default allowed types, invokes the named method on the shared
 * Converter, and writes the Response back as XML. An exception from the target propagates as
 * InvocationTargetException and no response is written.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.Query;
import cat.urv.tap.converter.logger.remote.Request;
import cat.urv.tap.converter.logger.remote.Response;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handles a &lt;Request> from an XML-client protocol.
 * 
 */
public class XmlRequestHandler implements RequestHandler {

	public void attendRequest(InputStream in, OutputStream out, Converter converter) throws Exception {
		XStream mapper = new XStream(new StaxDriver());
		XStream.setupDefaultSecurity(mapper);
		mapper.allowTypes(new Class[]{Request.class, Conversion.class, Query.class});
		Request request = (Request) mapper.fromXML(in);
		System.out.println("   Attending action by XML " + request.getAction().getName());
		Object result = request.getAction().invoke(converter, request.getArgs());
		Response response = new Response(result);
		mapper.toXML(response, out);
	}

}
