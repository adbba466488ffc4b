/*
 * Abstract base type that declares no fields, constructors or methods.
 */
package app.promo;

public abstract class AbstractBaseEntity {
}
