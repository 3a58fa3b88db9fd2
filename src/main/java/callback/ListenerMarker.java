/*
 * Empty marker interface with no methods; CountryAdapter implements it as a tag.
 */
package callback;

public interface ListenerMarker {
}
