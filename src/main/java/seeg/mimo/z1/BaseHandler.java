/*
 * Declares an abstract class with no fields or methods, so it cannot itself be instantiated.
 */
package seeg.mimo.z1;

public abstract class BaseHandler {
}
