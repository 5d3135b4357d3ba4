/*
 * Contract for storing a conversion and then querying changes against it.
 */
package cat.urv.tap.converter;

public interface IConverter {
	void update(Convertible conversion);

	Float getChange(Queriable query) throws ConverterException;
}
