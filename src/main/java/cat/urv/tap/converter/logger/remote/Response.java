/*
 * Wraps one result object so it can travel back over a socket by Java serialization; it is set
 * once and then only read.
 */
package cat.urv.tap.converter.logger.remote;

import java.io.Serializable;

/**
 * Socket-based serializable response.
 * 
 */
public class Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Object value;

	public Response(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
