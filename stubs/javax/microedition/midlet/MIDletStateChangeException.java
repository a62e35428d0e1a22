// Stand-in for the MIDP-on-Android layer: MIDP's MIDletStateChangeException.
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {
}
