/*
 * Carries a method name and its arguments between proxy and server, with its own serialized form.
 * The client builds it from the invoked Method; the server turns the name back into an IConverter
 * Method with getAction and invokes that with getArgs.
 */
package cat.urv.tap.converter.logger.remote;

import cat.urv.tap.converter.IConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Socket-based serializable request.
 * 
 */
public class Request implements Serializable {
	private static final long serialVersionUID = 1L;

	private String actionName;
	private Object[] args;

	public Request() {
		this.actionName = null;
		this.args = null;
	}

	public Request(String actionName, Object[] args) {
		this.actionName = actionName;
		this.args = args;
	}
	
	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	/**
	 * Matches by name only, taking the first hit; IConverter declares update and getChange once
	 * each, so a name is unambiguous there. Returns null when nothing matches.
	 */
	public Method getAction() throws NoSuchMethodException {
		Method action = null;
		try {
			Method[] methods = IConverter.class.getMethods();
			for (Method m : methods) {
				if (m.getName().equals(actionName)) {
					action = m;
					break;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			throw new NoSuchMethodException(e.getMessage());
		} 
		return action;
	}

	public Object[] getArgs() {
		return args;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}

	/**
	 * Writes the name, then the argument count as a boxed Integer, then each argument; readObject
	 * must read in this same order. No default field data is written.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.writeObject(actionName);
		oos.writeObject(args.length);
		for (Object arg : args) 
			oos.writeObject(arg);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		actionName = (String) ois.readObject();
		int numArgs = (Integer) ois.readObject();
		args = new Object[numArgs];
		for (int i = 0; i < numArgs; i++) 
			args[i] = ois.readObject();
	}
}
