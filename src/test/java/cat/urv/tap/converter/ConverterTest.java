/*
 * Checks the rate rules of the local converter: a pair converts both ways from one stored rate, a
 * later update of the same pair replaces it, and an unknown pair is refused. The two-pair check is
 * public and static so the remote tests can run it against their proxies.
 */
package cat.urv.tap.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Tests the conversion rules of {@link Converter}.
 * 
 */
public class ConverterTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty converter.
	 */
	private IConverter converter = new Converter();

	@Test
	public void convertsBothWaysWhateverTheOrderOfThePair() throws ConverterException {
		assertConvertsTwoPairs(converter);
	}

	/** Updates two pairs, given in and against the order of {@link Currency}, and converts each both ways. */
	public static void assertConvertsTwoPairs(IConverter converter) throws ConverterException {
		converter.update(new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR));
		converter.update(new Conversion(2F, Currency.AU_DOLLAR, Currency.CA_DOLLAR));
		// For a pair stored as (1.1, EUR, USD), converting from the first currency divides and
		// from the second multiplies: 10 / 1.1 ≈ 9.0909 and 10 × 1.1 = 11.
		assertEquals(10F / 1.1F, converter.getChange(new Query(10F, Currency.EUR, Currency.US_DOLLAR)), 1e-5);
		assertEquals(11F, converter.getChange(new Query(10F, Currency.US_DOLLAR, Currency.EUR)), 1e-5);
		assertEquals(5F, converter.getChange(new Query(10F, Currency.AU_DOLLAR, Currency.CA_DOLLAR)), 1e-5);
		assertEquals(20F, converter.getChange(new Query(10F, Currency.CA_DOLLAR, Currency.AU_DOLLAR)), 1e-5);
	}

	@Test
	public void laterUpdateReplacesTheRate() throws ConverterException {
		converter.update(new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR));
		// The same pair in reverse order overwrites the earlier rate, so EUR to USD now
		// multiplies: 10 × 4 = 40.
		converter.update(new Conversion(4F, Currency.US_DOLLAR, Currency.EUR));
		assertEquals(40F, converter.getChange(new Query(10F, Currency.EUR, Currency.US_DOLLAR)), 1e-5);
	}

	@Test
	public void refusesPairNeverUpdated() {
		converter.update(new Conversion(1.1F, Currency.EUR, Currency.US_DOLLAR));
		try {
			// BR_POUND appears in no update, so the lookup has to throw.
			converter.getChange(new Query(10F, Currency.EUR, Currency.BR_POUND));
			fail("a pair never updated was converted");
		} catch (ConverterException e) {
			assertEquals("Conversion not updated yet.", e.getMessage());
		}
	}
}
