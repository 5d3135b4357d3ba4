package cat.urv.tap.converter.remote;

import cat.urv.tap.converter.IConverter;

/**
 * Provides &lt;IConverter> instances for using a server-side &lt;Converter> remotely.
 * 
 */
public interface ConverterFactory {
	/**
	 * Config picks the implementation from the comm.protocol property.
	 */
	public IConverter getConverter();
}
