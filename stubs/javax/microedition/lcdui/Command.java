// Stand-in for the MIDP-on-Android layer: MIDP Command (only used as a type).
package javax.microedition.lcdui;

public class Command {
}
