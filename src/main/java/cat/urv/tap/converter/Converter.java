/*
 * Stores one conversion per unordered currency pair and answers queries with it. Both update and
 * getChange reduce a pair to its lower-ordinal and higher-ordinal currency, so EUR to US_DOLLAR
 * and US_DOLLAR to EUR share a slot, and the stored Conversion decides the direction. A query only
 * succeeds after update has stored that pair.
 */
package cat.urv.tap.converter;

import java.util.EnumMap;

/**
 * Implementation of an {@link IConverter}.
 * 
 */
public class Converter implements IConverter {
	/**
	 * The outer key is the lower-ordinal currency and the inner keys are higher-ordinal ones, each
	 * null until updated.
	 */
	private EnumMap<Currency, EnumMap<Currency, Convertible>> conversions;

	public Converter() {
		conversions = new EnumMap<Currency, EnumMap<Currency, Convertible>>(Currency.class);
		Currency[] all = Currency.values();
		for (int i = 0; i < all.length; i++) {
			EnumMap<Currency, Convertible> ratios = new EnumMap<Currency, Convertible>(Currency.class);
			conversions.put(all[i], ratios);
			for (int j = i + 1; j < all.length; j++)
				ratios.put(all[j], null);
		}
	}

	private Currency getFirst(Queriable conversion) {
		Currency first = conversion.getSource();
		// Enum compareTo follows declaration order; when both are equal the source is kept, so a
		// same-currency pair maps to itself.
		if (first.compareTo(conversion.getTarget()) > 0)
			first = conversion.getTarget();
		return first;
	}

	private Currency getSecond(Queriable conversion) {
		Currency second = conversion.getTarget();
		if (conversion.getSource().compareTo(second) > 0)
			second = conversion.getSource();
		return second;
	}

	public void update(Convertible conversion) {
		Currency first = getFirst(conversion);
		Currency second = getSecond(conversion);
		conversions.get(first).put(second, conversion);
	}

	public Float getChange(Queriable query) throws ConverterException {
		Currency first = getFirst(query);
		Currency second = getSecond(query);
		Convertible change = conversions.get(first).get(second);
		// Also reached for a same-currency query unless update stored that exact pair, since the
		// constructor never adds a currency as its own inner key.
		if (change == null)
			throw new ConverterException("Conversion not updated yet.");
		return change.getChange(query);
	}
}
