package fr.norlebex.lib.sil.math;

import fr.norlebex.lib.sil.DebugBox;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * Converts between integers and strings whose digits are the code points of the digit string, the
 * first code point standing for zero.
 */
public class MathBase  {
	private static String base62 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	/**
	 * The digits used
	 */
	protected String digits;
	
	/**
	 * the base converted 
	 */
	protected BigInteger base;
	
	/**
	 * For BigInteger convertion
	 * create a cache
	 * can be set to null if the digits is change
	 */
	protected TreeMap<Integer, BigInteger>	digitCache;
	
	public MathBase(int size) {
		// Only 2 to 62 digits are allowed, a prefix of base62; for example size 16 gives
		// "0123456789abcdef".
		DebugBox.predicate(size>=2 && size <=62);
		String base = MathBase.base62.substring(0,size);
		setDigits(base);
	}
	
	public MathBase(String _digits) {
		DebugBox.predicateNotNull(_digits);
		this.setDigits(_digits);
	}
	
	protected void setDigits(String _digits) {
		DebugBox.predicateNotNull(_digits);
		this.digits = _digits;
		// The base is the digit string's length in chars, so digits outside the BMP would make it
		// larger than the number of code points.
		this.base = BigInteger.valueOf(this.digits.length());
	}
	
	/**
	 * Maps each code point to its position; for "01", '0' maps to 0 and '1' maps to 1.
	 */
	private static TreeMap<Integer, BigInteger> createDigitCache(final String _digits) {
		DebugBox.predicate(_digits != null && _digits.length()>0);
		TreeMap<Integer, BigInteger> cache = new TreeMap<Integer, BigInteger>();
		long pos=0;
		Iterator<Integer> iter = _digits.codePoints().iterator();
		while (iter.hasNext()) {
			Integer i = iter.next();
			// A repeated code point would give one digit two values, so it is rejected.
			DebugBox.predicate(!cache.containsKey(i),"One code used more than once");
			cache.put(i, BigInteger.valueOf(pos));
			pos++;
		}
		return cache;
	}
	
	/**
	 * Transform a string in a value
	 * @param value
	 * @return
	 */
	public BigInteger toBigInteger(String value) {
		// data cache
		if (this.digitCache==null) {
			this.digitCache = createDigitCache(this.digits);
		}
		BigInteger sum = BigInteger.ZERO;
		Iterator<Integer> iter = value.codePoints().iterator();
		while (iter.hasNext()) {
			Integer digit = iter.next();
			// Horner's scheme: for base 16, "1f" gives 0*16+1=1, then 1*16+15=31. An empty string
			// gives 0.
			sum = sum.multiply(this.base);
			// A code point missing from the digits gives null, and the add below fails.
			BigInteger decimal = this.digitCache.get(digit);
			sum = sum.add(decimal);
		}
		return sum;
	}

	/**
	 * Create the list of values in the base
	 * @param value
	 * @return 
	 * - a single 0 for 0
	 * - The MSD is the beginning of the list
	 * - The LSD is the end of the list
	 */
	protected LinkedList<Integer> createBaseValues(BigInteger value) {
		LinkedList<Integer> baseValues = new LinkedList<Integer>();
		// The do-while makes zero give a single 0 digit instead of an empty list.
		do {
			BigInteger[] valueMod = value.divideAndRemainder(this.base);
			value = valueMod[0];
			int mod = valueMod[1].intValue();
			baseValues.addFirst(mod);
		} while (value.compareTo(BigInteger.ZERO)>0);
		return baseValues;
	}
	
	public String toString(BigInteger value) {
		LinkedList<Integer> baseValues = createBaseValues(value);
		return toString(baseValues);
	}
	
	protected String toString(List<Integer> baseValues) {
		StringBuilder sb = new StringBuilder(baseValues.size());
		for (Integer index : baseValues) {
			// codePointAt takes a char index, so this matches the digit value only when all digits
			// are single chars.
			Integer code = this.digits.codePointAt(index);
			sb.append(Character.toChars(code));
		}
		return sb.toString();
	}

	/**
	 * Create the list of values in the base
	 * @param value
	 * @return 
	 * - a single 0 for 0
	 * - The MSD is the beginning of the list
	 * - The LSD is the end of the list
	 */
	protected LinkedList<Integer> createBaseValues(long value) {
		LinkedList<Integer> baseValues = new LinkedList<Integer>();
		int base = this.digits.length();
		do {
			// For 31 in base 16: remainder 15, then 1, giving [1, 15], which prints "1f".
			int mod = (int)(value%base);
			value = value/base;
			baseValues.addFirst(mod);
		} while (value>0);
		return baseValues;
	}

	public String toString(long value) {
		LinkedList<Integer> baseValues = createBaseValues(value);
		return toString(baseValues);
	}
	

	/**
	 * Convert a string with fromBase number
	 * @param fromBase
	 * @param value
	 * @return
	 */
	public String convertFrom(final MathBase fromBase, final String value) {
		BigInteger bi = fromBase.toBigInteger(value);
		return this.toString(bi);
	}
	
	/**
	 * Convert a  string from a based number to another
	 * @param fromBase
	 * @param toBase
	 * @param value
	 * @return
	 */
	static public  String convert(MathBase fromBase,MathBase toBase,String value) {
		BigInteger bi = fromBase.toBigInteger(value);
		return toBase.toString(bi);
	}
}
