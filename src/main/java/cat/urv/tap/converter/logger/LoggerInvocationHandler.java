/*
 * Logs each proxied method name, then invokes the same method on the wrapped converter by
 * reflection.
 */
package cat.urv.tap.converter.logger;

import cat.urv.tap.converter.IConverter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A local logger {@link InvocationHandler}.
 * 
 */
public class LoggerInvocationHandler implements InvocationHandler {
	private IConverter converter;

	public LoggerInvocationHandler(IConverter converter) {
		this.converter = converter;
	}
	
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		System.out.println("Invoking " + method.getName() + "...");
		try {
			return method.invoke(converter, args);
		} catch (InvocationTargetException e) {
			// Unwrapping lets ConverterException reach callers as declared; rethrowing the checked
			// InvocationTargetException would surface as UndeclaredThrowableException from the
			// proxy.
			throw e.getCause();
		}
	}

}
