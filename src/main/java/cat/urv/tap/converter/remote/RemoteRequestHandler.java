/*
 * Turns a client's raw socket streams into object streams and hands them, with the converter, to
 * the protocol handler. It flushes the output once that handler returns.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Converter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Server-side communication layer that hands a client's object streams to a protocol-dependent {@link RequestHandler}.
 * 
 */
public class RemoteRequestHandler implements RequestHandler {
	private RequestHandler protocolHandler;

	public RemoteRequestHandler(RequestHandler protocolHandler) {
		this.protocolHandler = protocolHandler;
	}

	public void attendRequest(InputStream in, OutputStream out, Converter converter) throws Exception {
		// The ObjectInputStream constructor blocks until the client's serialization header
		// arrives, so the client has to open its output side before waiting for a reply.
		ObjectInputStream objectIn = new ObjectInputStream(in);
		ObjectOutputStream objectOut = new ObjectOutputStream(out);
		protocolHandler.attendRequest(objectIn, objectOut, converter);
		// Without this flush, buffered response bytes could stay unsent when the caller closes the
		// socket.
		objectOut.flush();
	}

}
