package cat.urv.tap.converter.logger.remote;

import cat.urv.tap.converter.Converter;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
					ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
					
					Request request = (Request) in.readObject();
					System.out.println("   Attending action " + request.getAction().getName());
					Object result = request.getAction().invoke(converter, request.getArgs());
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
