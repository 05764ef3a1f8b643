import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MyMIDlet extends MIDlet {

    private CubeCanvas canvas;

    /**
     * Builds the canvas, which also starts its animation thread, on the first start only; a resume
     * shows the same canvas again.
     */
    public void startApp() {
        if (canvas == null)
            canvas = new CubeCanvas();
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

}
