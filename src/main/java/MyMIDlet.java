import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMIDlet extends MIDlet {

    private CubeCanvas canvas;

    /**
     * Builds a fresh canvas each time the app starts, which also starts its animation thread.
     */
    public void startApp() {
        canvas = new CubeCanvas();
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean arg0) {
    }

}
