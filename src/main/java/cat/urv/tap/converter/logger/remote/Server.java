/*
 * Serves IConverter calls over sockets on port 8080, one connection at a time on its own thread.
 * Each connection carries a single Request, answered with one Response, then closed. One Converter
 * is shared by all connections, so updates stay for later queries.
 */
package cat.urv.tap.converter.logger.remote;

import cat.urv.tap.converter.Converter;

import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Remote socket-based converter server.
 * 
 */
public class Server extends Thread {
	private Converter converter;
	private ServerSocket serverSocket;

	public Server() throws Throwable {
		converter = new Converter();
		serverSocket = new ServerSocket(8080);
	}

	@Override
	public void run() {
		do {
			try {
				System.out.println("Wainting connexions on port " + serverSocket.getLocalPort());
				Socket client = serverSocket.accept();
				try {
					ObjectInputStream in = new ObjectInputStream(client.getInputStream());
					// Admits classes of the converter packages and the listed java.lang types, and
					// the final '!*' rejects any other class. Integer is needed for the argument
					// count that Request writes.
					in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("cat.urv.tap.converter.**;java.lang.Enum;java.lang.Number;java.lang.Float;java.lang.Integer;!*"));
					ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
					
					Request request = (Request) in.readObject();
					System.out.println("   Attending action " + request.getAction().getName());
					Object result;
					try {
						result = request.getAction().invoke(converter, request.getArgs());
					} catch (InvocationTargetException e) {
						// The target's exception, such as ConverterException, becomes the response
						// value for the client to rethrow. Other failures skip the response and
						// are only logged below.
						result = e.getCause();
					}
					Response response = new Response(result);
					
					out.writeObject(response);
				} finally {
					client.close();
				}

			} catch (Exception e) {
				System.err.println("Some error ocurred.");
				e.printStackTrace(System.err);
			}
		} while (true);
	}

	public static void main(String[] args) throws Throwable {
		new Server().start();
	}

}
