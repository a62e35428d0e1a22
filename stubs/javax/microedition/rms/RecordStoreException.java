// Stand-in for the MIDP-on-Android layer: MIDP's RecordStoreException.
package javax.microedition.rms;

public class RecordStoreException extends Exception {
}
