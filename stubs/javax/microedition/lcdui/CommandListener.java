// Stand-in for the MIDP-on-Android layer: MIDP CommandListener.
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command c, Displayable d);
}
