/*
 * Declares a checked exception type that adds no fields or methods.
 */
package com.ixrania.json.transformer;

public class InvalidTransformerException extends Exception {

}
