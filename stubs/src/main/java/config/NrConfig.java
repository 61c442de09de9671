// Stand-in for config.NrConfig (not served): only the members this app calls.
package config;

/**
 * Noise-reduction settings; nothing of them is called.
 */
public class NrConfig {
}
