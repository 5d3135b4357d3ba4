/*
 * Gives a new Json handler wrapped in a RemoteRequestHandler on each call, as Server asks per
 * connection.
 */
package cat.urv.tap.converter.remote;

public class JsonRequestHandlerFactory implements RequestHandlerFactory {

	@Override
	public RequestHandler getRequestHandler() {
		RequestHandler protocolHandler = new JsonRequestHandler();
		RequestHandler communicationHandler = new RemoteRequestHandler(protocolHandler);
		return communicationHandler;
	}

}
