/*
 * Unchecked error thrown when common.json yields nothing or holds an out-of-range hopperTickSpeed.
 */
package wtf.cooshh.simplecore.config;

public class ConfigValidationException extends RuntimeException {
	public ConfigValidationException(String message) {
		super(message);
	}
}
