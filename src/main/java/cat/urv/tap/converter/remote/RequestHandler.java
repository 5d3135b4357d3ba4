package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Converter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handles a &lt;Request> from a client-side &lt;Connector>.
 * 
 */
public interface RequestHandler {
	/**
	 * Reads one request from in, runs it on converter and writes the response to out.
	 */
	public void attendRequest(InputStream in, OutputStream out, Converter converter) throws Exception;
}
