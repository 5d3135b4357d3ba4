/*
 * Sends the Request as XML through XStream's StaxDriver and reads the Response from the same
 * connection. No aliases are set, so class names appear in full, as the server side also expects.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.logger.remote.Request;
import cat.urv.tap.converter.logger.remote.Response;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Invocation handler for using a remote {@link Converter} with the XML protocol.
 * 
 */
public class XMLInvocationHandler extends RemoteInvocationHandler {
	
	public Response makePetition(Request request, InputStream in, OutputStream out)
			throws Exception {
		XStream mapper = new XStream(new StaxDriver());
		mapper.toXML(request, out);
		return (Response) mapper.fromXML(in);
	}

}
