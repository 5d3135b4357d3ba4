/*
 * Shared client path for the Json and XML proxies: each call reads Config, opens a socket to the
 * configured host and port, builds a Request from the method name and arguments, lets the
 * subclass's makePetition exchange it, and returns the Response value. The socket is closed after
 * every call.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.logger.remote.Request;
import cat.urv.tap.converter.logger.remote.Response;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.Socket;

/**
 * Abstract class that factorize common-logic to all protocol-dependent invocation handlers for remote proxies.
 * 
 */
public abstract class RemoteInvocationHandler implements InvocationHandler {

	/**
	 * Subclasses write the request and read the response in their own wire format.
	 */
	public abstract Response makePetition(Request request, InputStream in, OutputStream out)
			throws Exception ;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Config config = Config.getConfig();
		Socket socket = new Socket(config.getServerHost(), config.getServerPort());
		try {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());

			Request request = new Request(method.getName(), args);
			Response response = makePetition(request, in, out);

			return response.getValue();
		} finally {
			socket.close();
		}
	}

}
