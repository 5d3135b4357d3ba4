/*
 * Gives a new XML handler wrapped in a RemoteRequestHandler on each call, one per served
 * connection.
 */
package cat.urv.tap.converter.remote;

public class XmlRequestHandlerFactory implements RequestHandlerFactory {

	@Override
	public RequestHandler getRequestHandler() {
		RequestHandler protocolHandler = new XmlRequestHandler();
		RequestHandler communicationHandler = new RemoteRequestHandler(protocolHandler);
		return communicationHandler;
	}

}
