// Stand-in for engine.SevcEngine (not served): only the members this app calls.
package engine;

/**
 * The native speech-enhancement engine is not here: fed audio is dropped.
 */
public class SevcEngine {
    public void feed(byte[] data) {
    }
}
