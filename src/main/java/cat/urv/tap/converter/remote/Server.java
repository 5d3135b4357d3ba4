/*
 * Listens on the configured port and serves one connection at a time, forever, on its own thread.
 * Each connection gets a fresh RequestHandler from Config, which reads and answers it with the one
 * Converter shared by all clients; errors are logged and the loop goes on.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.Converter;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Remote socket-based converter server.
 * 
 */
public class Server extends Thread {
	private Config config;
	private Converter converter;
	private ServerSocket serverSocket;

	public Server() throws Throwable {
		config = Config.getConfig();
		converter = new Converter();
		serverSocket = new ServerSocket(config.getServerPort());
	}

	@Override
	public void run() {
		do {
			try {
				System.out.println("Wainting connexions on port " + serverSocket.getLocalPort() + " by " + config.getProtocol());
				Socket client = serverSocket.accept();

				try {
					RequestHandler handler = config.getRequestHandler();
					handler.attendRequest(client.getInputStream(), client.getOutputStream(), converter);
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
