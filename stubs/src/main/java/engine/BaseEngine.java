// Stand-in for engine.BaseEngine (not served): only the members this app calls.
package engine;

/**
 * Base of the local engines; they call nothing of it.
 */
public abstract class BaseEngine {
}
