// A minimal applet host for ProductPreview, since browsers and JDK 17 no longer run applets:
// it creates the applet, calls init() and start(), and shows it in a Frame.
// Run: java -cp target/classes examples/ProductPreviewHost.java

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ZalvoNex.ProductPreview;

public class ProductPreviewHost {
    public static void main(String[] args) {
        ProductPreview applet = new ProductPreview();
        // Outside a browser nothing calls init() and start(), so the host calls them, in that
        // order.
        applet.init();
        applet.start();

        Frame frame = new Frame("Product Preview");
        frame.add(applet);
        frame.setSize(500, 800);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // An AWT Frame ignores its close button unless this is handled.
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }
}
