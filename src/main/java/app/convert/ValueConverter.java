/*
 * Single-method contract mapping a Long and any object to an Integer, so a lambda can implement
 * it.
 */
package app.convert;

public interface ValueConverter {

    Integer convert(Long num, Object value);
}
