/*
 * Server side of the Json protocol: reads a length-prefixed Json Request, invokes the named
 * IConverter method on the shared Converter, and writes back a Json Response with no length
 * prefix.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Conversion;
import cat.urv.tap.converter.Converter;
import cat.urv.tap.converter.Query;
import cat.urv.tap.converter.logger.remote.Request;
import cat.urv.tap.converter.logger.remote.Response;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.json.JettisonMappedXmlDriver;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Handles a &lt;Request> from the Json-client protocol.
 * 
 */
public class JsonRequestHandler implements RequestHandler {
	
	public void attendRequest(InputStream in, OutputStream out, Converter converter)
			throws Exception {
		XStream mapper = new XStream(new JettisonMappedXmlDriver());
		// Only Request, Conversion and Query are added to XStream's default allowed types; the
		// aliases and NO_REFERENCES mode match what the client writes.
		XStream.setupDefaultSecurity(mapper);
		mapper.allowTypes(new Class[]{Request.class, Conversion.class, Query.class});
		mapper.setMode(XStream.NO_REFERENCES);
		mapper.alias("request", Request.class);
		mapper.alias("response", Response.class);
		// Read the length of the Json sent component
		DataInputStream dataIn = new DataInputStream(in);
		byte[] length = new byte[4];
		dataIn.readFully(length);
		ByteBuffer bb = ByteBuffer.wrap(length); 
		IntBuffer ib = bb.asIntBuffer(); 
		// The four bytes are read big-endian, ByteBuffer's default, so 00 00 01 2C gives 300;
		// readFully throws EOFException if the stream ends early.
		int len = ib.get();
		// Read the Json component
		byte[] buffer = new byte[len];
		dataIn.readFully(buffer);
		String jsonPetition = new String(buffer);
		Request request = (Request) mapper.fromXML(jsonPetition);
		System.out.println("   Attending action by Json " + request.getAction().getName());
		// An exception from the target propagates out as InvocationTargetException, so no response
		// is written.
		Object result = request.getAction().invoke(converter, request.getArgs());
		Response response = new Response(result);
		// Write response in Json
		mapper.toXML(response, out);
		out.flush();
	}

}
