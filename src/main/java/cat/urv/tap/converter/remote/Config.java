/*
 * Loads network settings from conf/app.properties in the working directory and picks
 * protocol-specific factories by class name. getConfig builds one shared instance on its first
 * call; the client asks it for a proxied IConverter and the server for a RequestHandler, each made
 * fresh by the chosen factory.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.IConverter;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Contains network communication configuration.
 * 
 */
public class Config {
	private static Config instance = null;
	
	private Properties config = null;

	private int serverPort;
	private String serverHost;
	private String protocol;
	private ConverterFactory converterFactory;
	private RequestHandlerFactory requestHandlerFactory;
	
	protected Config() throws Exception {
		config = new Properties();
		FileInputStream file = new FileInputStream("conf/app.properties");
		try {
			config.load(file);
		} finally {
			file.close();
		}
		
		// Communication parameters
		serverPort = Integer.parseInt(config.getProperty("server.port", "8080"));
		serverHost = config.getProperty("server.host", "localhost");
		protocol = config.getProperty("comm.protocol", "xml");

		// Construct protocol-dependent classes
		protocol = protocol.substring(0, 1).toUpperCase().concat(protocol.substring(1));
		String prefix = "cat.urv.tap.converter.remote.".concat(protocol);
		String classname = prefix.concat("ConverterFactory");
		// The named class needs a public no-argument constructor.
		converterFactory = (ConverterFactory) Class.forName(classname).newInstance();
		classname = prefix.concat("RequestHandlerFactory");
		requestHandlerFactory = (RequestHandlerFactory) Class.forName(classname).newInstance();
	}

	public static Config getConfig() throws Exception {
		if (instance == null) {
			instance = new Config();
		}
		return instance;
	}

	public int getServerPort() {
		return serverPort;
	}

	public String getServerHost() {
		return serverHost;
	}
	
	public String getProtocol() {
		return protocol;
	}
	
	public ConverterFactory getConverterFactory() {
		return converterFactory;
	}
	
	public IConverter getConverter() {
		return converterFactory.getConverter();
	}
	
	public RequestHandlerFactory getRequestHandlerFactory() {
		return requestHandlerFactory;
	}
	
	public RequestHandler getRequestHandler() {
		return requestHandlerFactory.getRequestHandler();
	}
}
