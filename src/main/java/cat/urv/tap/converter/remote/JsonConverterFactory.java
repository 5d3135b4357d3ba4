/*
 * Builds a new IConverter proxy on each call whose handler is a LoggerInvocationHandler wrapped
 * around a JsonInvocationHandler, so every proxied call goes to the server as Json.
 */
package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.IConverter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Provides {@code Converter} proxy-instances for the Json protocol.
 * 
 */
public class JsonConverterFactory implements ConverterFactory {

	public IConverter getConverter() {
		JsonInvocationHandler connector = new JsonInvocationHandler();
		InvocationHandler handler = new LoggerInvocationHandler(connector);
		IConverter proxiedConverter = (IConverter) Proxy.newProxyInstance(
				IConverter.class.getClassLoader(), new Class[]{IConverter.class}, handler);
		return proxiedConverter;
	}

}
