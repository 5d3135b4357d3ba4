/*
 * Turns each proxied call into a Request sent over a fresh socket to localhost port 8080, then
 * reads one Response and returns its value.
 */
package cat.urv.tap.converter.logger.remote;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.Socket;

/**
 * The logger {@link InvocationHandler} for a remote {@link Converter} proxy.
 * 
 */
public class LoggerInvocationHandler implements InvocationHandler {

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		System.out.println("Invoking " + method.getName() + "...");
		Socket socket = new Socket("localhost", 8080);
		try {
			// Output is opened first: an ObjectInputStream constructor waits for the peer's stream
			// header, and the server opens its input first, so this order keeps both sides from
			// waiting on each other.
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());

			Request request = new Request(method.getName(), args);
			
			out.writeObject(request);
			Response response = (Response) in.readObject();

			// The server sends a target's thrown exception as the value, so it is rethrown here.
			if (response.getValue() instanceof Throwable)
				throw (Throwable) response.getValue();
			return response.getValue();
		} finally {
			socket.close();
		}
	}

}
