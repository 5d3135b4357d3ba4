package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.logger.remote.Request;
import cat.urv.tap.converter.logger.remote.Response;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.json.JettisonMappedXmlDriver;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Invocation handler for using a remote {@link Converter} with the Json protocol.
 * 
 */
public class JsonInvocationHandler extends RemoteInvocationHandler {

	@Override
	public Response makePetition(Request request, InputStream in, OutputStream out) throws Exception {
		XStream mapper = new XStream(new JettisonMappedXmlDriver());
		// Uses the same mode and aliases as JsonRequestHandler, so both ends agree on the Json
		// shape.
		mapper.setMode(XStream.NO_REFERENCES);
		mapper.alias("request", Request.class);
		mapper.alias("response", Response.class);
		// Write the length of the Json sent component
		String jsonPetition = mapper.toXML(request);
		// A four-byte big-endian length prefix, which JsonRequestHandler reads before the body.
		ByteBuffer bb = ByteBuffer.wrap(new byte[4]); 
		IntBuffer ib = bb.asIntBuffer();
		ib.put(jsonPetition.length());
		out.write(bb.array());
		// Write the Json component
		out.write(jsonPetition.getBytes());
		out.flush();
		// The reply has no length prefix and is read straight from the stream.
		return (Response) mapper.fromXML(in);
	}

}
