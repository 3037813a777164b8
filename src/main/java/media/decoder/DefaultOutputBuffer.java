/*
 * Abstract subclass of OutputBuffer that adds nothing; subclasses still implement release.
 */
package media.decoder;

public abstract class DefaultOutputBuffer extends OutputBuffer {
}
