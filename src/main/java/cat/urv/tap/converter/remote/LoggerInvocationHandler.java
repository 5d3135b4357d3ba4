/*
 * Decorates another InvocationHandler. Each call on the proxy prints the method name to standard
 * output, then goes unchanged to the wrapped connector. The connector's result or thrown exception
 * reaches the caller as is.
 */
package cat.urv.tap.converter.remote;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The logger {@link InvocationHandler} for a remote {@code Converter} proxy.
 * 
 */
public class LoggerInvocationHandler implements InvocationHandler {
	private InvocationHandler connector;

	public LoggerInvocationHandler(InvocationHandler connector) {
		this.connector = connector;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		System.out.println("Invoking " + method.getName() + "...");
		return connector.invoke(proxy, method, args);
	}

}
