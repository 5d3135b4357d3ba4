package cat.urv.tap.converter.remote;

/**
 * Factory for Request handlers depending on a protocol.
 * 
 */
public interface RequestHandlerFactory {
	/**
	 * Server asks for a new handler for each accepted connection.
	 */
	public RequestHandler getRequestHandler();
}
